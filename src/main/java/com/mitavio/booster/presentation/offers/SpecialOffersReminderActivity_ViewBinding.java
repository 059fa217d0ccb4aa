package com.mitavio.booster.presentation.offers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class SpecialOffersReminderActivity_ViewBinding<T extends SpecialOffersReminderActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  private View okView;

  public SpecialOffersReminderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a missing view fails at bind time.
    target.claim = Utils.findRequiredViewAsType(source, R.id.special_offer_reminder_claim, "field 'claim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.special_offer_reminder_cancel, "field 'cancel' and method 'onClickCancel'");
    // Throws if the view found is not a Button.
    target.cancel = Utils.castView(view, R.id.special_offer_reminder_cancel, "field 'cancel'", Button.class);
    cancelView = view;
    // Taps repeated in quick succession are dropped, so the handler does not fire twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.special_offer_reminder_ok, "field 'ok' and method 'onClickOk'");
    target.ok = Utils.castView(view, R.id.special_offer_reminder_ok, "field 'ok'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.claim = null;
    target.cancel = null;
    target.ok = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
