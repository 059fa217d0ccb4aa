/*
 * Minimalist home screen that, once its views are bound, sets one light typeface, draws two SVG
 * resources into image views and sets the continue button's text colours. The root view, the icon
 * and the continue button all lead to the same exit: start MainActivity and finish the host
 * activity. No tracking event is sent on this screen.
 */
package com.mitavio.booster.fragments.home;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.ui.MinimalistButton;
import com.mitavio.booster.utils.ColorMixer;
import com.mitavio.booster.utils.SVGLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_minimalist)
public class HomeMinimalistFragment extends Fragment {

    // Instances

    @App
    MainApplication mainApp;

    // Views

    @ViewById(R.id.lordavio_brand)
    protected ImageView lordavioBrand;
    @ViewById(R.id.rocket_icon)
    protected ImageView rocketIcon;

    @ViewById(R.id.app_name)
    protected TextView appName;
    @ViewById(R.id.disclaimer)
    protected TextView appDisclaimer;

    @ViewById(R.id.btn_continue)
    protected MinimalistButton btnContinue;

    // Fragment

    @AfterViews
    protected void initViews() {
        initFonts();
        initBitmaps();
        initButton();

        // The root view gets its own listener, so a tap on any area that no child consumes also
        // continues to MainActivity.
        View view = getView();
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The outer fragment reference is needed here because this refers to the
                        // anonymous listener.
                        MainActivity_.intent(HomeMinimalistFragment.this).start();
                        activity.finish();
                    }
                }
            });
        }
    }

    // Initialization

    private void initFonts() {
        Typeface typeface = mainApp.getTypefaceFromAssets("Roboto-Light.ttf");
        appName.setTypeface(typeface);
        appDisclaimer.setTypeface(typeface);
        btnContinue.setTypeface(typeface);
    }

    private void initBitmaps() {
        // getDimension returns the scale factor converted to pixels for the current display, and
        // both images use the same factor so they stay in proportion.
        lordavioBrand.setImageBitmap(SVGLoader.createBitmapFromSVG(getActivity(), R.raw.lordavio, getResources().getDimension(R.dimen.minimalist_svg_scale_factor)));
        rocketIcon.setImageBitmap(SVGLoader.createBitmapFromSVG(getActivity(), R.raw.rocket, getResources().getDimension(R.dimen.minimalist_svg_scale_factor)));
    }

    private void initButton() {
        Resources resources = getResources();
        // Normal text is plain white, while the pressed state gets a colour between the two theme
        // colours.
        btnContinue.setTextColorNormal(Color.WHITE);
        // ColorMixer.mix receives the weight 0.5 and the two minimalist colours from resources to
        // build the pressed text colour.
        btnContinue.setTextColorPressed(ColorMixer.mix(0.5F, resources.getColor(R.color.minimalist_color1), resources.getColor(R.color.minimalist_color2)));
    }

    // User interaction

    @Click(R.id.icon)
    protected void onIconClicked() {
        Activity activity = getActivity();
        // The null check ignores clicks that arrive after the fragment is detached.
        if (activity != null) {
            MainActivity_.intent(this).start();
            activity.finish();
        }
    }

    /**
     * Same exit as the icon and the root view.
     */
    @Click(R.id.btn_continue)
    protected void onContinueClicked() {
        Activity activity = getActivity();
        if (activity != null) {
            MainActivity_.intent(this).start();
            activity.finish();
        }
    }
}
