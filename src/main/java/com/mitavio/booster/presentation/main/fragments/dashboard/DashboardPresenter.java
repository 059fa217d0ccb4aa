/*
 * Drives the dashboard once a view is set, through a chain of scheduled provider calls in which
 * each subscriber starts the next. featureUseCase yields an id string, and userUseCase yields a
 * SizeRecord status for that id. The status then chooses between a single purchaseUseCase call and
 * a second path. That path runs a profile lookup, then an apps query, then a filtered list, and
 * the list's size becomes the view's referral count. userId is state shared across the steps: the
 * first subscriber writes it and later ones read it. Separately, successful ad-free purchases
 * clear the view's ad and pro cards.
 */
package com.mitavio.booster.presentation.main.fragments.dashboard;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.FilteredListProvider;
import com.mitavio.booster.cache.providers.KeyLookupProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.mitavio.booster.cache.providers.StringRemoveProvider;
import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.model.FileRecord;
import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;

import java.util.List;

public class DashboardPresenter extends ProgressPresenter<DashboardPresenter.DashboardView> {

    private final CallScheduler executor;
    private final LookupProvider userUseCase;
    private final BoolToStringProvider featureUseCase;
    private final KeyLookupProvider usageUseCase;
    private final DeviceInfoProvider appsUseCase;
    private final FilteredListProvider updateUseCase;
    private final StringRemoveProvider purchaseUseCase;
    /**
     * Set when the first step emits. Later steps build their requests from it, so they must run
     * after UserIdSubscriber.
     */
    private String userId;

    public DashboardPresenter(CallScheduler executor, LookupProvider userUseCase,
                              BoolToStringProvider featureUseCase,
                              KeyLookupProvider usageUseCase,
                              DeviceInfoProvider appsUseCase, FilteredListProvider updateUseCase,
                              StringRemoveProvider purchaseUseCase) {
        this.executor = executor;
        this.userUseCase = userUseCase;
        this.featureUseCase = featureUseCase;
        this.usageUseCase = usageUseCase;
        this.appsUseCase = appsUseCase;
        this.updateUseCase = updateUseCase;
        this.purchaseUseCase = purchaseUseCase;
    }

    @Override
    public void setView(DashboardView view) {
        super.setView(view);
        // Every setView starts the whole chain again, beginning with featureUseCase.build(false).
        executor.schedule(featureUseCase.build(false), new UserIdSubscriber());
    }

    public void onVisibilityChanged(boolean isPurchased) {
        // Both conditions are needed. A successful purchase that does not unlock no-ads leaves the
        // cards unchanged.
        if (isPurchased && getView().isAdFree()) {
            getView().clearCards();
            getView().notifyDataChanged();
        }
    }

    public interface DashboardView extends Presenter.View {
        void setReferralCount(int referralCount);

        boolean isAdFree();

        void clearCards();

        void notifyDataChanged();
    }

    private final class UserIdSubscriber extends PostSubscriber<String> {
        @Override
        public void onNext(String userId) {
            onUserIdLoaded(userId);
        }

        public void onUserIdLoaded(String userId) {
            super.onNext(userId);
            DashboardPresenter.this.userId = userId;
            // Scheduled from inside the callback, so the status lookup always uses the id that
            // just arrived.
            executor.schedule(userUseCase.build(userId), new StatusSubscriber());
        }
    }

    private final class StatusSubscriber extends PostSubscriber<SizeRecord> {
        /**
         * Keeps the last emitted status until completion, because the branching waits for
         * onCompleted.
         */
        private SizeRecord status;

        @Override
        public void onNext(SizeRecord status) {
            onStatusLoaded(status);
        }

        public void onStatusLoaded(SizeRecord status) {
            super.onNext(status);
            this.status = status;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            // No status leads to the profile path. A status with 0 bytes triggers purchaseUseCase
            // with a plain PostSubscriber whose result is ignored. Any other status ends the
            // chain.
            if (status == null) {
                executor.schedule(usageUseCase.build(userId), new ProfileSubscriber());
            } else if (status.getBytes() == 0L) {
                executor.schedule(purchaseUseCase.build(userId), new PostSubscriber<>());
            }
        }
    }

    private final class ProfileSubscriber extends PostSubscriber<AppRecord> {
        @Override
        public void onNext(AppRecord profile) {
            onProfileLoaded(profile);
        }

        public void onProfileLoaded(AppRecord profile) {
            super.onNext(profile);
            // appsUseCase gets a null argument here. The profile is carried to the next step
            // through the subscriber's constructor.
            executor.schedule(appsUseCase.build(null), new AccountSubscriber(profile));
        }
    }

    private final class AccountSubscriber extends PostSubscriber<String> {
        private final AppRecord account;

        private AccountSubscriber(AppRecord account) {
            this.account = account;
        }

        @Override
        public void onNext(String apps) {
            requestUpdate(apps);
        }

        public void requestUpdate(String apps) {
            super.onNext(apps);
            // The filter pairs the profile's package name with the apps string from the previous
            // step.
            FilteredListProvider.ListFilter filters = new FilteredListProvider.ListFilter(
                    account.getPackageName(),
                    apps
            );
            executor.schedule(updateUseCase.build(filters), new CardCountSubscriber());
        }
    }

    private final class CardCountSubscriber extends PostSubscriber<List<FileRecord>> {
        @Override
        public void onNext(List<FileRecord> cards) {
            onCardsLoaded(cards);
        }

        public void onCardsLoaded(List<FileRecord> cards) {
            super.onNext(cards);

            // An empty list leaves the view untouched. For example, 3 records report a referral
            // count of 3, and the fragment adds its card only if that differs from the stored
            // value.
            if (!cards.isEmpty()) {
                getView().setReferralCount(cards.size());
            }
        }
    }
}
