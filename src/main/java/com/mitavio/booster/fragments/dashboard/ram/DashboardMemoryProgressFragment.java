/*
 * Shows the memory that can be recovered while a RAM scan is running. While started, the fragment
 * receives ProgressEvent from the default EventBus and sends each event's recoverable value to the
 * FactorTextView. The view's formatter renders that value through the memory disclaimer string
 * with a compact size. Unlike the cache progress view, each event replaces the shown value instead
 * of adding to a total.
 */
package com.mitavio.booster.fragments.dashboard.ram;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.ram.events.ProgressEvent;
import com.mitavio.booster.ui.FactorTextView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_memory_progress)
public class DashboardMemoryProgressFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.progress)
    protected FactorTextView mProgressView;

    private final FactorTextView.FactorFormatter mProgressFactor = new  FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            String finalText = "";

            final Context context =  getActivity();

            // Without an activity, getString cannot be used, so the text stays empty.
            if (context!=null) {
                final String sizeString = Formatter.formatShortFileSize(context, (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_memory_disclaimer), sizeString);
            }

            return Html.fromHtml(finalText);
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @AfterViews
    protected void initViews() {

        mProgressView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mProgressView.setFormatter(mProgressFactor);
    }

    /**
     * EventBus calls onEvent on the thread that posted the event.
     */
    public void onEvent(ProgressEvent event) {

        mProgressView.animateFactor(event.getRecoverable(), 500);
    }
}
