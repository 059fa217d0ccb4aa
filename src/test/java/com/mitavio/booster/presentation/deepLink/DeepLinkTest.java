/*
 * Checks that links matched by the manifest's filters reach DeepLinkActivity, which hands each one
 * on to another screen and then closes. The helper open resolves a view intent through the package
 * manager, starts the matched activity and returns the intent that activity started. Each test
 * then checks that intent or starts it, and one also reads the promo code and segment the link
 * left in the app's storage.
 */
package com.mitavio.booster.presentation.deepLink;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links reach DeepLinkActivity through the manifest's filters; it starts the screen the link
 * names and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class DeepLinkTest {

    /** Opens the link as the system would and returns the intent of the screen it started. */
    private static Intent open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity matches the link's scheme, host and path against the declared filters;
        // when nothing matches it returns null, and the next line then throws.
        ResolveInfo target = AppDriver.app().getPackageManager().resolveActivity(intent, 0);
        // Making the intent explicit lets AppDriver.start build exactly the activity the filters
        // picked.
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity deepLink = AppDriver.start(intent);
        assertTrue(deepLink instanceof DeepLinkActivity);
        assertTrue(deepLink.isFinishing());
        return shadowOf(deepLink).getNextStartedActivity();
    }

    @Test
    public void actionCacheCleansJunk() {
        Intent next = open("tb://app.publisher.example/action/cache");
        assertEquals(JunkActivity.class.getName(), next.getComponent().getClassName());
        // The next screen's action must equal the one JunkActivity.createIntent gives with its
        // first flag set, so the link starts the same job as that intent.
        assertEquals(JunkActivity.createIntent(AppDriver.app(), true, false).getAction(), next.getAction());
    }

    @Test
    public void viewAppsOpensTheAppsScreen() throws Exception {
        // An https link with the same host is routed like the tb one.
        Intent next = open("https://app.publisher.example/view/apps");
        Activity apps = AppDriver.start(next);
        assertTrue(apps instanceof AppsActivity);
        AppDriver.picture(apps, "DeepLinkApps");
    }

    @Test
    public void promoCodeIsStoredAndTheLauncherOpens() {
        // The two path segments after promoCode are stored as the code and the segment, and the
        // link then goes to the app's launcher entry rather than a named screen.
        Intent next = open("tb://app.publisher.example/view/promoCode/SPRING5/friends");
        assertEquals(AppDriver.app().getPackageManager()
                .getLaunchIntentForPackage(AppDriver.app().getPackageName()).getComponent(), next.getComponent());
        assertEquals("SPRING5", AppDriver.app().getAppComponent().getInstalledAppStorage().getAppInvitePromoCode());
        assertEquals("friends", AppDriver.app().getAppComponent().getInstalledAppStorage().getAppInviteSegment());
    }

    @Test
    public void unknownTargetOpensTheMainScreen() {
        // A path the activity has no route for falls back to MainActivity.
        Intent next = open("tb://app.publisher.example/view/settings");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
