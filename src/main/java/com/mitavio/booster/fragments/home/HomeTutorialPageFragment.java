/*
 * One tutorial page that receives two string resource ids as fragment arguments under the title
 * and message keys. After its views bind, it applies a light typeface and shows the resolved
 * strings, with the title upper-cased and in bold.
 */
package com.mitavio.booster.fragments.home;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_tutorial_page)
public class HomeTutorialPageFragment extends Fragment {

    // Instances

    @App
    MainApplication mainApp;

    // Constants

    private static final String TITLE_ARG = "title";
    private static final String MESSAGE_ARG = "message";

    // Arguments

    @FragmentArg(TITLE_ARG)
    protected int titleId;

    @FragmentArg(MESSAGE_ARG)
    protected int messageId;

    // Views

    @ViewById(R.id.title)
    protected TextView titleView;
    @ViewById(R.id.message)
    protected TextView messageView;

    // Fragment

    @AfterViews
    protected void initViews() {
        initFonts();
        initValues();
    }

    // Initialization

    private void initFonts() {
        Typeface typeface = mainApp.getTypefaceFromAssets("Roboto-Light.ttf");
        titleView.setTypeface(typeface, Typeface.BOLD);
        messageView.setTypeface(typeface);
    }

    private void initValues() {
        // Both ids must name string resources; an argument that was never set leaves the id at 0,
        // and getString throws for it. toUpperCase without a locale uses the device's default
        // locale.
        titleView.setText(getString(titleId).toUpperCase());
        messageView.setText(getString(messageId));
    }
}
