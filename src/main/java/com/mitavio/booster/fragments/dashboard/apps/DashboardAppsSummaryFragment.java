/*
 * Displays a finished apps and storage summary from values passed in as fragment arguments: an
 * installed app count, a storage share, and app, other and free sizes. After view injection it
 * sets the font and a formatter on each label and colors three square views. It sets the two
 * summary lines at once and animates the three size labels over 800 ms. Each formatter turns the
 * label's current value into HTML text from a string resource.
 */
package com.mitavio.booster.fragments.dashboard.apps;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.View;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.utils.PatternDrawable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_apps_summary)
public class DashboardAppsSummaryFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    /**
     * Filled from the fragment's arguments by the generated subclass before initViews runs, so
     * initViews can read them directly.
     */
    @FragmentArg
    protected long installedApps;

    /**
     * Treated as a fraction by mSummaryFactor2, which scales it by 100.
     */
    @FragmentArg
    protected float storageFactor;

    @FragmentArg
    protected long appsSize;

    @FragmentArg
    protected long otherSize;

    @FragmentArg
    protected long freeSize;

    @ViewById(R.id.summary1)
    protected FactorTextView mSummaryView1;

    @ViewById(R.id.summary2)
    protected FactorTextView mSummaryView2;

    @ViewById(R.id.apps)
    protected FactorTextView mAppsView;

    @ViewById(R.id.others)
    protected FactorTextView mOthersView;

    @ViewById(R.id.free)
    protected FactorTextView mFreeView;

    @ViewById(R.id.apps_square)
    protected View mAppsSquareView;

    @ViewById(R.id.others_square)
    protected View mOthersSquareView;

    @ViewById(R.id.free_square)
    protected View mFreeSquareView;

    @AfterViews
    protected void initViews() {
        mSummaryView1.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mSummaryView2.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mSummaryView1.setFormatter(mSummaryFactor1);
        mSummaryView2.setFormatter(mSummaryFactor2);

        mAppsView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mAppsView.setFormatter(mAppSize);

        mOthersView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mOthersView.setFormatter(mOtherSize);

        mFreeView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mFreeView.setFormatter(mTotalSize);

        mAppsSquareView.setBackgroundResource(R.color.apps_sector);
        mOthersSquareView.setBackgroundResource(R.color.other_sector);
        // The free square gets a two-color pattern rather than a solid resource color, unlike the
        // apps and others squares.
        mFreeSquareView.setBackgroundDrawable(PatternDrawable.getBuilder()
                .backgroundColor(getResources().getColor(R.color.dashboard_pattern_background))
                .foregroundColor(getResources().getColor(R.color.dashboard_pattern_foreground))
                .build());

        // The two summary lines are set without animation; only the size labels below are
        // animated.
        mSummaryView1.setFactor(installedApps);
        mSummaryView2.setFactor(storageFactor);

        mAppsView.animateFactor(appsSize, 800L);
        mOthersView.animateFactor(otherSize, 800);
        mFreeView.animateFactor(freeSize, 800);
    }

    private final FactorTextView.FactorFormatter mSummaryFactor1 = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            // The float factor is truncated to a whole count before formatting, so 12.9 shows as
            // 12.
            String finalText = String.format(getString(R.string.section_apps_disclaimer1), (long)factor);
            return Html.fromHtml(finalText);
        }
    };

    private final FactorTextView.FactorFormatter mSummaryFactor2 = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            // Scales the fraction to a percentage and rounds half up: 0.456 becomes 45.6, plus 0.5
            // is 46.1, truncated to 46.
            String finalText = String.format(getString(R.string.section_apps_disclaimer2), (long)((factor * 100) + 0.5f));
            return Html.fromHtml(finalText);
        }
    };

    private final FactorTextView.FactorFormatter mAppSize = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";
            Context context = getActivity();
            if (context != null) {
                // Uses short formatting with spaces removed, so a size reads compactly, for
                // example 1.2GB. With no activity the text is empty.
                String size = Formatter.formatShortFileSize(context, (long) factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_apps_app_size), size);
            }
            return Html.fromHtml(finalText);
        }
    };

    private final FactorTextView.FactorFormatter mOtherSize = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";
            Context context = getActivity();
            if (context != null) {
                String size = Formatter.formatShortFileSize(context, (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_apps_other_size), size);
            }
            return Html.fromHtml(finalText);
        }
    };

    private final FactorTextView.FactorFormatter mTotalSize = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";
            Context context = getActivity();
            if (context != null) {
                // Unlike the apps and other labels, free space uses the full formatter and keeps
                // its spaces.
                String size = Formatter.formatFileSize(context, (long)factor);
                finalText = String.format(getString(R.string.section_apps_total_size), size);
            }
            return Html.fromHtml(finalText);
        }
    };
}
