/*
 * Fills a memory-cleanup report screen from five long arguments. initViews runs after view
 * binding. It first sets the fonts: bold for the header, light for every prompt and value. It then
 * writes the values: three byte counts as compact sizes, and the killed-app and killed-service
 * counts as plain integers. Its subclass MemoryHelpReportFragment_ supplies the arguments,
 * mMainApp and the TextView fields before initViews is called.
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

@EFragment(R.layout.fragment_memory_help_report)
public class MemoryHelpReportFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.last_report)
    protected TextView mLastReport;

    @ViewById(R.id.total_memory_prompt)
    protected TextView mTotalMemoryPrompt;

    @ViewById(R.id.free_memory_prompt)
    protected TextView mFreeMemoryPrompt;

    @ViewById(R.id.recovered_memory_prompt)
    protected TextView mRecoveredMemoryPrompt;

    @ViewById(R.id.killed_apps_prompt)
    protected TextView mAppsKilledPrompt;

    @ViewById(R.id.killed_services_prompt)
    protected TextView mServicesKilledPrompt;

    @ViewById(R.id.total_memory)
    protected TextView mTotalMemory;

    @ViewById(R.id.free_memory)
    protected TextView mFreeMemory;

    @ViewById(R.id.recovered_memory)
    protected TextView mRecoveredMemory;

    @ViewById(R.id.killed_apps)
    protected TextView mAppsKilled;

    @ViewById(R.id.killed_services)
    protected TextView mServicesKilled;

    /**
     * The memory fields hold byte counts, because initValues formats them with
     * formatShortFileSize. A missing argument leaves the field at 0.
     */
    @FragmentArg
    protected long totalMemory;

    @FragmentArg
    protected long freeMemory;

    @FragmentArg
    protected long recoveredMemory;

    /**
     * Holds a count, not bytes, and is shown with String.valueOf; 3 displays as "3".
     */
    @FragmentArg
    protected long appsKilled;

    @FragmentArg
    protected long servicesKilled;

    @AfterViews
    protected void initViews() {
        // Both steps dereference the bound TextViews, so this must not run before binding.
        initFonts();
        initValues();
    }

    private void initFonts() {
        // Each call asks MainApplication for the asset typeface by file name; the two results are
        // shared across all the views below.
        Typeface boldFont = mMainApp.getTypefaceFromAssets("Roboto-Bold.ttf");
        Typeface lightFont = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");

        mLastReport.setTypeface(boldFont);

        mTotalMemoryPrompt.setTypeface(lightFont);
        mFreeMemoryPrompt.setTypeface(lightFont);
        mRecoveredMemoryPrompt.setTypeface(lightFont);
        mAppsKilledPrompt.setTypeface(lightFont);
        mServicesKilledPrompt.setTypeface(lightFont);

        mTotalMemory.setTypeface(lightFont);
        mFreeMemory.setTypeface(lightFont);
        mRecoveredMemory.setTypeface(lightFont);
        mAppsKilled.setTypeface(lightFont);
        mServicesKilled.setTypeface(lightFont);
    }

    private void initValues() {
        // Without an attached activity there is no Context for formatting, so the value views keep
        // their layout text.
        Context context = getActivity();
        if (context != null) {
            // A value such as 2147483648 formats to text like "2.00 GB"; the space is removed to
            // give "2.00GB".
            mTotalMemory.setText(Formatter.formatShortFileSize(context, totalMemory).replace(" ", ""));
            mFreeMemory.setText(Formatter.formatShortFileSize(context, freeMemory).replace(" ", ""));
            mRecoveredMemory.setText(Formatter.formatShortFileSize(context, recoveredMemory).replace(" ", ""));
            mAppsKilled.setText(String.valueOf(appsKilled));
            mServicesKilled.setText(String.valueOf(servicesKilled));
        }
    }

}
