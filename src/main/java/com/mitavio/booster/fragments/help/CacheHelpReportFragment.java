/*
 * Fills a cache-cleanup report screen from four values passed in as fragment arguments. After view
 * binding, initViews first applies the fonts: bold for the header and light for the prompts and
 * values. It then writes the values: the three byte counts as compact sizes, and the performance
 * average as a rounded whole percent. The arguments and the views must both be in place before
 * initViews runs, because every step reads them.
 */
package com.mitavio.booster.fragments.help;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_cache_help_report)
public class CacheHelpReportFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.last_report)
    protected TextView mLastReport;

    @ViewById(R.id.recovered_today_prompt)
    protected TextView mTodayPrompt;

    @ViewById(R.id.recovered_month_prompt)
    protected TextView mMonthPrompt;

    @ViewById(R.id.recovered_total_prompt)
    protected TextView mTotalPrompt;

    @ViewById(R.id.performance_factor_prompt)
    protected TextView mPerformanceFactorPrompt;

    @ViewById(R.id.recovered_today)
    protected TextView mToday;

    @ViewById(R.id.recovered_month)
    protected TextView mMonth;

    @ViewById(R.id.recovered_total)
    protected TextView mTotal;

    @ViewById(R.id.performance_factor)
    protected TextView mPerformanceFactor;

    /**
     * Treated as a byte count: initValues passes it to Formatter.formatShortFileSize. An argument
     * that was never supplied leaves it at 0, which shows as a zero size.
     */
    @FragmentArg
    protected long recoveredToday;

    @FragmentArg
    protected long recoveredMonth;

    @FragmentArg
    protected long recoveredTotal;

    /**
     * Read as a percentage value and shown rounded to a whole number, not scaled.
     */
    @FragmentArg
    protected float performanceAverage;

    @AfterViews
    protected void initViews() {
        // Fonts come first, but the two steps are independent; each needs only the bound views.
        initFonts();
        initValues();
    }

    private void initFonts() {
        Typeface boldFont = mMainApp.getTypefaceFromAssets("Roboto-Bold.ttf");
        Typeface lightFont = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");

        mLastReport.setTypeface(boldFont);

        mTodayPrompt.setTypeface(lightFont);
        mMonthPrompt.setTypeface(lightFont);
        mTotalPrompt.setTypeface(lightFont);
        mPerformanceFactorPrompt.setTypeface(lightFont);

        mToday.setTypeface(lightFont);
        mMonth.setTypeface(lightFont);
        mTotal.setTypeface(lightFont);
        mPerformanceFactor.setTypeface(lightFont);
    }

    private void initValues() {
        // With no attached activity there is no Context to format with, so every value view keeps
        // its layout text.
        Context context = getActivity();
        if (context != null) {
            // formatShortFileSize yields text such as "1.5 MB" in the device locale; removing the
            // space gives "1.5MB" so it fits the compact field.
            mToday.setText(Formatter.formatShortFileSize(context, recoveredToday).replace(" ", ""));
            mMonth.setText(Formatter.formatShortFileSize(context, recoveredMonth).replace(" ", ""));
            mTotal.setText(Formatter.formatShortFileSize(context, recoveredTotal).replace(" ", ""));
            // Adding 0.5 before the int cast rounds half up for non-negative values: 72.6 becomes
            // 73.1, then 73, while 72.4 becomes 72.9, then 72. The cast truncates toward zero.
            mPerformanceFactor.setText(String.valueOf((int) (performanceAverage + 0.5f)) + "%");
        }
    }

}
