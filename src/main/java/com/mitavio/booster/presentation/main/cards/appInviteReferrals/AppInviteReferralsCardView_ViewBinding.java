/*
 * Binds the card's view fields by looking up each id in the source view and casting it to the
 * declared type, and wires the action button to onActionClicked. The lookups are required, so a
 * missing id or a wrong view type fails while this object is constructed. unbind clears every
 * assignment and removes the click listener. It can run only once: the target reference is cleared
 * at the end, and a second call throws.
 */
package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppInviteReferralsCardView_ViewBinding<T extends AppInviteReferralsCardView> implements Unbinder {
  protected T target;

  private View btnActionView;

  public AppInviteReferralsCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlReferrals = Utils.findRequiredViewAsType(source, R.id.referrals, "field 'rlReferrals'", RelativeLayout.class);
    target.ivReferralIconGreyOne = Utils.findRequiredViewAsType(source, R.id.referral_icon_grey_one, "field 'ivReferralIconGreyOne'", ImageView.class);
    target.ivReferralIconGreyTwo = Utils.findRequiredViewAsType(source, R.id.referral_icon_grey_two, "field 'ivReferralIconGreyTwo'", ImageView.class);
    target.ivReferralIconGreyThree = Utils.findRequiredViewAsType(source, R.id.referral_icon_grey_three, "field 'ivReferralIconGreyThree'", ImageView.class);
    target.ivReferralIconGreenOne = Utils.findRequiredViewAsType(source, R.id.referral_icon_green_one, "field 'ivReferralIconGreenOne'", ImageView.class);
    target.ivReferralIconGreenTwo = Utils.findRequiredViewAsType(source, R.id.referral_icon_green_two, "field 'ivReferralIconGreenTwo'", ImageView.class);
    target.ivReferralIconGreenThree = Utils.findRequiredViewAsType(source, R.id.referral_icon_green_three, "field 'ivReferralIconGreenThree'", ImageView.class);
    target.rlIconPro = Utils.findRequiredViewAsType(source, R.id.icon_pro, "field 'rlIconPro'", RelativeLayout.class);
    target.ivRocket = Utils.findRequiredViewAsType(source, R.id.rocket_icon, "field 'ivRocket'", ImageView.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.badge_icon, "field 'ivBadge'", ImageView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    // The button's view is kept in btnActionView so unbind can still remove its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onActionClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = view;
    // The debouncing listener filters rapid repeat clicks, so quick taps do not start the
    // presenter's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlReferrals = null;
    target.ivReferralIconGreyOne = null;
    target.ivReferralIconGreyTwo = null;
    target.ivReferralIconGreyThree = null;
    target.ivReferralIconGreenOne = null;
    target.ivReferralIconGreenTwo = null;
    target.ivReferralIconGreenThree = null;
    target.rlIconPro = null;
    target.ivRocket = null;
    target.ivBadge = null;
    target.tvDisclaimer = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;

    this.target = null;
  }
}
