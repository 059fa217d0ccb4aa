/*
 * Shows a running total of the cache size found so far while a cache check is in progress. While
 * the fragment is started, it listens on the default EventBus for CheckCacheSizeEvent and adds
 * each event's size to mTotalCache. It then passes the new total to the FactorTextView, whose
 * formatter turns the number into the checking message with a compact size.
 */
package com.mitavio.booster.fragments.dashboard.cache;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.performance.events.CheckCacheSizeEvent;
import com.mitavio.booster.ui.FactorTextView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_cache_progress)
public class DashboardCacheProgressFragment extends Fragment {

    /**
     * Bytes summed over every event received. The field is private and nothing here resets it, so
     * the total keeps its earlier value across a stop and start.
     */
    private long mTotalCache = 0;

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.progress)
    protected FactorTextView mProgressView;

    private final FactorTextView.FactorFormatter mProgressFactor = new  FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            // Stays empty while the fragment has no activity, because getString needs an attached
            // fragment. In that case Html.fromHtml returns empty text.
            String finalText = "";

            final Context context =  getActivity();

            if (context!=null) {
                // Formats the size compactly and strips spaces, e.g. "1.5 MB" becomes "1.5MB". The
                // (long) cast drops any fraction of the factor.
                final String sizeString = Formatter.formatShortFileSize(context, (long)factor).replace(" ", "");
                finalText = String.format(getString(R.string.section_performance_checking), sizeString);
            }

            return Html.fromHtml(finalText);
        }
    };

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

    @AfterViews
    protected void initViews() {

        mProgressView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mProgressView.setFormatter(mProgressFactor);
    }

    void setProgressFactor(long currentSize) {

        // Skips the update if the view has not been bound yet.
        if (mProgressView!=null) {
            mProgressView.animateFactor(currentSize, 500);
        }
    }

    /**
     * EventBus calls this on the main thread, so the total and the view are only changed there.
     */
    public void onEventMainThread(CheckCacheSizeEvent event) {

        mTotalCache += event.getCacheSize();

        setProgressFactor(mTotalCache);
    }
}
