/*
 * Dashboard card that starts the invite offer and serves as AppInvitePresenter's view. It injects
 * its presenter and attaches itself in setupContent. Invite clicks and the optional auto-invite
 * are forwarded to startInvite. While attached to the window, it registers two local broadcast
 * receivers that pass invite and sign-in results back to the presenter. Most callbacks cast the
 * hosting context to the offers screen interfaces to show progress, send invites, start sign-in or
 * report the unlocked referral.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.offers.SpecialOffersPresenter;
import com.mitavio.booster.ui.DashboardCard;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.lordavio.analytics.Analytics;

import javax.inject.Inject;

public class SpecialOfferAppInviteView extends DashboardCard implements InviteResultListener,
        SignInResultListener, AppInvitePresenter.AppInviteView {

    @BindView(R.id.tv_disclaimer) TextView tvDisclaimer;

    @Inject AppInvitePresenter presenter;

    /**
     * Both receivers listen only between onAttachedToWindow and onDetachedFromWindow; results
     * broadcast while the view is detached are not delivered.
     */
    private InviteResultReceiver inviteResultReceiver = new InviteResultReceiver(this);

    private SignInResultReceiver signInResultReceiver = new SignInResultReceiver(this);

    public SpecialOfferAppInviteView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each attach registers both receivers and each detach unregisters them, keeping
        // registrations balanced.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(inviteResultReceiver,
                InviteResultReceiver.createFilter());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInResultReceiver,
                SignInResultReceiver.createFilter());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(inviteResultReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInResultReceiver);
    }

    @Override
    protected void inflateViews() {
        inflate(getContext(), R.layout.special_offer_app_invite, this);
    }

    @Override
    protected void setupContent() {
        // Must come first: presenter is null until injectDependencies runs, and setView needs it.
        injectDependencies();
        presenter.setView(this);
        // The 3 formatted here is the same threshold AppInvitePresenter uses to decide whether
        // enough invitations were sent.
        tvDisclaimer.setText(getContext().getString(R.string.app_invite_card_disclaimer,
                3));
    }

    /**
     * A click on the card itself triggers the same invite as the button.
     */
    @Override
    public void onClick(View v) {
        onClickInvite();
    }

    @OnClick(R.id.btn_invite)
    protected void onClickInvite() {
        presenter.startInvite();
    }

    private void injectDependencies() {
        AppComponent applicationComponent = ((MainApplication) getContext()
                .getApplicationContext()).getAppComponent();
        ProvidersModule providersModule = new ProvidersModule();
        // Builds a subcomponent from the application component with a new ProvidersModule, then
        // injects this view's presenter field.
        applicationComponent.createInjectionComponent(providersModule)
                .specialOfferAppInviteViewInjector().inject(this);
    }

    @Override
    public void setLoading(boolean loading) {
        // A null context makes getParentView return null, and the call is skipped.
        SpecialOffersPresenter.OffersView parentView = getParentView();
        if (parentView != null) {
            parentView.showProgress(loading);
        }
    }

    @Override
    public void setupCard() {
        // The presenter calls this on each of its failure paths; here it only shows a dismiss-only
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_invite_title)
                .setMessage(R.string.app_invite_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showPromoCode(String promoCode) {
        SpecialOffersPresenter.OffersView parentView = getParentView();
        if (parentView != null) {
            // The promo link is handed to the hosting context so it can send invites.
            parentView.sendInvite(promoCode);
        }
    }

    @Override
    public void showNotEnoughInvitations() {
        // The message is formatted with the same threshold of 3 used by the presenter.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_invite_title)
                .setMessage(getResources().getString(R.string.app_invite_not_enough_invitations,
                        3))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onInviteCompleted() {
        SpecialOffersPresenter.OffersView parentView = getParentView();
        if (parentView != null) {
            // The presenter calls this when no stored token passed validation, so the host starts
            // Google sign-in.
            parentView.startGoogleSignIn();
        }
    }

    @Override
    public void trackInvitedFriends() {
        Analytics.trackEvent(getContext(), "batch", "invited_friends");
    }

    @Override
    public void onInvitationSent() {
        // Same context cast as the other callbacks but to OffersActivityView; the context must
        // implement whichever type the caller expects.
        SpecialOffersPresenter.OffersActivityView parentView = getParentView();
        if (parentView != null) {
            parentView.showReferralUnlocked();
        }
    }

    <T> T getParentView() {
        // Unchecked generic cast: T is inferred from the caller's variable and checked only at
        // that assignment, so a context that does not implement it throws ClassCastException
        // there.
        Context context = getContext();
        return context == null ? null : (T) context;
    }

    @Override
    public void onInviteResult(boolean success, String[] invitationIds) {
        presenter.onInviteResult(success, invitationIds);
    }

    @Override
    public void onSignInResult(GoogleSignInResult result) {
        presenter.onSignInResult(result);
    }

    /**
     * Returns this for chaining; presenter must already be injected via setupContent, or a true
     * flag throws NullPointerException.
     */
    public SpecialOfferAppInviteView autoInvite(boolean autoInvite) {
        if (autoInvite) {
            presenter.startInvite();
        }
        return this;
    }
}
