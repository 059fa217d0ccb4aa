/*
 * Runs the app-invite offer as a chain of asynchronous steps. Each step is scheduled on the
 * CallScheduler with a private subscriber, and that subscriber schedules the next step when it
 * receives a value. startInvite fetches and checks a stored token. If the check comes back false,
 * the token becomes the user id. Otherwise the view starts Google sign-in, and onSignInResult
 * exchanges the account's ID token for a user id. Both paths then load a referral, a promo-code
 * AppRecord and a SizeRecord, and write the invite, sharing userId, promoCode and invitesSent.
 * Step errors that are handled hide progress and show the card's dialog.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import com.mitavio.booster.cache.providers.AuthTokenProvider;
import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.CacheRecordProvider;
import com.mitavio.booster.cache.providers.CacheWriter;
import com.mitavio.booster.cache.providers.ClearCacheProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.EntryLoader;
import com.mitavio.booster.cache.providers.KeyExistsProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

public class AppInvitePresenter extends ProgressPresenter<AppInvitePresenter.AppInviteView> {

    private final CallScheduler executor;
    private final BoolToStringProvider inviteGateway;
    private final ClearCacheProvider tokenGateway;
    private final AuthTokenProvider accountGateway;
    private final DeviceInfoProvider codeGateway;
    private final EntryLoader referralGateway;
    private final KeyExistsProvider userGateway;
    private final CacheRecordProvider inviteStatusGateway;
    private final LookupProvider userIdGateway;
    private final CacheWriter inviteProcessor;

    /**
     * Set by ValidationSubscriber or UserIdSubscriber before the referral step, then read by every
     * later step and by onInviteResult; null until one of them runs.
     */
    private String userId;
    /**
     * Set by PromoCodeSubscriber; its version code holds the invitations counted so far and its
     * package name keys the stored invite status.
     */
    private AppRecord promoCode;
    /**
     * Only ever assigned true, and only when InviteResultSubscriber's write reports true; the
     * presenter never resets it.
     */
    private boolean invitesSent;

    public AppInvitePresenter(CallScheduler executor,
            BoolToStringProvider inviteGateway,
            ClearCacheProvider tokenGateway,
            AuthTokenProvider accountGateway,
            DeviceInfoProvider codeGateway,
            EntryLoader referralGateway,
            KeyExistsProvider userGateway,
            CacheRecordProvider inviteStatusGateway,
            LookupProvider userIdGateway,
            CacheWriter inviteProcessor) {
        this.executor = executor;
        this.inviteGateway = inviteGateway;
        this.tokenGateway = tokenGateway;
        this.accountGateway = accountGateway;
        this.codeGateway = codeGateway;
        this.referralGateway = referralGateway;
        this.userGateway = userGateway;
        this.inviteStatusGateway = inviteStatusGateway;
        this.userIdGateway = userIdGateway;
        this.inviteProcessor = inviteProcessor;
    }

    /**
     * Turns progress on; it is turned off again by a step's error handler, a failed sign-in, or
     * onInviteResult.
     */
    public void startInvite() {
        getView().setLoading(true);
        executor.schedule(inviteGateway.build(false), new TokenSubscriber());
    }

    /**
     * Handles the outcome of sending invites. The invitesSent check runs before the success
     * branch, so it reflects the earlier write by InviteResultSubscriber, not anything done in
     * this call.
     */
    public void onInviteResult(boolean success, String[] invitationIds) {
        getView().setLoading(false);
        if (invitesSent) {
            getView().onInvitationSent();
        }
        if (success) {
            // A null id array counts as zero invitations sent.
            int invitations = invitationIds != null ? invitationIds.length : 0;
            // promoCode must already be set by PromoCodeSubscriber here, since it is read without
            // a null check.
            int usedInvitations = promoCode.getVersionCode() + invitations;
            // Example: version code 1 plus 1 new id gives 2, which is below 3, so the not-enough
            // dialog shows; the total is still stored and tracked either way. The same 3 appears
            // in the view's disclaimer and dialog text.
            if (usedInvitations < 3) {
                getView().showNotEnoughInvitations();
            }
            // Stores the new total under userId and the promo code's package name; the result goes
            // to a plain PostSubscriber with no overrides.
            executor.schedule(inviteStatusGateway.build(new CacheRecordProvider.CacheRecord(userId,
                            promoCode.getPackageName(), usedInvitations)),
                    new PostSubscriber<>());
            getView().trackInvitedFriends();
        } else {
            // On failure, the userId lookup runs only when nothing has been counted yet: either no
            // promo code was loaded or its version code is 0.
            if (promoCode == null || promoCode.getVersionCode() == 0) {
                executor.schedule(userGateway.build(userId), new PostSubscriber<>());
            }
        }
    }

    /**
     * A null result, an unsuccessful one, or one without an account all end the same way: progress
     * off and the card's dialog shown.
     */
    public void onSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                // Only the Google ID token goes into the Firebase credential; the access-token
                // argument is null.
                AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
                executor.schedule(accountGateway.build(credential), new UserIdSubscriber());
            } else {
                getView().setLoading(false);
                getView().setupCard();
            }
        } else {
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    /**
     * First step after startInvite. It keeps the latest emitted token and acts only on completion,
     * so a stream that completes without emitting sends the view to sign-in instead of validation.
     */
    private class TokenSubscriber extends PostSubscriber<String> {

        private String token;

        @Override
        public void onNext(String token) {
            super.onNext(token);
            this.token = token;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // A null token, whether none was emitted or null was emitted, leaves nothing to
            // validate, so the flow switches to the sign-in path via onInviteCompleted.
            if (token != null) {
                executor.schedule(tokenGateway.build(null), new ValidationSubscriber(token));
            } else {
                getView().onInviteCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    /**
     * Carries the token from TokenSubscriber. A true result sends the flow to sign-in; a false one
     * reuses the token as the user id.
     */
    private class ValidationSubscriber extends PostSubscriber<Boolean> {

        private final String code;

        public ValidationSubscriber(String code) {
            this.code = code;
        }

        @Override
        public void onNext(Boolean isValid) {
            super.onNext(isValid);
            // isValid is unboxed here, so the source must not emit null.
            if (isValid) {
                getView().onInviteCompleted();
            } else {
                // userId must be set before ReferralSubscriber runs, because that step builds its
                // load request from it.
                userId = code;
                executor.schedule(codeGateway.build(null),
                        new ReferralSubscriber());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    /**
     * Sign-in path: the uid returned by the credential exchange becomes userId and joins the same
     * referral step as the token path.
     */
    private class UserIdSubscriber extends PostSubscriber<String> {

        @Override
        public void onNext(String uid) {
            super.onNext(uid);
            userId = uid;
            executor.schedule(codeGateway.build(null), new ReferralSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    private class ReferralSubscriber extends PostSubscriber<String> {

        @Override
        public void onNext(String referral) {
            super.onNext(referral);
            // Shared by both paths; pairs userId with the fetched referral in a load request whose
            // third argument is 15.
            executor.schedule(referralGateway.build(new EntryLoader.LoadRequest(
                    userId, referral, 15)),
                    new PromoCodeSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    private class PromoCodeSubscriber extends PostSubscriber<AppRecord> {

        @Override
        public void onNext(AppRecord promoCode) {
            super.onNext(promoCode);
            // The parameter shadows the field, hence the qualified name; onInviteResult reads the
            // stored record later.
            AppInvitePresenter.this.promoCode = promoCode;
            getView().showPromoCode(
                    "tb://app.publisher.example/view/promoCode/" + promoCode.getPackageName());
            // Called after the view has been given the link built from the package name; looks up
            // the SizeRecord for userId.
            executor.schedule(userIdGateway.build(userId), new InviteResultSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().setLoading(false);
            getView().setupCard();
        }
    }

    /**
     * Last step: writes the fetched SizeRecord under userId. Unlike the earlier steps, it does not
     * override onError.
     */
    private class InviteResultSubscriber extends PostSubscriber<SizeRecord> {

        @Override
        public void onNext(SizeRecord referrer) {
            super.onNext(referrer);
            executor.schedule(inviteProcessor.build(
                    new CacheWriter.WriteRequest(userId, referrer)),
                    new PostSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean saved) {
                            super.onNext(saved);
                            // A false result leaves invitesSent unchanged, so onInviteResult
                            // reports the invitation as sent only after a successful write.
                            if (saved) {
                                invitesSent = true;
                            }
                        }
                    });
        }
    }

    /**
     * Callbacks the presenter drives: setupCard is its shared failure outcome, and
     * onInviteCompleted hands off to sign-in.
     */
    public interface AppInviteView extends Presenter.View {

        void setupCard();

        void showPromoCode(String promoCode);

        void setLoading(boolean loading);

        void showNotEnoughInvitations();

        void onInviteCompleted();

        void trackInvitedFriends();

        void onInvitationSent();
    }
}
