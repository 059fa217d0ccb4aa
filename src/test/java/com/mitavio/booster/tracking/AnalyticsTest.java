package com.mitavio.booster.tracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.batch.android.Batch;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mitavio.booster.AppDriver;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.MemoryCardView;
import com.mitavio.booster.util.RemoteConfigValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Analytics and Batch push as the app registers them at its start. The trackers are the SDK
 * stand-ins, which keep what they were given; they live for the whole test JVM, so each check looks
 * only at what arrived during the test.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void batchPushIsTrackedAndItsLandingMessageShowsOnTheMainScreen() throws Exception {
        AppDriver.returningUser();
        Bundle payload = new Bundle();
        payload.putString("com.batch", "{\"ld\":{\"title\":\"Summer tips\",\"body\":\"Free 1 GB in a minute\"}}");
        Intent push = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
        push.putExtra("batchPushPayload", payload);
        List<Map<String, String>> gaHits = ReflectionHelpers.getField(GoogleAnalytics.getInstance(AppDriver.app()), "localHits");
        List<String> batchEvents = ReflectionHelpers.getStaticField(Batch.User.class, "trackedEvents");
        List<Object> appsFlyerEvents = ReflectionHelpers.getField(AppsFlyerLib.getInstance(), "trackedEvents");
        List<Object> firebaseEvents = ReflectionHelpers.getField(FirebaseAnalytics.getInstance(AppDriver.app()), "events");
        int ga = gaHits.size(), batch = batchEvents.size(), appsFlyer = appsFlyerEvents.size(), firebase = firebaseEvents.size();

        Activity shown = AppDriver.follow(AppDriver.start(push));

        // The splash screen tracks the open with the trackers registered for it, GA with the
        // remote segment source as its custom dimension 2, and Batch.
        List<Map<String, String>> opens = hits(gaHits.subList(ga, gaHits.size()), "notification_marketing_open");
        assertEquals(1, opens.size());
        assertEquals("notification", opens.get(0).get("&ec"));
        assertEquals(RemoteConfigValues.getRemoteSegment(), opens.get(0).get("&cd2"));
        assertTrue(batchEvents.subList(batch, batchEvents.size()).contains("notification_marketing_open"));
        for (Object event : appsFlyerEvents.subList(appsFlyer, appsFlyerEvents.size())) {
            assertTrue(!"notification_marketing_open".equals(ReflectionHelpers.getField(event, "name")));
        }
        for (Object event : firebaseEvents.subList(firebase, firebaseEvents.size())) {
            assertTrue(!"notification_marketing_open".equals(ReflectionHelpers.getField(event, "name")));
        }

        // The landing message waits for the main screen and shows there.
        assertTrue(shown.toString(), shown instanceof MainActivity);
        DialogFragment landing = (DialogFragment) ((MainActivity) shown).getSupportFragmentManager()
                .findFragmentByTag("batch-landing");
        AlertDialog dialog = (AlertDialog) landing.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Free 1 GB in a minute",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // A dashboard card tap reaches GA once.
        ga = gaHits.size();
        AppDriver.card((MainActivity) shown, MemoryCardView.class).performClick();
        AppDriver.settle();
        assertEquals(1, hits(gaHits.subList(ga, gaHits.size()), "dashboard_memorycard_show").size());
    }

    /** The GA hits of the given event action. */
    private static List<Map<String, String>> hits(List<Map<String, String>> gaHits, String action) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> hit : gaHits) {
            if (action.equals(hit.get("&ea"))) {
                found.add(hit);
            }
        }
        return found;
    }
}
