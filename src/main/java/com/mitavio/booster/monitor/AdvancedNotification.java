/*
 * Fills the advanced sticky notification layout. Each percentage becomes two bitmaps set on image
 * views: a centred label with the rounded value, and a vertical bar. The auto boost row and the
 * two buttons get their text, icon and click intents. bindViews is the single entry point and
 * redraws every bitmap on each call.
 */
package com.mitavio.booster.monitor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.RemoteViews;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

public class AdvancedNotification extends NotificationContent {
    /**
     * Fill paint shared by the bar drawing. Its colour is overwritten before each rectangle, while
     * text uses a fresh paint per call.
     */
    private final Paint paint = new Paint();
    /**
     * Screen density in pixels per dp, used to turn every dp size below into pixels.
     */
    private final float density;
    /**
     * 0 shows auto boost as on; any other value, such as the 2 set by the service's toggle, shows
     * it as off.
     */
    private int autoBoostState;
    /**
     * True when auto management is unlocked. It decides whether tapping the auto boost row toggles
     * it through the service or opens the offers screen.
     */
    private boolean useServiceForAutoBoost;

    AdvancedNotification(Context context, float performance, float memory, int autoBoostState, boolean useServiceForAutoBoost) {
        super(context, performance, memory);
        paint.setStyle(Paint.Style.FILL);
        density = context.getResources().getDisplayMetrics().density;
        this.autoBoostState = autoBoostState;
        this.useServiceForAutoBoost = useServiceForAutoBoost;
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        // Performance is labelled with the junk files string and drawn in green, memory in blue;
        // both use the same drawing helpers.
        remoteViews.setImageViewBitmap(R.id.performance_factor_holder, createPercentBitmap(context.getString(R.string.notification_junk_files), performance));
        remoteViews.setImageViewBitmap(R.id.performance_bar, createBarBitmap(performance, R.color.green_bar, R.color.green_mark));

        remoteViews.setImageViewBitmap(R.id.memory_factor_holder, createPercentBitmap(context.getString(R.string.notification_memory), memory));
        remoteViews.setImageViewBitmap(R.id.memory_bar, createBarBitmap(memory, R.color.blue_bar, R.color.blue_mark));

        remoteViews.setTextViewText(R.id.auto_boost_text, autoBoostState == 0 ? context.getString(R.string.auto_boost_on) : context.getString(R.string.auto_boost_off));
        remoteViews.setImageViewResource(R.id.auto_boost_indicator, autoBoostState == 0 ? R.drawable.notification_sticky_auto_boost_indicator_on : R.drawable.notification_sticky_auto_boost_indicator_off);

        // Both activity intents use request code 0, but they stay separate pending intents because
        // they target different activities.
        remoteViews.setOnClickPendingIntent(R.id.btn_storage, createActivityIntent(2));
        remoteViews.setOnClickPendingIntent(R.id.btn_memory, createActivityIntent(1));
        remoteViews.setOnClickPendingIntent(R.id.auto_boost_container, createAutoBoostIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_bar_advanced;
    }

    /**
     * Draws an 8 by 48 dp bar filled from the bottom by value percent. For example, density 2 and
     * value 75 give a 16 by 96 px bitmap with y = 96 * 0.25 = 24. Rows 24 to 96 take the fill
     * colour, rows 24 to 26 the 1 dp mark, and rows above 24 the red background.
     */
    private Bitmap createBarBitmap(float value, int fillColor, int markColor) {
        float width = 8.0f * density;
        float height = 48.0f * density;
        float y = value != 100 ? height * (1 - (value / 100)) : 0;
        Bitmap result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);

        // The background shows above the fill; getBarColor makes it red unless the value is
        // exactly 100.
        canvas.drawColor(getBarColor(value));
        paint.setColor(context.getResources().getColor(fillColor));
        canvas.drawRect(0, y, width, height, paint);

        // A full bar gets no mark line; every other value gets a 1 dp line at the top of the fill.
        if (value != 100) {
            paint.setColor(context.getResources().getColor(markColor));
            canvas.drawRect(0, y, width, y + density, paint);
        }

        return result;
    }

    /**
     * Stacks a small centred title over the value and a smaller " %", drawn as one centred group.
     * For example, a title 40 px wide with value 30 and percent 12 gives width 42, x 0, and the
     * title at (42 - 40) / 2 = 1.
     */
    private Bitmap createPercentBitmap(String title, float value) {
        // Rounds to a whole number padded to three characters, so 7.6 becomes "  8" and the
        // padding widens the value bitmap.
        String valueText = String.format("%3.0f", value);
        Bitmap titleBitmap = createTextBitmap(title, FontAsset.ROBOTO_LIGHT, 8.0f, Color.rgb(255, 255, 255));
        Bitmap valueBitmap = createTextBitmap(valueText, FontAsset.ROBOTO_LIGHT, 18.0f, Color.rgb(255, 255, 255));
        Bitmap percentBitmap = createTextBitmap(" %", FontAsset.ROBOTO_LIGHT, 12.0f, Color.rgb(255, 255, 255));
        int valueWidth = valueBitmap.getWidth() + percentBitmap.getWidth();
        int width = Math.max(titleBitmap.getWidth(), valueWidth);
        int height = titleBitmap.getHeight() + valueBitmap.getHeight();
        int x = (width - valueWidth) / 2;

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(titleBitmap, (width - titleBitmap.getWidth()) / 2, 0, null);
        canvas.drawBitmap(valueBitmap, x, titleBitmap.getHeight(), null);
        // The bottom of the percent sign lines up with the bottom of the value bitmap, since both
        // end at height.
        canvas.drawBitmap(percentBitmap, x + valueBitmap.getWidth(), height - percentBitmap.getHeight(), null);

        return result;
    }

    /**
     * Sizes the bitmap to the text: width is the right edge of the measured text bounds, and
     * height is the text size rounded to whole pixels. For example, 8 dp at density 2 gives 16 px
     * with the baseline on row 15. Empty text gives width 0, which Bitmap.createBitmap rejects
     * with IllegalArgumentException.
     */
    private Bitmap createTextBitmap(String text, FontAsset fontAsset, float textSizeDp, int color) {
        float textSize = textSizeDp * density;
        Typeface typeface = TypefaceCache.getInstance().getTypeface(fontAsset);
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.right;
        int height = (int) (textSize + 0.5f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, 0, height - 1, textPaint);

        return result;
    }

    /**
     * Only the exact value 100 gets green; 99.9, for example, still shows red behind the fill.
     */
    private int getBarColor(float value) {
        return value != 100 ?
                context.getResources().getColor(R.color.red_bar) :
                context.getResources().getColor(R.color.green_bar);
    }


    private PendingIntent createActivityIntent(int id) {
        PendingIntent pendingIntent = null;

        // 2 opens the junk cleaner, 1 the memory manager
        switch (id) {
            case 2:
                Intent junkCleanerIntent = JunkActivity.createIntent(context, true, true);
                pendingIntent = PendingIntent.getActivity(context, 0, junkCleanerIntent, 0);
                break;
            case 1:
                Intent memoryManagerIntent = MemoryActivity.createIntent(context, true, true);
                pendingIntent = PendingIntent.getActivity(context, 0, memoryManagerIntent, 0);
                break;
        }

        return pendingIntent;
    }


    /**
     * When the flag is set, the tap reaches StickyNotificationService with the action it handles
     * by toggling the execution mode and reposting. This literal must stay equal to that service's
     * private ACTION_AUTO_BOOST_UPDATE_ICON. Otherwise the tap opens SpecialOffersActivity.
     */
    private PendingIntent createAutoBoostIntent() {
        PendingIntent pendingIntent;
        if (useServiceForAutoBoost) {
            Intent intent = new Intent(context, StickyNotificationService.class);
            intent.setAction("com.mitavio.booster.services.action.AUTO_BOOST_UPDATE_ICON");
            pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        } else {
            Intent autoBoostIntent = SpecialOffersActivity.createIntent(context, false, false);
            pendingIntent = PendingIntent.getActivity(context, 0, autoBoostIntent, 0);
        }
        return pendingIntent;
    }

}
