/*
 * Shows a memory help screen with a header icon, styled title and messages, and one of two
 * fragments in the extra content area. When the layout's views are bound, initViews draws the
 * icon, sets the fonts, then picks the fragment from the showReport extra. The report fragment
 * receives the memory figures and kill counts exactly as they arrived in the intent. Closing the
 * screen just finishes the activity.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableFragmentActivity;
import com.mitavio.booster.fragments.help.MemoryHelpIllustrationFragment_;
import com.mitavio.booster.fragments.help.MemoryHelpReportFragment_;
import com.mitavio.booster.utils.SVGLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_memory_help)
public class MemoryHelpActivity extends TrackeableFragmentActivity {

    /**
     * Injected application instance, used here only to load the bold and light typefaces from
     * assets.
     */
    @App
    protected MainApplication mMainApp;

    /**
     * The memory figures and kill counts below are read only by initReport, which copies them into
     * the report fragment's builder; when showReport is false they are ignored.
     */
    @Extra
    protected long totalMemory;
    @Extra
    protected long freeMemory;
    @Extra
    protected long recoveredMemory;
    @Extra
    protected int appsKilled;
    @Extra
    protected int servicesKilled;
    /**
     * Selects the content: true shows the report with the figures above, false shows the static
     * illustration.
     */
    @Extra
    protected boolean showReport;


    @ViewById(R.id.header_icon)
    protected ImageView mHeaderIcon;
    @ViewById(R.id.message1)
    protected TextView mMessage1;
    @ViewById(R.id.message2)
    protected TextView mMessage2;
    @ViewById(R.id.title)
    protected TextView mTitle;

    @AfterViews
    protected void initViews() {
        initHeaderIcon();
        initFonts();
        if (showReport) {
            initReport();
        } else {
            initIllustration();
        }
    }

    /**
     * The icon is drawn from an SVG resource into a square bitmap whose side is the
     * header_icon_size dimension, already converted to pixels by getDimension.
     */
    private void initHeaderIcon() {
        float iconSize = getResources().getDimension(R.dimen.header_icon_size);
        mHeaderIcon.setImageBitmap(SVGLoader.createBitmapFromSVG(this, R.raw.ram_icon, iconSize, iconSize));
    }

    private void initFonts() {
        final Typeface typefaceBold = mMainApp.getTypefaceFromAssets("Roboto-Bold.ttf");
        final Typeface typefaceLight = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");
        mTitle.setTypeface(typefaceBold);
        mMessage1.setTypeface(typefaceLight);
        mMessage2.setTypeface(typefaceLight);
    }

    /**
     * The fragment manager is null-checked before use; if it is null, nothing is added and the
     * content area stays empty.
     */
    private void initReport() {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            final Fragment fragment = MemoryHelpReportFragment_.builder()
                    .totalMemory(totalMemory)
                    .freeMemory(freeMemory)
                    .recoveredMemory(recoveredMemory)
                    .appsKilled(appsKilled)
                    .servicesKilled(servicesKilled)
                    .build();
            // replace, rather than add, removes whatever fragment already sits in extra_content,
            // so that container holds a single fragment.
            ft.replace(R.id.extra_content, fragment);
            ft.commit();
        }
    }

    private void initIllustration() {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            final Fragment fragment = MemoryHelpIllustrationFragment_.builder().build();
            ft.replace(R.id.extra_content, fragment);
            ft.commit();
        }
    }

    @Click(R.id.btn_close)
    protected void onCloseClicked() {
        finish();
    }
}
