/*
 * Tutorial home screen that pages through tutorial pages with a ViewPager and a circle indicator.
 * The fragment listens to scroll events and uses the fractional page position both to slide a
 * background and to fade in the continue button. initViewPager has to run before any scroll
 * callback, because the offset math reads the adapter's page count. The continue button starts
 * MainActivity and finishes the host.
 */
package com.mitavio.booster.fragments.home;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.adapters.HomeTutorialPagerAdapter;
import com.mitavio.booster.ui.MinimalistButton;
import com.mitavio.booster.ui.ViewPageBackground;
import com.mitavio.booster.utils.ColorMixer;
import com.mitavio.booster.utils.SVGLoader;
import com.nineoldandroids.view.ViewHelper;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_tutorial)
public class HomeTutorialFragment extends Fragment implements ViewPager.OnPageChangeListener {

    // Instances

    @App
    MainApplication mainApp;

    /**
     * Created in initViewPager and read on every scroll to get the page count; it stays null if no
     * activity was attached at that point.
     */
    HomeTutorialPagerAdapter adapter;

    // Views

    @ViewById(R.id.lordavio_brand)
    protected ImageView lordavioBrand;

    @ViewById(R.id.app_name)
    protected TextView appName;

    @ViewById(R.id.background)
    protected ViewPageBackground background;

    @ViewById(R.id.view_pager)
    protected ViewPager viewPager;
    @ViewById(R.id.view_pager_indicator)
    protected CirclePageIndicator vpIndicator;

    @ViewById(R.id.btn_continue)
    protected MinimalistButton btnContinue;

    // Fragment

    @AfterViews
    protected void initViews() {
        initFonts();
        initBitmaps();
        initViewPager();
        initButton();
    }

    // Initialization

    private void initFonts() {
        Typeface typeface = mainApp.getTypefaceFromAssets("Roboto-Light.ttf");
        appName.setTypeface(typeface);
    }

    private void initBitmaps() {
        lordavioBrand.setImageBitmap(SVGLoader.createBitmapFromSVG(getActivity(), R.raw.lordavio, getResources().getDimension(R.dimen.minimalist_svg_scale_factor)));
    }

    private void initViewPager() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            adapter = new HomeTutorialPagerAdapter(activity.getSupportFragmentManager());

            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(this);

            // The indicator follows the pager, and the fragment also registers as the indicator's
            // listener, so scroll callbacks keep reaching onPageScrolled.
            vpIndicator.setViewPager(viewPager);
            vpIndicator.setOnPageChangeListener(this);

            // Offset indicator margin
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vpIndicator.getLayoutParams();
            // Places the indicator just below the page title: its top margin is the title's top
            // margin plus the title height, so 16 px + 48 px gives 64 px. The cast assumes the
            // indicator's parent is a RelativeLayout.
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.tutorial_title_page_margin_top) + getResources().getDimensionPixelSize(R.dimen.tutorial_title_page_height);
            vpIndicator.setLayoutParams(params);
        }
    }

    private void initButton() {
        final Resources resources = getResources();
        btnContinue.setTextColorNormal(Color.WHITE);
        btnContinue.setTextColorPressed(ColorMixer.mix(0.5F, resources.getColor(R.color.minimalist_color1), resources.getColor(R.color.minimalist_color2)));
    }

    // Interaction

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a drag with the left page index and the fraction, from 0 to 1,
        // of the way to the next page.
        updateBackgroundPosition(position, positionOffset);
        updateButtonAlpha(position, positionOffset);
    }

    /**
     * Only scroll progress drives the UI, so selection and state changes need no handling.
     */
    @Override
    public void onPageSelected(int position) {
        // Empty
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Empty
    }

    @Click(R.id.btn_continue)
    protected void onContinueClicked() {
        Activity activity = getActivity();
        if (activity != null) {
            // Same exit as the other home screens: open MainActivity and remove this host from the
            // back stack.
            MainActivity_.intent(this).start();
            activity.finish();
        }
    }

    // Helper methods

    private void updateBackgroundPosition(int position, float positionOffset) {
        // position + offset gives a continuous page coordinate, and dividing by count − 1 maps the
        // first page to 0 and the last to 1. With 3 pages, halfway between pages 0 and 1 gives 0.5
        // / 2 = 0.25.
        background.setOffset((position + positionOffset) / (adapter.getCount() - 1));
    }

    private void updateButtonAlpha(int position, float positionOffset) {
        float alpha;
        // The button is hidden on page 0 and during the drag from 0 to 1. From page 1 to 2 the
        // alpha follows the offset, so 40% of the way gives 0.4, and from page 2 on it is fully
        // opaque.
        if (position < 1) {
            alpha = 0.0F;
        } else if (position == 1) {
            alpha = positionOffset;
        } else {
            alpha = 1.0F;
        }

        // At zero alpha the button is set INVISIBLE so it cannot be tapped while transparent; it
        // still keeps its layout space.
        btnContinue.setVisibility(alpha == 0.0F ? View.INVISIBLE : View.VISIBLE);

        ViewHelper.setAlpha(btnContinue, alpha);
    }
}
