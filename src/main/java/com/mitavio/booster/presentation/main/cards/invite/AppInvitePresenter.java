/*
 * Sends invite data as a chain of three scheduled calls: a string built from a boolean, then a
 * string taken as the user id, then a call built from a FileRecord of referrer, segment and user
 * id. Each step is scheduled from the previous subscriber's onNext, so a step that emits nothing
 * stops the chain there. When the last call completes, the stored promo code is cleared.
 */
package com.mitavio.booster.presentation.main.cards.invite;

import com.mitavio.booster.data.source.model.FileRecord;
import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.ItemCheckProvider;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.mvp.presenter.Presenter;

public class AppInvitePresenter extends ProgressPresenter<AppInvitePresenter.AppInviteView> {

    private final CallScheduler scheduler;
    private final BoolToStringProvider boolToString;
    private final DeviceInfoProvider deviceInfo;
    private final ItemCheckProvider itemCheckProvider;
    private final AppPreferences storage;

    public AppInvitePresenter(CallScheduler scheduler, BoolToStringProvider boolToString, DeviceInfoProvider deviceInfo, ItemCheckProvider itemCheckProvider, AppPreferences storage) {
        this.scheduler = scheduler;
        this.boolToString = boolToString;
        this.deviceInfo = deviceInfo;
        this.itemCheckProvider = itemCheckProvider;
        this.storage = storage;
    }

    public void sendInviteSegment(String referrer) {
        // Always true; the string it produces becomes the segment passed down the chain.
        Boolean random = true;
        scheduler.schedule(boolToString.build(random), new ReadSegmentSubscriber(referrer));
    }

    private class ReadSegmentSubscriber extends PostSubscriber<String> {

        /**
         * The referrer given to sendInviteSegment, carried on to the next step.
         */
        private final String source;

        @Override
        public void onNext(String segment) {
            onSegmentLoaded(segment);
        }

        private ReadSegmentSubscriber(String source) {
            this.source = source;
        }

        public void onSegmentLoaded(String segment) {
            super.onNext(segment);

            // deviceInfo is built with null, and its string result is treated as the user id.
            scheduler.schedule(deviceInfo.build(null), new SendFriendSubscriber(source, segment));
        }
    }

    private class SendFriendSubscriber extends PostSubscriber<String> {

        private final String referrer;
        private final String segment;

        @Override
        public void onNext(String userId) {
            onUserIdLoaded(userId);
        }

        private SendFriendSubscriber(String referrer, String segment) {
            this.referrer = referrer;
            this.segment = segment;
        }

        public void onUserIdLoaded(String userId) {
            super.onNext(userId);

            // FileRecord receives referrer, segment and user id in that order.
            scheduler.schedule(itemCheckProvider.build(new FileRecord(referrer, segment, userId)), new ResetSegmentSubscriber());
        }
    }

    private class ResetSegmentSubscriber extends PostSubscriber<Boolean> {

        @Override
        public void onCompleted() {
            super.onCompleted();

            // Clearing happens only on completion, so after an error the promo code stays stored
            // and is sent again the next time the card's setupContent runs.
            storage.setAppInvitePromoCode(null);
        }
    }

    public interface AppInviteView extends Presenter.View {

    }
}
