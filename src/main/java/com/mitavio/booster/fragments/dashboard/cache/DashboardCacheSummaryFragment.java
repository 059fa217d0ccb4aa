/*
 * Shows the final cache result: the recoverable size in a summary line, coloured legend squares
 * for recoverable and free space, and a repeating alert animation on the summary icon. All inputs
 * arrive as fragment arguments, which are read before initViews runs. hideRecoverable chooses
 * between a fixed no-result message and the sized message. When the size is shown,
 * showPhantomAlert starts the icon animation one second later. Each time the animation ends, its
 * listener schedules it again, so it keeps looping.
 */
package com.mitavio.booster.fragments.dashboard.cache;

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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_cache_summary)
public class DashboardCacheSummaryFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    /**
     * Size in bytes handed to the summary formatter; it is only used when hideRecoverable is
     * false.
     */
    @FragmentArg
    protected long cacheSize;

    @FragmentArg
    protected boolean hideRecoverable;

    /**
     * Colour values rather than resource ids, applied directly with setBackgroundColor.
     */
    @FragmentArg
    protected int recoverableColor;

    @FragmentArg
    protected int freeColor;

    @ViewById(R.id.summary)
    protected FactorTextView mSummaryView;

    @ViewById(R.id.summary_icon)
    protected ImageView mSummaryIcon;

    @ViewById(R.id.recoverable)
    protected TextView mRecoverableView;

    @ViewById(R.id.free)
    protected TextView mFreeView;

    @ViewById(R.id.recoverable_square)
    protected View mRecoverableSquareView;

    @ViewById(R.id.free_square)
    protected View mFreeSquareView;

    @ViewById(R.id.recoverable_container)
    protected View mRecoverableContainer;

    /**
     * Same null-activity handling as the progress fragment, but it formats with the disclaimer
     * string instead of the checking string.
     */
    private final FactorTextView.FactorFormatter mSummaryFactor = new  FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";

            final Context context =  getActivity();

            if (context!=null) {
                // (long)factor truncates the float, e.g. 2048.6 is formatted as 2048 bytes.
                final String sizeString = Formatter.formatShortFileSize(getActivity(), (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_performance_disclaimer), sizeString);
            }

            return Html.fromHtml(finalText);
        }
    };

    @AfterViews
    protected void initViews() {

        mSummaryView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mSummaryView.setFormatter(mSummaryFactor);

        // With nothing to recover, the recoverable legend and the icon are hidden and no animation
        // is scheduled. The free square is coloured on both branches.
        if (hideRecoverable) {
            mSummaryIcon.setVisibility(View.GONE);
            mSummaryView.setText(R.string.section_performance_disclaimer_nothing);
            mFreeSquareView.setBackgroundColor(freeColor);
            mRecoverableContainer.setVisibility(View.GONE);
        } else {
            // Gives the view its value for mSummaryFactor to format, so the summary shows
            // cacheSize through the disclaimer text.
            mSummaryView.setFactor(cacheSize);
            mFreeSquareView.setBackgroundColor(freeColor);
            mRecoverableSquareView.setBackgroundColor(recoverableColor);

            mRecoverableView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));

            showPhantomAlert();
        }

        mFreeView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
    }

    /**
     * Runs on the main thread one second after being called. The activity check covers the
     * fragment being detached during that second.
     */
    @UiThread(delay = 1000)
    void showPhantomAlert() {

        final Context context =  getActivity();

        if (context!=null) {

            final Animation anim = AnimationUtils.loadAnimation(context, R.anim.grow_and_hide);
            mSummaryIcon.startAnimation(anim);

            // The listener is attached after startAnimation but still receives the end, because
            // the animation plays on later frames.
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
     * Each call waits another second before replaying anim. Reusing the same Animation object
     * keeps the listener attached, so the loop continues.
     */
    @UiThread(delay = 1000)
    void startAnimation(View view, final Animation anim) {
        view.startAnimation(anim);
    }
}
