/*
 * Shows a running total of app storage found during a scan. Each ProgressEvent adds one app's
 * internal size to a counter, and the label animates to the new total, which is formatted as a
 * file size.
 */
package com.mitavio.booster.fragments.dashboard.apps;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.unused.events.ProgressEvent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_apps_progress)
public class DashboardAppsProgressFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.progress)
    protected FactorTextView mProgressView;

    /**
     * Starts at zero for each instance and only grows. Events posted while the fragment is stopped
     * are not counted, since the plain registration in onStart is not sticky.
     */
    private long mTotalStorage;

    @AfterViews
    protected void initViews() {
        mProgressView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mProgressView.setFormatter(mProgressFactor);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(ProgressEvent progressEvent) {
        mTotalStorage += progressEvent.getAppInfo().totalInternalSize();
        mProgressView.animateFactor(mTotalStorage, 500);
    }

    private final FactorTextView.FactorFormatter mProgressFactor = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            Context context = getActivity();
            String finalText = "";
            if (context != null) {
                // Spaces are stripped from the formatted size, so 1.5 MB becomes 1.5MB. When
                // detached, the label gets empty text.
                String size = Formatter.formatFileSize(context, (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_apps_checking), size);
            }
            return Html.fromHtml(finalText);
        }
    };
}
