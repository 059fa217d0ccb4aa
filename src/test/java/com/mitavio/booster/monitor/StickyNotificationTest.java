package com.mitavio.booster.monitor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.services.StartedServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system monitor notification, fed the way the junk and memory tasks feed it. Its figures are
 * drawn into bitmaps, so the test runs with real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickyNotificationTest {

    @Test
    public void advancedNotificationShowsTheFiguresItWasSent() throws Exception {
        Context app = AppDriver.app();
        // The user picked the advanced style in the settings.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_sticky_notification_type", "0").apply();

        // Memory first: a performance without a memory figure makes the service measure the memory
        // itself, which Robolectric's ActivityManager cannot.
        StickyNotificationService.sendMemory(app, 40f, 100 << 20, 400 << 20, 1000 << 20);
        StickyNotificationService.sendPerformance(app, 75f, 3 << 20);
        StartedServices.run();

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(75, barLevel(shown, R.id.performance_bar), 2.5);
        assertEquals(40, barLevel(shown, R.id.memory_bar), 2.5);
        // Manual boost, the default mode, shows auto boost as off.
        assertEquals("Auto boost off", ((TextView) shown.findViewById(R.id.auto_boost_text)).getText().toString());
    }

    /** The percent a bar is filled to, to a pixel row: the rows below its top background colour. */
    private static double barLevel(View notification, int barId) {
        Bitmap bar = ((BitmapDrawable) ((ImageView) notification.findViewById(barId)).getDrawable()).getBitmap();
        int top = 0;
        while (top < bar.getHeight() && bar.getPixel(0, top) == bar.getPixel(0, 0)) {
            top++;
        }
        return 100.0 * (bar.getHeight() - top) / bar.getHeight();
    }
}
