/*
 * Dashboard card that shows referral progress and hands each decision to
 * AppInviteReferralsPresenter, acting only as its passive view. setupContent injects the presenter
 * through the application's component and then attaches this card to it. Counts pushed in through
 * setTotalReferrals go to the presenter, which calls back animateReferrals or setupCard, and the
 * action button goes through the presenter to either the invite flow or the store. Invite results
 * arrive as local broadcasts, caught by a receiver registered only while the card is attached.
 * Parent-screen actions go through the hosting Context, cast to the view interface each call
 * needs.
 */
package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainPresenter;
import com.mitavio.booster.presentation.offers.SpecialOffersPresenter;
import com.mitavio.booster.presentation.offers.appInviteOffer.InviteResultListener;
import com.mitavio.booster.presentation.offers.appInviteOffer.InviteResultReceiver;
import com.mitavio.booster.ui.DashboardCard;
import com.mitavio.booster.util.StoreLauncher;

public class AppInviteReferralsCardView extends DashboardCard
    implements AppInviteReferralsPresenter.AppInviteReferralsView, InviteResultListener {

  /**
   * Passes broadcast invite results to onInviteResult; one instance per card, so the same object
   * can be registered on attach and unregistered on detach.
   */
  private InviteResultReceiver inviteOfferListener = new InviteResultReceiver(this);

  @BindView(R.id.referrals) RelativeLayout rlReferrals;
  @BindView(R.id.referral_icon_grey_one) ImageView ivReferralIconGreyOne;
  @BindView(R.id.referral_icon_grey_two) ImageView ivReferralIconGreyTwo;
  @BindView(R.id.referral_icon_grey_three) ImageView ivReferralIconGreyThree;
  @BindView(R.id.referral_icon_green_one) ImageView ivReferralIconGreenOne;
  @BindView(R.id.referral_icon_green_two) ImageView ivReferralIconGreenTwo;
  @BindView(R.id.referral_icon_green_three) ImageView ivReferralIconGreenThree;
  @BindView(R.id.icon_pro) RelativeLayout rlIconPro;
  @BindView(R.id.rocket_icon) ImageView ivRocket;
  @BindView(R.id.badge_icon) ImageView ivBadge;
  @BindView(R.id.tv_disclaimer) TextView tvDisclaimer;
  @BindView(R.id.btn_action) Button btnAction;

  /**
   * Set by inject in setupContent and null before that, so presenter calls made earlier would
   * fail.
   */
  AppInviteReferralsPresenter presenter;

  public AppInviteReferralsCardView(Context context) {
		super(context);
	}

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with the unregister in onDetachedFromWindow, so a card stops receiving invite results
    // once it leaves the window.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(inviteOfferListener, InviteResultReceiver.createFilter());
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(inviteOfferListener);
  }

   @Override protected void inflateViews() {
     inflate(getContext(), R.layout.app_invite_referrals, this);
   }

  @Override protected void setupContent() {
    // Injection must come first because attachPresenter dereferences presenter, which only inject
    // sets.
    injectDependencies();
    attachPresenter();
	}

	private void injectDependencies() {
    ((MainApplication) getContext().getApplicationContext()).getAppComponent()
        .createInjectionComponent(new ProvidersModule())
        .appInviteReferralsCardViewInjector()
        .inject(this);
	}

	private void attachPresenter() {
    presenter.setView(this);
	}

  /**
   * Clicks that reach this listener method take the same path as the bound action button.
   */
  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btn_action)
  protected void onActionClicked() {
    presenter.onActionClicked();
  }

  /**
   * The presenter stores this count and decides whether to animate the icons or switch to the
   * unlocked layout.
   */
  public void setTotalReferrals(int referralCount) {
    presenter.updateReferralCount(referralCount);
  }

  // View methods

  @Override public void animateReferrals(int referralCount) {
    // A count of 1 flips one grey icon to green after the half-flip delay; a count of 2 plays that
    // flip and then the second icon's flip with no extra delay. Other counts change nothing here.
    long flipDelayInMillis = getResources().getInteger(R.integer.flip_time_half);
    if (referralCount == 1) {
      AnimatorSet animSet = new AnimatorSet();
      animSet.playSequentially(createFlipAnimation(ivReferralIconGreyOne, ivReferralIconGreenOne, flipDelayInMillis));
      animSet.start();
    } else if (referralCount == 2) {
      AnimatorSet animSet = new AnimatorSet();
      animSet.playSequentially(createFlipAnimation(ivReferralIconGreyOne, ivReferralIconGreenOne, flipDelayInMillis),
          createFlipAnimation(ivReferralIconGreyTwo, ivReferralIconGreenTwo, 0));
      animSet.start();
    }
  }

  @Override public void setupCard() {
    // Unlocked layout: hides the referral icons, shows the pro icon and turns the button into the
    // rate action. The rocket remark then plays after the half-flip delay, and the badge remark
    // follows it at once.
    long badgeDelayInMillis = getResources().getInteger(R.integer.flip_time_half);
    rlReferrals.setVisibility(GONE);
    rlIconPro.setVisibility(VISIBLE);
    btnAction.setText(R.string.app_invite_referral_rate_us);

    AnimatorSet animSet = new AnimatorSet();
    animSet.playSequentially(
        createRemarkAnimation(ivRocket, badgeDelayInMillis), createRemarkAnimation(ivBadge, 0));

    tvDisclaimer.setText(R.string.app_invite_referral_unlock);

    animSet.start();
  }

  @Override public void inviteFriends() {
    presenter.requestReferralCode();
  }

  @Override public void openPlayStore() {
    StoreLauncher.launch(getContext(), getContext().getPackageName());
  }

  @Override
  public void setLoading(boolean isLoading) {
    // getParentView returns null when there is no context, and the progress change is then
    // skipped.
    SpecialOffersPresenter.OffersView parentView = getParentView();
    if (parentView != null) {
      parentView.showProgress(isLoading);
    }
  }

  @Override public void showInviteDialog() {
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.app_invite_title)
        .setMessage(R.string.app_invite_message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * The parent screen sends the link; the invite result comes back later as a broadcast to
   * onInviteResult.
   */
  @Override public void openLink(String link) {
    SpecialOffersPresenter.OffersView parentView = getParentView();
    if (parentView != null) {
      parentView.sendInvite(link);
    }
  }

  /**
   * The 3 formatted into the message is the same threshold the presenter uses for unlocking.
   */
  @Override public void showNotEnoughInvitations() {
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.app_invite_title)
        .setMessage(getResources().getString(R.string.app_invite_not_enough_invitations, 3))
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * The hosting Context must implement MainPresenter.MainView. The unchecked generic cast in
   * getParentView is only checked at this assignment.
   */
  @Override public void refreshMainScreen() {
    MainPresenter.MainView mainScreen = getParentView();
    mainScreen.refreshDashboard();
    mainScreen.refreshTips();
  }

  @Override public void notifyMainScreen() {
    MainPresenter.MainView mainScreen = getParentView();
    mainScreen.hideProItems();
  }

  // InviteResultListener methods

  @Override public void onInviteResult(boolean status, String[] invitedList) {
    // Status and invited ids go unchanged to the presenter, which ends loading and counts the ids.
    presenter.onContactsInvited(status, invitedList);
  }

  // Animation methods

  private Animator createFlipAnimation(final View fadeOutView, final View fadeInView, long delayInMillis) {
    // Set the animator set which contains the two animations, one for the front and end
    AnimatorSet mSetRightOut = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.flip_right_out);
    AnimatorSet mSetRightIn = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.flip_right_in);
    // add listener to the first animation to make hide the first view once finished
    mSetRightOut.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fadeOutView.setVisibility(INVISIBLE);
      }
    });
    // show the second view as soon as its animation starts
    mSetRightIn.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fadeInView.setVisibility(VISIBLE);
      }
    });
    // Each inflated set animates only the view it is targeted at here, so the out and in halves
    // move different views.
    mSetRightOut.setTarget(fadeOutView);
    mSetRightIn.setTarget(fadeInView);
    // play both flips together after the given delay
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setStartDelay(delayInMillis);
    animatorSet.playTogether(mSetRightOut, mSetRightIn);
    return animatorSet;
  }

  private Animator createRemarkAnimation(View view, long delayInMillis) {
    // Loads a fresh remark animator on each call, so the rocket and the badge get separate
    // instances; the delay counts from when this set starts within a sequence.
    AnimatorSet animSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.remark);
    animSet.setTarget(view);
    animSet.setStartDelay(delayInMillis);
    return animSet;
  }

  // Utils methods

  private <T> T getParentView() {
    // Returns the Context cast to whatever type the caller assigns it to. A host of the wrong type
    // fails at the caller's assignment rather than here, and null is returned only when there is
    // no context.
    Context parentContext = getContext();
    return (parentContext == null) ? null : (T) parentContext;
  }
}
