/*
 * Shows the final memory result: recoverable memory in a summary line, a legend with squares for
 * free, recoverable and system memory, and a looping alert animation on the summary icon. The
 * arguments recoverable, hideRecoverable and recoverableColor are read before initViews runs.
 * hideRecoverable chooses between a fixed nothing-to-recover message and the sized disclaimer
 * text. Only when the size is shown does initViews call showPhantomAlert. That method starts the
 * icon animation after one second and then keeps restarting it from the animation's end callback.
 */
package com.mitavio.booster.fragments.dashboard.ram;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.utils.PatternDrawable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_memory_summary)
public class DashboardMemorySummaryFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    /**
     * Recoverable memory in bytes, formatted through mSummaryFactor; it is ignored when
     * hideRecoverable is true.
     */
    @FragmentArg
    protected long recoverable;

    @FragmentArg
    protected boolean hideRecoverable;

    /**
     * A colour value applied directly to the recoverable square. The free and system squares take
     * their colours from resources instead.
     */
    @FragmentArg
    protected int recoverableColor;

    @ViewById(R.id.summary)
    protected FactorTextView mSummaryView;

    @ViewById(R.id.summary_icon)
    protected ImageView mSummaryIcon;

    @ViewById(R.id.recoverable)
    protected TextView mRecoverableView;

    @ViewById(R.id.free)
    protected TextView mFreeView;

    @ViewById(R.id.system)
    protected TextView mSystemView;

    @ViewById(R.id.recoverable_square)
    protected View mRecoverableSquareView;

    @ViewById(R.id.free_square)
    protected View mFreeSquareView;

    @ViewById(R.id.system_square)
    protected View mSystemSquareView;

    @ViewById(R.id.recoverable_container)
    protected View mRecoverableContainer;

    /**
     * Uses the same disclaimer string as the memory progress fragment, so both show one message
     * format. The (long)factor cast drops any fraction, e.g. 1048576.9 becomes 1048576 bytes.
     */
    private final FactorTextView.FactorFormatter mSummaryFactor = new  FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";

            final Context context =  getActivity();

            if (context!=null) {
                final String sizeString = Formatter.formatShortFileSize(context, (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_memory_disclaimer), sizeString);
            }

            return Html.fromHtml(finalText);
        }
    };

    @AfterViews
    protected void initViews() {

        mSummaryView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mSummaryView.setFormatter(mSummaryFactor);

        // Hiding the container and icon here means showPhantomAlert is never scheduled, so no
        // animation loop starts.
        if (hideRecoverable) {
            mRecoverableContainer.setVisibility(View.GONE);
            mSummaryIcon.setVisibility(View.GONE);
            mSummaryView.setText(R.string.section_memory_disclaimer_nothing);
        } else {
            mSummaryView.setFactor(recoverable);
            showPhantomAlert();
        }

        // Typefaces and legend colours are set on both branches. The recoverable square is
        // coloured even when its container is hidden.
        mFreeView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mRecoverableView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mSystemView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));

        mFreeSquareView.setBackgroundColor(getResources().getColor(R.color.dashboard_memory_sector_blue));
        mRecoverableSquareView.setBackgroundColor(recoverableColor);

        // The system square gets a patterned drawable built from two colour resources instead of a
        // flat colour.
        mSystemSquareView.setBackgroundDrawable(PatternDrawable.getBuilder()
                        .backgroundColor(getResources().getColor(R.color.dashboard_pattern_background))
                        .foregroundColor(getResources().getColor(R.color.dashboard_pattern_foreground))
                        .build());
    }

    /**
     * Delayed one second on the main thread. If the fragment is no longer attached by then,
     * getActivity is null and nothing starts.
     */
    @UiThread(delay = 1000)
    void showPhantomAlert() {

        final Context context =  getActivity();

        if (context!=null) {

            final Animation anim = AnimationUtils.loadAnimation(context, R.anim.grow_and_hide);
            mSummaryIcon.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Replay the alert animation after a delay, as long as the icon is still there
                    if (animation == anim && mSummaryIcon!=null) {
                        startAnimation(mSummaryIcon, anim);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Reusing anim each time keeps the same listener attached, so every end schedules the next run
     * one second later.
     */
    @UiThread(delay = 1000)
    void startAnimation(View view, final Animation anim) {
        view.startAnimation(anim);
    }
}
