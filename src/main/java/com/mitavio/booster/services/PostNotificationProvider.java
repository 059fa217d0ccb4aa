/*
 * Supplies the values and hooks that a Notifier subclass overrides for post notifications: a fixed
 * id, the app's primary color and icon, a title, a large icon fetched from the post's image URL,
 * and intents that open PostActivity or discard the post by its slug. It keeps its own last-shown
 * time in a private preferences file and logs an analytics event in onThrottled; when these run is
 * up to Notifier.
 */
package com.mitavio.booster.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.mitavio.booster.Durations;
import com.mitavio.booster.R;
import com.mitavio.booster.mvp.post.PostActivity;
import com.squareup.picasso.Picasso;
import com.lordavio.analytics.Analytics;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.service.BoardService;
import com.lordavio.board.service.Notifier;

import java.io.IOException;

public class PostNotificationProvider extends Notifier {

    @Override
    protected int getNotificationId() {
        return 4;
    }

    @Override
    protected int getColor2(Context context) {
        return context.getResources().getColor(R.color.primary);
    }

    @Override
    protected int getSmallIcon() {
        return R.drawable.ic_notify;
    }

    @Override
    protected Bitmap loadBitmap(Context context, NotifiedPost post) {
        Bitmap largeIcon = null;
        try {
            // Picasso's get() loads synchronously, blocking the calling thread until the image
            // arrives or fails.
            Bitmap bitmap = Picasso.with(context).load(post.getImageUrl()).get();
            largeIcon = bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return largeIcon;
    }

    @Override
    protected Intent createContentIntent(Context context, NotifiedPost post) {
        return PostActivity.createIntent(context, post, true, true, true);
    }

    @Override
    protected Intent createDeleteIntent(Context context, NotifiedPost post) {
        // The discard intent targets BoardServiceImpl and carries only the post slug to identify
        // the post.
        return BoardService.createDiscardIntent(context, BoardServiceImpl.class, post.getSlug());
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.tips_notification_title);
    }

    @Override
    protected long getLastNotificationTime(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Returns 0 when no date has been saved yet. File name and
        // key must match setLastNotificationTime.
        SharedPreferences prefs = context.getSharedPreferences("post_notification", 0);
        return prefs.getLong("post_notification_date", 0);
    }

    @Override
    protected void setLastNotificationTime(Context context, long now) {
        // apply() makes the new value visible to getLastNotificationTime at once and writes the
        // file in the background.
        context.getSharedPreferences("post_notification", 0).edit().putLong("post_notification_date", now).apply();
    }

    @Override
    protected long getMinInterval() {
        return Durations.twoDays;
    }

    @Override
    protected void onThrottled(Context context) {
        Analytics.trackEvent(context, "board_notification", "not_shown_notification");
    }

}
