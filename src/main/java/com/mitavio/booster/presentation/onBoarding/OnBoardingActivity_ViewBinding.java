/*
 * Connects OnBoardingActivity's views and buttons. The constructor looks up each required view by
 * id, writes it into the activity's fields and wires the skip and next buttons to onBtnSkip and
 * onBtnNext. unbind reverses all of this. The button views are kept only so unbind can clear their
 * listeners.
 */
package com.mitavio.booster.presentation.onBoarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.animations.AnimationView;

public class OnBoardingActivity_ViewBinding<T extends OnBoardingActivity> implements Unbinder {
  protected T target;

  private View btnSkipView;

  private View btnNextView;

  public OnBoardingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or has another type,
    // so a layout mismatch fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvTitle'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", AnimationView.class);
    target.rocketView = Utils.findRequiredViewAsType(source, R.id.iv_rocket, "field 'rocketView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onBtnSkip'");
    btnSkipView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the next frame, so
    // one burst of taps cannot advance onBtnNext by two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDisclaimer = null;
    target.animationView = null;
    target.rocketView = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
