/*
 * Decides which offer cards the view shows. setView starts a chain: a billing lookup yields a
 * referral code, and a non-empty code leads to a referral lookup. That lookup's pro status decides
 * whether the app-invite card (2) is listed before the in-app card (1). An error in either step,
 * or a missing code, falls back to both cards. Both requests time out after
 * AppConstants.REQUEST_TIMEOUT_MS. Button handlers start the purchase and log analytics events
 * through the view.
 */
package com.mitavio.booster.presentation.offers;

import com.mitavio.booster.AppConstants;
import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.mitavio.booster.data.source.model.SizeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpecialOffersPresenter extends ProgressPresenter<SpecialOffersPresenter.OffersActivityView> {

    private final LookupProvider referralRepository;
    private final BoolToStringProvider billingRepository;
    private final CallScheduler executor;

    public SpecialOffersPresenter(CallScheduler executor,
            BoolToStringProvider billingRepository, LookupProvider referralRepository) {
        this.executor = executor;
        this.billingRepository = billingRepository;
        this.referralRepository = referralRepository;
    }

    @Override public void setView(OffersActivityView view) {
        super.setView(view);
        // Loading starts each time a view is set, so attaching a view again sends a new request
        // chain.
        executor.schedule(
                billingRepository.build(false)
                        .timeout(AppConstants.REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS),
                new ReferralCodeSubscriber());
    }

    public void onProButtonClicked() {
        // The purchase launch comes before the two analytics events, which are sent whether or not
        // the purchase completes.
        getView().launchProPurchase();
        getView().shareText("special_offer", "specialoffer_pro_tap");
        getView().shareText("appsflyer", "af_purchase");
    }

    public void onBackClicked() {
        getView().shareText("special_offer", "specialoffer_view_back");
    }

    /**
     * Stores the emitted referral code and acts on it only at completion.
     */
    private class ReferralCodeSubscriber extends PostSubscriber {

        private String referralCode;

        @Override public void onNext(Object o) {
            // Assumes the billing lookup emits Strings.
            onReferralCodeLoaded((String) o);
        }

        public void onReferralCodeLoaded(String referralCode) {
            super.onNext(referralCode);
            // Only the last value before completion is kept; earlier values are overwritten.
            this.referralCode = referralCode;
        }

        @Override public void onCompleted() {
            super.onCompleted();

            // A null or empty code skips the referral lookup and shows the default list.
            if (referralCode != null
                    && !referralCode.isEmpty()) {
                executor.schedule(referralRepository.build(referralCode)
                                .timeout(AppConstants.REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS),
                        new ProStatusSubscriber());
            } else {
                showDefaultOffers();
            }
        }

        @Override public void onError(Throwable e) {
            // A timeout also ends here, so a slow lookup still leads to the default offers.
            super.onError(e);
            showDefaultOffers();
        }
    }

    private void showDefaultOffers() {
        // offer view types: 2 is the app invite offer, 1 the in-app pro offer
        List<Integer> defaultOffers = new ArrayList<>();
        defaultOffers.add(2);
        defaultOffers.add(1);
        getView().showOffers(defaultOffers);
    }

    private class ProStatusSubscriber extends PostSubscriber {

        private SizeRecord proStatus;

        @Override public void onNext(Object o) {
            setConfig((SizeRecord) o);
        }

        public void setConfig(SizeRecord config) {
            super.onNext(config);
            proStatus = config;
        }

        /**
         * The list comes out as [2, 1] when pro status is not expired, or as [1] alone.
         */
        @Override public void onCompleted() {
            super.onCompleted();
            List<Integer> offers = new ArrayList<>();
            if (!isProExpired()) {
                offers.add(2);
            }

            offers.add(1);
            getView().showOffers(offers);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            showDefaultOffers();
        }

        /**
         * Expired means a non-zero expiration time earlier than now; a missing record or zero
         * counts as not expired. For example, a stored 1000 with the clock at 5000 is expired, and
         * a stored 0 never is.
         */
        private boolean isProExpired() {
            long proExpirationTime =
                    proStatus != null ? proStatus.getBytes() : 0;

            return proExpirationTime != 0 &&
                    proExpirationTime < System.currentTimeMillis();
        }
    }


    public interface OffersView extends Presenter.View {
        void showProgress(boolean visible);

        void sendInvite(String persistentReferral);

        void startGoogleSignIn();
    }

    /**
     * This is the view type the presenter is bound to, so every getView call here goes through it.
     */
    public interface OffersActivityView extends Presenter.View {
        void shareText(String category, String action);

        void showOffers(List<Integer> offersList);

        void launchProPurchase();

        void showReferralUnlocked();
    }
}
