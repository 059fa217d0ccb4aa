/*
 * Runs the memory-cleaning screen and shows its memory results. A tap on the start button in the
 * WonderWidget starts RAMCleaner.doProcess and a progress animation that lasts a random time. Its
 * result arrives separately as a CleanResult event, which stores the figures and sets mFinished.
 * When the animation ends with mFinished set, the fragment shows the completed state and posts its
 * own MemoryStatusEvent, which its own handler skips once through mIgnoreEvent. Other
 * MemoryStatusEvents update the button colour, the status text and a three-part bar (system, free,
 * recoverable) that grows in sequence through the reflective width and alpha properties near the
 * end of the class.
 */
package com.mitavio.booster.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.activities.MemoryHelpActivity_;
import com.mitavio.booster.ads.events.ShowAdEvent;
import com.mitavio.booster.ram.RAMCleaner;
import com.mitavio.booster.ram.events.CleanResult;
import com.mitavio.booster.ram.events.MemoryStatusEvent;
import com.mitavio.booster.services.StickyNotificationService;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.ui.BannerLayout;
import com.mitavio.booster.ui.MultiTextView;
import com.mitavio.booster.ui.WonderWidget;
import com.mitavio.booster.utils.DeviceInfo;
import com.mitavio.booster.utils.PatternDrawable;
import com.mitavio.booster.utils.SVGLoader;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ram_cleaner)
public class RAMCleanerFragment extends BaseFragment implements WonderWidget.ButtonListener {

    @ViewById(R.id.cleaner_view)
    protected WonderWidget mWonderWidget;

    @ViewById(R.id.status_icon_container)
    protected View mStatusIconContainer;

    @ViewById(R.id.status_text)
    protected MultiTextView mStatusText;

    @ViewById(R.id.status_icon)
    protected ImageView mStatusIcon;

    @ViewById(R.id.system_memory_header)
    protected TextView mSystemMemoryHeader;

    @ViewById(R.id.system)
    protected TextView mSystem;

    @ViewById(R.id.free_box)
    protected View mFreeBox;

    @ViewById(R.id.free)
    protected TextView mFree;

    @ViewById(R.id.recoverable_box)
    protected View mRecoverableBox;

    @ViewById(R.id.recoverable)
    protected TextView mRecoverable;

    @ViewById(R.id.container)
    protected RelativeLayout mContainer;

    @App
    protected MainApplication mApp;

    private BannerLayout mBannerLayout;

    /**
     * Set by the CleanResult handler and cleared by the progress animation's end listener, so the
     * final state is shown once per finished clean.
     */
    private boolean mFinished = false;
    /**
     * Set just before this fragment posts its own status event. It is cleared after every
     * MemoryStatusEvent, so it suppresses exactly the next one.
     */
    private boolean mIgnoreEvent = false;

    /**
     * These figures are cached from the last CleanResult and reused by the final display and by
     * the help screen's report.
     */
    private long mTotalMemoryValue = 0;
    private long mFreeMemoryValue = 0;
    private long mRecoveredMemoryValue = 0;
    private int mKilledAppsValue = 0;
    private int mKilledServicesValue = 0;

    /**
     * A value of -1 means not yet measured. The first stats update reads mSystem's measured width
     * as the full bar width, and that width is kept from then on because later animations change
     * mSystem's own width.
     */
    private int mMaxWidth = -1;

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the latest sticky event of each handled type at once, so
        // the screen can show the last known memory status on start.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering here means no event handler touches the views after the fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @AfterViews
    protected void initViews() {
        // Runs after the annotated views are injected, so every view used by these helpers is
        // already bound.
        initWonderWidget();
        initStatusView();
        initFonts();
        showBanner();
    }

    void initWonderWidget() {
        if (mWonderWidget != null) {
            mWonderWidget.setOuterColor(getResources().getColor(R.color.outer_color));
            mWonderWidget.setState(0);
            mWonderWidget.setText(R.string.btn_start);
            mWonderWidget.setButtonListener(this);
            mWonderWidget.hideTickMark();
        }
    }

    void initStatusView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The same dimension is used for width and height, so the SVG icon is rendered square.
            float size = getResources().getDimension(R.dimen.icon_size);
            mStatusIcon.setImageBitmap(
                    SVGLoader.createBitmapFromSVG(activity, R.raw.ram_icon, size, size)
            );
        }
    }

    void initFonts() {
        Typeface light = mApp.getTypefaceFromAssets("Roboto-Light.ttf");

        mStatusText.setTypeface(light);
        mSystemMemoryHeader.setTypeface(light);
        mSystem.setTypeface(light);
        mFree.setTypeface(light);
        mRecoverable.setTypeface(light);

        // The system part of the bar gets a two-colour pattern as its background.
        mSystem.setBackgroundDrawable(buildPatternDrawable());
    }

    @Override
    public void onActivateChange(boolean activated) {
        mWonderWidget.clearTouchState();
        // The help screen opens without a report only on the first activation. The flag is then
        // cleared, so it does not open again.
        if (activated && mApp.getFirstMemoryPageActivation()) {
            MemoryHelpActivity_.intent(getActivity()).showReport(false).start();
            mApp.setFirstMemoryPageActivation(false);
        }
    }

    @Override
    public void onStartClicked() {
        // The clean starts first, and its outcome comes back later as a CleanResult event, not as
        // a return value.
        RAMCleaner.doProcess(getActivity());
        mWonderWidget.endOuterColorAnimation();
        mWonderWidget.setText(R.string.checking);
        mWonderWidget.setState(1);
        mWonderWidget.setOuterColor(getResources().getColor(R.color.outer_color));
        mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.memory_status_icon));
        mStatusText.setCustomText(R.string.processing);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mWonderWidget, "progressFactor", 0f, 1f);
        // The duration is 2000 ms plus up to 1500 ms of random extra time; for example,
        // Math.random() = 0.4 gives 2600 ms. The animation does not follow the cleaner's actual
        // progress.
        animator.setDuration((long) (2000.0 + 1500.0 * Math.random()));
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The final state appears only if the CleanResult arrived before the animation
                // ended. Resetting the flag stops a later animation end from repeating it.
                if (mFinished) {
                    mFinished = false;
                    MainActivity_ activity = (MainActivity_) getActivity();
                    if (activity != null) {
                        updateWonderWidget(100);
                        updateStatusMessage(activity, 100, mTotalMemoryValue, mFreeMemoryValue, mRecoveredMemoryValue, true);
                        // Recoverable is passed as 0, so the completed branch of updateMemoryStats
                        // draws the free part from the free value alone.
                        updateMemoryStats(100, mTotalMemoryValue, mFreeMemoryValue, 0);
                        StickyNotificationService.startActionUpdateMemory(activity, 100);
                        // This fragment is passed as the ad source, and
                        // onEventMainThread(ShowAdEvent) uses that to hide the banner.
                        activity.showAd("memory_fragment_interstitial", 2, 3000L, RAMCleanerFragment.this);
                        // The flag is set before posting, so this fragment's own MemoryStatusEvent
                        // handler skips the event it is about to send, while other subscribers
                        // still receive the completed status with factor 100.
                        mIgnoreEvent = true;
                        EventBus.getDefault().post(new MemoryStatusEvent(mTotalMemoryValue, mFreeMemoryValue, 0, 100));
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public void onEventMainThread(ShowAdEvent showAdEvent) {
        // The identity check reacts only to ads that this fragment requested.
        if (showAdEvent.getSource() == this) {
            mBannerLayout.hideBanner();
        }
    }

    @Click(R.id.status_message)
    protected void onStatusMessageClicked() {
        TrackerManager.trackEvent(getActivity(), "memory", "click_status");
    }

    @Click(R.id.system_memory_help)
    protected void onHelpClicked() {
        Context ctx = getActivity();
        if (ctx != null) {
            MemoryHelpActivity_.IntentBuilder_ intent = MemoryHelpActivity_.intent(getActivity());
            // A nonzero recovered value means a clean has completed, so the help screen shows its
            // report. Otherwise it opens as plain help.
            if (mRecoveredMemoryValue != 0) {
                intent.showReport(true)
                        .totalMemory(mTotalMemoryValue)
                        .freeMemory(mFreeMemoryValue)
                        .recoveredMemory(mRecoveredMemoryValue)
                        .appsKilled(mKilledAppsValue)
                        .servicesKilled(mKilledServicesValue);
            } else {
                intent.showReport(false);
            }
            intent.start();
        }
    }

    void showBanner() {
        Activity activity = getActivity();
        if (activity != null) {
            // The banner spans the container's width, takes its content height and sits at the
            // bottom of the container.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mBannerLayout = new BannerLayout(activity);
            mBannerLayout.init(activity, "memory_banner");
            mBannerLayout.setOnClickListener(new BannerLayout.OnClickListener() {
                @Override
                public void onClick() {
                    TrackerManager.trackEvent(getActivity(), "storage", "click_closeBanner");
                }
            });
            mContainer.addView(mBannerLayout, params);
        }
    }

    private Drawable buildPatternDrawable() {
        return PatternDrawable.getBuilder().backgroundColor(getResources().getColor(R.color.system_pattern_background))
                .foregroundColor(getResources().getColor(R.color.system_pattern_foreground))
                .build();
    }

    /**
     * Each status event from elsewhere refreshes the button, the message and the bar with the same
     * factor and figures.
     */
    public void onEventMainThread(MemoryStatusEvent event) {
        if (!mIgnoreEvent) {
            updateWonderWidget(event.getFactor());
            updateStatusMessage(getActivity(), event.getFactor(), event.getTotal(),
                    event.getFree(), event.getRecoverable(), false);
            updateMemoryStats(event.getFactor(), event.getTotal(),
                    event.getFree(), event.getRecoverable());
        }
        // The flag is cleared whether or not the event was skipped, so only one event is ever
        // suppressed.
        mIgnoreEvent = false;
    }

    public void onEventMainThread(CleanResult result) {
        mFinished = true;
        // Total memory comes from DeviceInfo, while the recovered memory and kill counts come from
        // the result.
        mTotalMemoryValue = DeviceInfo.getTotalMemory();
        mRecoveredMemoryValue = result.getRecovered();
        mKilledAppsValue = result.getKilledApps();
        mKilledServicesValue = result.getKilledServices();

        HashMap<String, String> params = new HashMap<>();
        // The tracked string is total/free/recovered, each divided by 1024; for example 2048000,
        // 512000 and 102400 give "2000/500/100". The free value here is the one stored before this
        // result, because it is refreshed only afterwards.
        String stats = "";
        stats += String.valueOf(mTotalMemoryValue / 1024);
        stats += "/";
        stats += String.valueOf(mFreeMemoryValue / 1024);
        stats += "/";
        stats += String.valueOf(mRecoveredMemoryValue / 1024);
        params.put("memory_stats", stats);
        TrackerManager.trackEvent(getActivity(), "memory", "click_boost", params);
        // Free memory is read only while the fragment is attached, because it needs a context.
        if (getActivity() != null) {
            mFreeMemoryValue = DeviceInfo.getFreeMemory(getActivity());
        }
    }

    private void updateWonderWidget(float factor) {
        // A factor of exactly 100 is the completed state. The button takes the progress colour and
        // alternates between the tick mark and the retry mark, with 5000 passed to the switcher.
        if (factor == 100) {
            mWonderWidget.setOuterColor(getResources().getColor(R.color.memory_progress_color));
            mWonderWidget.setState(0);
            ArrayList<WonderWidget.TickMark> list = new ArrayList<>();
            list.add(new WonderWidget.TickMark(R.raw.tick_blue, 120));
            list.add(new WonderWidget.TickMark(R.raw.retry_blue, 120));
            mWonderWidget.setTickMarkSwitcher(list.toArray(new WonderWidget.TickMark[list.size()]), 5000);
        } else {
            // Any other factor returns the button to its idle start label and colours it by
            // getFactorColor.
            mWonderWidget.setState(0);
            mWonderWidget.setText(R.string.btn_start);
            mWonderWidget.setOuterColor(getFactorColor(factor));
            mWonderWidget.hideTickMark();
        }
    }

    private void updateStatusMessage(Context context, float factor, long total, long free, long recoverable, boolean recovered) {
        if (context != null) {
            // On completion, a rotating list of messages is shown. After a clean it reports the
            // recovered amount; otherwise it reports total and free memory.
            if (factor == 100) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getString(R.string.memory_status_1));
                if (recovered) {
                    list.add(String.format(getString(R.string.memory_status_2),
                            Formatter.formatShortFileSize(context, recoverable).replace(" ", "")));
                } else {
                    list.add(String.format(getString(R.string.memory_status_3),
                            Formatter.formatShortFileSize(context, total).replace(" ", "")));
                    list.add(String.format(getString(R.string.memory_status_4),
                            Formatter.formatShortFileSize(context, free).replace(" ", "")));
                }
                mStatusText.setTextArray(list, 500, 4000);
                mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.memory_bubble_color));
            } else {
                // The factor is rounded by adding 0.5 and truncating, so 62.4 gives 62 and 62.5
                // gives 63. The formatted string is then parsed as HTML.
                String text = String.format(getString(R.string.memory_recover),
                        String.valueOf((int) (0.5f + factor)),
                        Formatter.formatShortFileSize(context, recoverable).replace(" ", ""));
                mStatusText.setCustomText(Html.fromHtml(text));
                mStatusIconContainer.setBackgroundColor(getFactorColor(factor));
            }
        }
    }

    private void updateMemoryStats(float factor, long total, long free, long recoverable) {

        // All bar parts are made visible, but the free and recoverable boxes and labels start
        // transparent and are faded in by the animations below.
        mSystem.setVisibility(View.VISIBLE);
        mFreeBox.setVisibility(View.VISIBLE);
        mFree.setVisibility(View.VISIBLE);
        mRecoverableBox.setVisibility(View.VISIBLE);
        mRecoverable.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(mFreeBox, 0.0f);
        ViewHelper.setAlpha(mFree, 0.0f);
        ViewHelper.setAlpha(mRecoverableBox, 0.0f);
        ViewHelper.setAlpha(mRecoverable, 0.0f);

        if (factor != 100) {
            // System memory is whatever is neither free nor recoverable. For example, total 4000,
            // free 1000 and recoverable 500 give fractions 0.625, 0.25 and 0.125, which become
            // widths 250, 100 and 50 on a 400-pixel bar.
            long systemMem = total - free - recoverable;
            float systemFactor = ((float) systemMem / (float) total);
            float freeFactor = ((float) free / (float) total);
            float recoverableFactor = ((float) recoverable / (float) total);

            if (mMaxWidth == -1) {
                mMaxWidth = mSystem.getMeasuredWidth();
            }

            AnimatorSet set = new AnimatorSet();
            // The three parts grow one after another, each for 500 ms, so the whole bar takes
            // about 1.5 s.
            set.playSequentially(buildSystemBoxAnimation((int) ((float) mMaxWidth * systemFactor )),
                    buildFreeBoxAnimation((int)((float) mMaxWidth * freeFactor)),
                    buildRecoveryBoxAnimation((int)((float) mMaxWidth * recoverableFactor)));
            set.start();

            mRecoverable.setText(R.string.recoverable);
        } else {
            // With the same example, completion gives system 250 and a free part of 150, the free
            // and recoverable fractions added together.
            long systemMem = total - free - recoverable;
            float systemFactor = ((float) systemMem / (float) total);
            float freeFactor = ((float) free / (float) total);
            float recoverableFactor = ((float) recoverable / (float) total);

            if (mMaxWidth == -1) {
                mMaxWidth = mSystem.getMeasuredWidth();
            }

            AnimatorSet set = new AnimatorSet();
            set.playSequentially(buildSystemBoxAnimation((int) ((float) mMaxWidth * systemFactor)),
                    buildFreeBoxAnimation((int) ((float) mMaxWidth * (freeFactor + recoverableFactor))));
            set.start();

            mRecoverable.setText(R.string.no_recoverable);
        }
    }

    private Animator buildSystemBoxAnimation(int margin) {
        // The animator reaches setSystemBoxWidth by the property name "systemBoxWidth", so
        // renaming the public getter or setter below breaks the animation. When it ends, it
        // reveals the free label.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "systemBoxWidth", 0, margin);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.setAlpha(mFree, 1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animator;
    }

    private Animator buildFreeBoxAnimation(int margin) {
        AnimatorSet animator = new AnimatorSet();
        // The free box fades in and widens at the same time. When it ends, it reveals the
        // recoverable label.
        animator.playTogether(ObjectAnimator.ofFloat(this, "freeBoxAlpha", 0.0f, 1.f),
                ObjectAnimator.ofInt(this, "freeBoxWidth", 0, margin));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.setAlpha(mRecoverable, 1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animator;
    }

    private Animator buildRecoveryBoxAnimation(int margin) {
        AnimatorSet animator = new AnimatorSet();
        // This is the last step of the sequence, so nothing listens for its end.
        animator.playTogether(ObjectAnimator.ofFloat(this, "recoverableBoxAlpha", 0.0f, 1.f),
                ObjectAnimator.ofInt(this, "recoverableBoxWidth", 0, margin));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * The public getter and setter pairs below are the animated properties. Each width setter
     * writes into the layout params and reapplies them to trigger a new layout, which needs the
     * parent to be a RelativeLayout for the cast to work.
     */
    public int getSystemBoxWidth() {
        return mSystem.getLayoutParams().width;
    }

    public void setSystemBoxWidth(int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSystem.getLayoutParams();
        params.width = width;
        mSystem.setLayoutParams(params);
    }

    public float getFreeBoxAlpha() {
        return ViewHelper.getAlpha(mFreeBox);
    }

    /**
     * The parameter is named margin, but it is the alpha applied to the free box.
     */
    public void setFreeBoxAlpha(float margin) {
        ViewHelper.setAlpha(mFreeBox, margin);
    }

    public int getFreeBoxWidth() {
        return mFreeBox.getLayoutParams().width;
    }

    public void setFreeBoxWidth(int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFreeBox.getLayoutParams();
        params.width = width;
        mFreeBox.setLayoutParams(params);
    }

    public float getRecoverableBoxAlpha() {
        return ViewHelper.getAlpha(mRecoverableBox);
    }

    public void setRecoverableBoxAlpha(float margin) {
        ViewHelper.setAlpha(mRecoverableBox, margin);
    }

    public int getRecoverableBoxWidth() {
        return mRecoverableBox.getLayoutParams().width;
    }

    public void setRecoverableBoxWidth(int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecoverableBox.getLayoutParams();
        params.width = width;
        mRecoverableBox.setLayoutParams(params);
    }

    /**
     * Progress above 50 maps to the middle range colour, and 50 or below maps to the start colour.
     */
    private int getFactorColor(float progress) {
        if (progress > 50) {
            return getResources().getColor(R.color.range_middle);
        } else {
            return getResources().getColor(R.color.range_start);
        }
    }

}
