/*
 * Runs a two-tap onboarding screen. ButterKnife binds the views, and an AnimationController drives
 * the circles, rocket trails, gears and device layers inside the bound AnimationView. The step
 * counter decides what the next button does. The first next tap starts the device, gear and trail
 * animations, flies the rocket in and swaps the disclaimer text. The second cancels the rocket
 * animator, plays the exit animation and, when it ends, opens either the permissions screen or the
 * main screen and finishes this activity. Skip goes straight to the main screen, and analytics
 * events are sent on show, next, skip and close.
 */
package com.mitavio.booster.presentation.onBoarding;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.onBoarding.animations.AnimationGroup;
import com.mitavio.booster.presentation.onBoarding.animations.CirclesAnimation;
import com.mitavio.booster.presentation.onBoarding.animations.ClippedLineAnimation;
import com.mitavio.booster.presentation.onBoarding.animations.DeviceAnimation;
import com.mitavio.booster.presentation.onBoarding.animations.GearsAnimation;
import com.mitavio.booster.presentation.onBoarding.animation.ShakeAnimatorBuilder;
import com.mitavio.booster.presentation.onBoarding.animation.TranslateXAnimatorBuilder;
import com.mitavio.booster.presentation.onBoarding.animation.TranslateYAnimatorBuilder;
import com.mitavio.booster.presentation.onBoarding.drawable.FrameAnimationBuilder;
import com.mitavio.booster.ui.animations.AnimationController;
import com.mitavio.booster.ui.animations.AnimationView;
import com.lordavio.analytics.Analytics;
import com.lordavio.util.app.DeviceUtils;

public class OnBoardingActivity extends AppCompatActivity {

  /**
   * Assigned in initAnimations from onCreate; onBtnNext starts three of these, so it relies on
   * onCreate having run first.
   */
  GearsAnimation gearsAnimation;

  CirclesAnimation circles;

  DeviceAnimation deviceAnimation;

  AnimationGroup rocketTrails;

  /**
   * Bound fields are package-visible because OnBoardingActivity_ViewBinding, in the same package,
   * assigns them directly and nulls them on unbind.
   */
  @BindView(R.id.iv_rocket) ImageView rocketView;

  @BindView(R.id.animation_view) AnimationView animationView;

  @BindView(R.id.tv_app_title) TextView tvTitle;

  @BindView(R.id.tv_disclaimer) TextView tvDisclaimer;

  /**
   * Rocket fly-in and shake sequence, created in startRocketAnimation on the first next tap and
   * cancelled on the second; it stays null if rocketView was null at that time.
   */
  AnimatorSet animatorSet;

  /**
   * Onboarding progress: 0 before the first next tap, 1 after it, 2 once the exit has begun; at 2
   * further next taps do nothing.
   */
  int step = 0;

  public static Intent createIntent(Context context) {
    return new Intent(context, OnBoardingActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_boarding);

    // Binding must come before initAnimations, which hands the controller to the bound
    // animationView.
    ButterKnife.bind(this);

    initAnimations();

    Analytics.trackEvent(this, "onboarding", "onboarding_view_show");
  }

  @OnClick(R.id.btn_skip) protected void onBtnSkip() {
    // Finishing before starting the next screen keeps onboarding out of the back stack;
    // launchAndFinish uses the same order.
    finish();
    startActivity(MainActivity.createIntent(this));

    Analytics.trackEvent(this, "onboarding", "onboarding_view_skip");
  }

  @OnClick(R.id.btn_next) protected void onBtnNext() {
    if (step == 0) {
      deviceAnimation.start();
      gearsAnimation.start();
      rocketTrails.start();
      startRocketAnimation();
      showDisclaimer(getString(R.string.on_boarding_disclaimer_2));
      step = 1;

      Analytics.trackEvent(this, "onboarding", "onboarding_view_next");
    } else if (step == 1) {
      // Below Android 6.0 (API 23) permissions are granted at install, so the check only runs on M
      // and later and the flag stays true otherwise.
      boolean storagePermissionGranted = true;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        storagePermissionGranted = false;
      }
      // Stops the fly-in or shake so it does not compete with the exit animator, which also drives
      // the rocket's Y translation.
      animatorSet.cancel();
      exitWithAnimation(!storagePermissionGranted);
      // Moving to 2 makes later next taps no-ops while the exit runs.
      step = 2;

      Analytics.trackEvent(this, "onboarding", "onboarding_view_close");
    }
  }

  private void initAnimations() {
    circles = new CirclesAnimation();

    deviceAnimation = new DeviceAnimation();

    gearsAnimation = new GearsAnimation.Builder()
        .setSizeScale(3)
        .setRotationSpeed(3)
        .setFadeInOnStart(true)
        .setFadeDuration(300)
        .build();

    // Three lines share one speed but have different horizontal offsets and start/end factors, so
    // they loop out of step; for example -3f to 3f gives a travel of six times the size.
    rocketTrails = new AnimationGroup.Builder()
        .add(new ClippedLineAnimation.Builder()
            .setSpeed(0.0006f)
            .setOffsetFactor(-0.45f)
            .setStartFactor(-3f)
            .setEndFactor(3f)
            .build())
        .add(new ClippedLineAnimation.Builder()
            .setSpeed(0.0006f)
            .setOffsetFactor(-0.2f)
            .setStartFactor(-3.9f)
            .setEndFactor(2.1f)
            .build())
        .add(new ClippedLineAnimation.Builder()
            .setSpeed(0.0006f)
            .setOffsetFactor(0.55f)
            .setStartFactor(-5f)
            .setEndFactor(1f)
            .build())
        .build();

    // Only these four are registered; DeviceAnimation's inner gears are not, which is why it
    // forwards size and time to them itself.
    AnimationController animationController = new AnimationController.Builder(this)
        .addAnimation(circles)
        .addAnimation(rocketTrails)
        .addAnimation(gearsAnimation)
        .addAnimation(deviceAnimation)
        .build();
    animationView.setAnimController(animationController);
  }

  private void startRocketAnimation() {
    // rocketView is null only after unbind, so this guard then skips the whole sequence and leaves
    // animatorSet unset.
    if (rocketView != null) {
      // Three raw frames shown for 35 ms each.
      AnimationDrawable anim = new FrameAnimationBuilder(this)
          .addFrame(R.raw.on_boarding_rocket_01, 35)
          .addFrame(R.raw.on_boarding_rocket_02, 35)
          .addFrame(R.raw.on_boarding_rocket_03, 35)
          .build();
      rocketView.setImageDrawable(anim);
      anim.start();

      animatorSet = new AnimatorSet();
      // playSequentially makes the 1000 ms shake begin only after the 1250 ms rise, which starts
      // one full display height below.
      animatorSet.playSequentially(new TranslateYAnimatorBuilder().setView(rocketView)
          .setDuration(1250)
          .setStartValue(DeviceUtils.getRealDisplaySize(this).y)
          .build(), new ShakeAnimatorBuilder(this).setView(rocketView)
          .setDuration(1000)
          .setDistance(R.dimen.on_boarding_rocket_offset)
          .build());
      animatorSet.start();
    }
  }

  private void exitWithAnimation(boolean goToPermissions) {
    // The rocket leaves upward, moving from 0 to minus the display height over 500 ms so it ends
    // above the top edge.
    Animator rocket = new TranslateYAnimatorBuilder().setView(rocketView)
        .setDuration(500)
        .setStartValue(0)
        .setEndValue(-DeviceUtils.getRealDisplaySize(this).y)
        .build();

    Animator animView = fadeOut(animationView);

    // Empty text makes the disclaimer slide out and come back blank.
    Animator disclaimerAnimator = disclaimerAnimation("");

    Animator fadeTitle = fadeOut(tvTitle);

    // This local set shadows the field and is never stored, so nothing can cancel it later.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(rocket, animView, disclaimerAnimator, fadeTitle);

    // Navigation waits for onAnimationEnd so the exit is seen before launchAndFinish replaces this
    // activity.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (goToPermissions) {
          launchAndFinish(RequestPermissionsActivity.createIntent(OnBoardingActivity.this, true));
        } else {
          launchAndFinish(MainActivity.createIntent(OnBoardingActivity.this));
        }
      }
    });

    animatorSet.start();
  }

  private void showDisclaimer(final String text) {
    disclaimerAnimation(text).start();
  }

  private Animator disclaimerAnimation(final String text) {
    // The out animation moves the disclaimer from 0 to minus the display width (off the left
    // edge); the in animation brings it from plus the width back to 0, each in 350 ms.
    TranslateXAnimatorBuilder outAnimBuilder = new TranslateXAnimatorBuilder().setStartValue(0)
        .setEndValue(-DeviceUtils.getRealDisplaySize(this).x)
        .setDuration(350)
        .setView(tvDisclaimer);

    final TranslateXAnimatorBuilder inAnimBuilder =
        new TranslateXAnimatorBuilder().setStartValue(DeviceUtils.getRealDisplaySize(this).x)
            .setEndValue(0)
            .setDuration(350)
            .setView(tvDisclaimer);

    Animator outAnim = outAnimBuilder.build();
    final Animator inAnim = inAnimBuilder.build();
    // The text changes when the in animation starts, after the view has left the screen, so the
    // swap is never seen in place.
    inAnim.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        OnBoardingActivity.this.tvDisclaimer.setText(text);
      }
    });

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(outAnim, inAnim);
    return animatorSet;
  }

  private Animator fadeOut(View view) {
    // Relies on the platform fade_out resource inflating to an ObjectAnimator; setTarget then
    // points it at the given view.
    ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, android.R.animator.fade_out);
    animator.setTarget(view);
    return animator;
  }

  private void launchAndFinish(Intent intent) {
    finish();
    startActivity(intent);
  }
}
