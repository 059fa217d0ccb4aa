/*
 * Builds the contents of a custom notification layout from one score that blends the performance
 * and memory values passed to the constructor. The constructor reads a weight and two thresholds
 * from integer resources and computes the score once. Every later choice compares that same score
 * against the two thresholds: the status color, the status text, the button label, and which click
 * intents to attach. bindViews is the entry point that pushes all of these into the RemoteViews.
 */
package com.mitavio.booster.monitor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.widget.RemoteViews;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.loading.LoadingActivity;

/**
 * This notification type shows a status color and text derived from a weighted score of performance and memory,
 * plus an action button that either opens the cache action or the loading screen.
 */
class SimplePerformanceNotification extends NotificationContent {

    /**
     * Weighted average of performance and memory, computed once during construction and never
     * changed afterwards.
     */
    private float performanceScore;

    /**
     * A score at or above this but below excellentThreshold is medium; anything lower is low.
     */
    private float mediumThreshold;

    /**
     * A score at or above this is excellent; readThresholds requires it to be strictly greater
     * than mediumThreshold.
     */
    private float excellentThreshold;


    SimplePerformanceNotification(Context context, float performance, float memory) {
        super(context, performance, memory);

        // Runs after super so that the inherited context, performance and memory fields it reads
        // are already set.
        initialize();
    }

    private void initialize() {
        readPerformanceWeight();
        readThresholds();
    }


    private void readPerformanceWeight() {
        int weight = context.getResources().getInteger(R.integer.notification_simple_performance_weight);
        // Rejects weights outside 0 to 100 inclusive so the memory weight 100 - weight is never
        // negative; 0 makes the score pure memory and 100 pure performance.
        if (weight > 100 || weight < 0) throw new IllegalArgumentException("Performance weight can't be greater than 100%");
        computeScore(weight, 100 - weight);
    }

    private void computeScore(int wPerformance, int wMemory) {
        // This is a weighted average because the two weights sum to 100; for example weight 70,
        // performance 80 and memory 50 give (5600 + 1500) / 100 = 71.0.
        performanceScore = (wPerformance * performance + wMemory * memory) / 100.0f;
    }

    private void readThresholds() {
        mediumThreshold = context.getResources().getInteger(R.integer.notification_simple_medium_threshold);
        excellentThreshold = context.getResources().getInteger(R.integer.notification_simple_excellent_threshold);
        // Equal thresholds are rejected too, since the medium band would then be empty.
        if (mediumThreshold >= excellentThreshold) {
            throw new IllegalArgumentException("notification_simple_medium_threshold can't be greater than "
                    + "notification_simple_excellent_threshold");
        }
    }

    @Override
    public void bindViews(RemoteViews view) {

        // Set image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the vector drawable can be set by resource id directly.
            view.setImageViewResource(R.id.notification_simple_icon, R.drawable.ic_notification_simple);
        } else {
            // Older platforms need the vector rasterized: it is inflated with the compat loader,
            // drawn onto an ARGB bitmap at its intrinsic size, and the bitmap is sent to the
            // RemoteViews; if inflation returns null the icon is left unset.
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_notification_simple, null);
            if (drawable != null) {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                view.setImageViewBitmap(R.id.notification_simple_icon, bitmap);
            }
        }

        // Set status view
        view.setImageViewResource(R.id.notification_simple_status, getStatusColor());
        // The status text uses the same three bands as the color set just above, so the two always
        // agree.
        view.setTextViewText(R.id.notification_simple_text, getStatusText());

        view.setTextViewText(R.id.notification_simple_action, getActionText());

        // Tapping the body always opens the loading screen, while the action button may open a
        // different target (see createActionIntent).
        view.setOnClickPendingIntent(R.id.notification_simple_container, createContentIntent());
        view.setOnClickPendingIntent(R.id.notification_simple_action, createActionIntent());
    }


    @Override
    public int getLayoutId() {
        return R.layout.notification_bar_simple;
    }

    private PendingIntent createContentIntent() {
        String tag = "bad";
        // The tag names the band; with thresholds 40 and 80, a score of 71 gives "average", 80
        // gives "good" and 39.9 gives "bad".
        if (performanceScore >= excellentThreshold) {
            tag = "good";
        } else if (performanceScore >= mediumThreshold) {
            tag = "average";
        }
        Intent startIntent = LoadingActivity.createIntent(context, tag);
        return PendingIntent.getActivity(context, 0, startIntent, 0);
    }

    private PendingIntent createActionIntent() {
        // Below excellent, the button fires ACTION_VIEW on the fixed cache action URI; at
        // excellent it reuses the same intent as the notification body.
        if (performanceScore < excellentThreshold) {
            Intent cleanIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tb://app.publisher.example/action/cache"));
            return PendingIntent.getActivity(context, 0, cleanIntent, 0);
        }

        return createContentIntent();
    }

    private CharSequence getActionText() {
        int text;
        // There are only two labels: boost for anything below excellent, which matches the cache
        // intent that createActionIntent picks in that case.
        if (performanceScore >= excellentThreshold) {
            text = R.string.notification_simple_button_excellent;
        } else {
            text = R.string.notification_simple_button_boost;
        }
        return context.getString(text);
    }

    private CharSequence getStatusText() {
        int text;
        if (performanceScore >= excellentThreshold) {
            text = R.string.notification_simple_status_excellent;
        } else if (performanceScore >= mediumThreshold) {
            text = R.string.notification_simple_status_medium;
        } else {
            text = R.string.notification_simple_status_low;
        }
        return context.getString(text);
    }

    /**
     * Returns a color resource id, which bindViews passes as an image resource for the status
     * view.
     */
    private int getStatusColor() {
        int color;
        if (performanceScore >= excellentThreshold) {
            color = R.color.green_mark;
        } else if (performanceScore >= mediumThreshold) {
            color = R.color.yellow_mark;
        } else {
            color = R.color.red_mark;
        }
        return color;
    }
}
