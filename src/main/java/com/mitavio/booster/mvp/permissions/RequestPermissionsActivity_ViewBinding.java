/*
 * Binds RequestPermissionsActivity's annotated view fields and click handlers to a view hierarchy,
 * and later releases them. The constructor looks up each required view by id and fails if it is
 * missing or of the wrong type. For the three buttons it also keeps the view, so unbind can detach
 * its listener. Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks,
 * before reaching the activity's handler methods. unbind can run only once: it nulls the activity
 * fields, clears the listeners and then the target, so a second call throws.
 */
package com.mitavio.booster.mvp.permissions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class RequestPermissionsActivity_ViewBinding<T extends RequestPermissionsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's button fields so unbind can still clear the listeners after those
   * fields are nulled.
   */
  private View cancelView;

  private View okView;

  private View settingsView;

  public RequestPermissionsActivity_ViewBinding(T target, View source) {
    this.target = target;


    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimerView'", TextView.class);
    target.deviceCircularView = Utils.findRequiredViewAsType(source, R.id.device_circle, "field 'deviceCircularView'", ImageView.class);
    target.bubbleCardView = Utils.findRequiredViewAsType(source, R.id.bubble_card, "field 'bubbleCardView'", ImageView.class);
    // Looks the view up once and then casts it, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelButtonClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkButtonClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onSettingsButtonClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", Button.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.disclaimerView = null;
    target.deviceCircularView = null;
    target.bubbleCardView = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.btnSettings = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;

    this.target = null;
  }
}
