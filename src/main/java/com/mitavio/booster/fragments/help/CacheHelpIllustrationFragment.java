/*
 * Shows an illustration screen for the cache help. Once the views are bound, the view with id
 * clean gets the condensed light font from the application's asset typefaces. A click on the view
 * with id help_button finishes the hosting activity, which closes the help screen.
 */
package com.mitavio.booster.fragments.help;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_cache_help_illustration)
public class CacheHelpIllustrationFragment extends Fragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.clean)
    protected TextView mButton;

    @AfterViews
    protected void initViews() {
        // Runs only after view binding, because it dereferences mButton.
        initFonts();
    }

    private void initFonts() {
        Typeface lightFont = mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf");
        mButton.setTypeface(lightFont);
    }

    @Click(R.id.help_button)
    protected void onCleanClicked() {
        // getActivity() is null once the fragment is detached, so the guard keeps a late click
        // from throwing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
