/*
 * Home screen that applies asset typefaces to its text views once they are bound, dims the header
 * and footer shadows, and offers two ways to leave. The analyze button and the illustration both
 * start MainActivity, finish the host activity and record a tracking event. The two click handlers
 * run the same steps and differ only in the action label they send.
 */
package com.mitavio.booster.fragments.home;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.tracking.TrackerManager;
import com.nineoldandroids.view.ViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_baseline)
public class HomeBaselineFragment extends Fragment {

    // Instances

    @App
    protected MainApplication mMainApp;

    // Views

    @ViewById(R.id.header_shadow)
    protected View mHeaderShadow;
    @ViewById(R.id.footer_shadow)
    protected View mFooterShadow;

    @ViewById(R.id.app_name)
    protected TextView mAppName;
    @ViewById(R.id.app_disclaimer)
    protected TextView mAppDisclaimer;
    @ViewById(R.id.app_description)
    protected TextView mAppDescription;
    @ViewById(R.id.analyze)
    protected TextView mAnalyze;

    // Fragment

    @AfterViews
    protected void initViews() {
        // AndroidAnnotations calls this after it has injected the @ViewById fields, so the views
        // used in both helpers are bound by now.
        initFonts();
        initAlphas();
    }

    // Initialization

    private void initFonts() {
        Typeface typeface1 = mMainApp.getTypefaceFromAssets("archive.ttf");
        Typeface typeface2 = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");
        Typeface typeface3 = mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf");
        // Only the app name gets the italic style; the other three views keep the default style of
        // their faces.
        mAppName.setTypeface(typeface1, Typeface.ITALIC);
        mAppDisclaimer.setTypeface(typeface2);
        mAppDescription.setTypeface(typeface3);
        mAnalyze.setTypeface(typeface2);
    }

    private void initAlphas() {
        // A 0.3 alpha dims both shadows; ViewHelper from NineOldAndroids sets alpha in a way that
        // also works on pre-Honeycomb devices.
        ViewHelper.setAlpha(mHeaderShadow, 0.3F);
        ViewHelper.setAlpha(mFooterShadow, 0.3F);
    }

    @Click(R.id.analyze)
    protected void onAnalyzeClicked() {
        Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached, so a late click does nothing
        // instead of starting an activity.
        if (activity != null) {
            MainActivity_.intent(this).start();
            // Finishing the host takes the home screen off the back stack, so pressing back in
            // MainActivity does not return here.
            activity.finish();

            // Track event
            TrackerManager.trackEvent(activity,
                    "home_activity",
                    "click_button");
        }
    }

    @Click(R.id.illustration)
    protected void onIllustrationClicked() {
        Activity activity = getActivity();
        // Same flow as the analyze button, tracked with the illustration action label.
        if (activity != null) {
            MainActivity_.intent(this).start();
            activity.finish();

            // Track event
            TrackerManager.trackEvent(activity,
                    "home_activity",
                    "click_illustration");
        }
    }
}
