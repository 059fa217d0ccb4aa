/*
 * Each test drives the app from a launch or from the dashboard, then checks which activity came up
 * and which cards it holds. launchWithInterstitial prepares the returning user and the remote
 * config defaults before any activity exists, so the values are in place when the splash reads
 * them. The pro test changes storage between that setup and the start for the same reason.
 */
package com.mitavio.booster.ads2;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;
import com.lordavio.ads.AdBannerEvent;
import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.presentation.loading.LoadingActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.AdCardView;
import com.sdk.config.RemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads from the app's start: the dashboard's ad card, the launch interstitial, and the conditions
 * that keep ads away (pro, the app in the background).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AdsTest {

    /** A returning user, with the remote config turning the launch interstitial on. */
    private static Intent launchWithInterstitial() {
        // The config defaults are all set before the intent is built, and every caller starts the
        // activity only after this returns.
        AppDriver.returningUser();
        Map<String, Object> config = new HashMap<>();
        config.put("show_loading_screen", 1);
        config.put("show_launch_interstitial", 1);
        config.put("enable_admob_interstitial", true);
        RemoteConfigManager.getInstance().setDefaults(config);
        // The package manager's launch intent, so the start goes through the activity the manifest
        // marks as the launcher, as a tap on the icon would.
        return AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
    }

    @Test
    public void theDashboardShowsTheLoadedAd() throws Exception {
        MainActivity main = AppDriver.openMain();

        assertNotNull(AppDriver.card(main, AdBannerEvent.class));
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.recyclerView);
        ViewGroup adCard = null;
        // Walks every attached child of the card list and keeps the last AdCardView. Only children
        // that are laid out are found, so the card must be on screen.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof AdCardView) {
                adCard = (ViewGroup) cards.getChildAt(i);
            }
        }
        // The banner is taken as the card's first child. The assertions after it fail if that
        // child is not an AdView or has no height.
        View banner = adCard.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        AppDriver.picture(main, "DashboardAd");
    }

    @Test
    public void theLaunchInterstitialShowsWhenTheRemoteConfigTurnsItOn() throws Exception {
        Activity shown = AppDriver.follow(AppDriver.start(launchWithInterstitial()));

        assertTrue(shown instanceof AdActivity);
        AppDriver.picture(shown, "LaunchInterstitial");
    }

    @Test
    public void aProUserSeesNoAds() {
        Intent launch = launchWithInterstitial();
        // Stored after the config but before the start, so the launch reads it. The config still
        // asks for the interstitial, so landing on MainActivity and not AdActivity is what proves
        // pro wins.
        AppDriver.app().getAppComponent().getInstalledAppStorage().setTurboBoosterPurchase(0);
        Activity shown = AppDriver.follow(AppDriver.start(launch));

        assertTrue(shown instanceof MainActivity);
        assertNull(AppDriver.card((MainActivity) shown, AdBannerEvent.class));
    }

    @Test
    public void leavingTheSplashBeforeTheAdLoadsKeepsItAway() {
        // Built by hand, not through AppDriver, so the lifecycle can be cut short at stop.
        ActivityController<LoadingActivity> splash =
                Robolectric.buildActivity(LoadingActivity.class, launchWithInterstitial());
        // The ad is requested as the splash opens; the user leaves before it arrives.
        splash.create().start().postCreate(null).resume().pause().stop();
        AppDriver.settle();

        // No activity may follow the stopped splash, neither the ad nor the main screen, yet the
        // splash still finishes.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }
}
