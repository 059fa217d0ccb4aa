/*
 * Home screen with a looping video from a bundled raw resource, plus a light typeface, two SVG
 * images and the continue button's text colours. Playback starts during view setup and again on
 * each onResume. A playback error hides the video and records a tracking event. Tapping the root
 * view or the continue button starts MainActivity and finishes the host activity.
 */
package com.mitavio.booster.fragments.home;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.ui.MinimalistButton;
import com.mitavio.booster.utils.ColorMixer;
import com.mitavio.booster.utils.SVGLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_video)
public class HomeVideoFragment extends Fragment {

    // Instances

    @App
    MainApplication mainApp;

    // Views

    @ViewById(R.id.video_view)
    VideoView videoView;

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
        initVideo();

        // A tap on any area not consumed by a child also continues, matching the continue button.
        View view = getView();
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The outer fragment reference is needed because this refers to the
                        // anonymous listener.
                        MainActivity_.intent(HomeVideoFragment.this).start();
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
        // Both SVGs use the same scale dimension, converted to pixels for the current display.
        lordavioBrand.setImageBitmap(SVGLoader.createBitmapFromSVG(getActivity(), R.raw.lordavio, getResources().getDimension(R.dimen.minimalist_svg_scale_factor)));
        rocketIcon.setImageBitmap(SVGLoader.createBitmapFromSVG(getActivity(), R.raw.rocket, getResources().getDimension(R.dimen.minimalist_svg_scale_factor)));
    }

    private void initButton() {
        final Resources resources = getResources();

        btnContinue.setTextColorNormal(Color.WHITE);
        // Normal text is white; the pressed colour mixes the two minimalist colours with weight
        // 0.5.
        btnContinue.setTextColorPressed(ColorMixer.mix(0.5F, resources.getColor(R.color.minimalist_color1), resources.getColor(R.color.minimalist_color2)));
    }

    private void initVideo() {
        // An android.resource URI that addresses the raw resource named splash by package name, so
        // the hard-coded package must match the app's package.
        String path = "android.resource://com.mitavio.booster/raw/splash";
        Uri uri = Uri.parse(path);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set here because the MediaPlayer is only handed over once it is
                // prepared.
                mp.setLooping(true);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Hide video view
                videoView.setVisibility(View.GONE);

                // Track event
                TrackerManager.trackEvent(getActivity(),
                        "home_activity",
                        "video_not_available");

                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });

        // Both listeners are set before the URI so they are in place when preparation begins.
        // start() before preparation only records that playback should begin once the video is
        // ready.
        videoView.setVideoURI(uri);
        videoView.start();
    }

    // Resume

    @Override
    public void onResume() {
        super.onResume();

        // Resumes playback when the fragment returns to the foreground. On the first resume the
        // video was already started from initViews, which runs before onResume.
        videoView.start();
    }

    // Interaction

    @Click(R.id.btn_continue)
    protected void onContinueClicked() {
        Activity activity = getActivity();
        // The null check ignores clicks after detach; otherwise the app moves to MainActivity and
        // this host is finished.
        if (activity != null) {
            MainActivity_.intent(this).start();
            activity.finish();
        }
    }
}
