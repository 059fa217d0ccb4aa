/*
 * Builds and posts one post notification; subclasses supply its intents, icon, colour, title,
 * bitmap, throttle interval and stored last-shown time. showNotification first throttles against
 * that stored time. It then builds a notification that opens the content intent, expands to a big
 * picture when a bitmap is given, and may carry a delete intent aimed at a service. The time is
 * recorded only after posting, and the boolean result tells NotifyPostFunc whether anything was
 * shown.
 */
package com.lordavio.board.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.lordavio.board.domain.model.NotifiedPost;

public abstract class Notifier {

  protected abstract Intent createDeleteIntent(Context context, NotifiedPost post);

  protected abstract Intent createContentIntent(Context context, NotifiedPost post);

  protected abstract void onThrottled(Context context);

  protected abstract long getMinInterval();

  protected abstract long getLastNotificationTime(Context context);

  protected abstract void setLastNotificationTime(Context context, long time);

  protected abstract int getSmallIcon();

  protected abstract int getColor2(Context context);

  protected abstract String getTitle(Context context);

  protected abstract int getNotificationId();

  protected abstract Bitmap loadBitmap(Context context, NotifiedPost post);

  public boolean showNotification(Context context, NotifiedPost post, Bitmap bitmap) {
    long lastTime = getLastNotificationTime(context);
    long currentTime = System.currentTimeMillis();
    // Example: min interval 60000, last time 1000000, now 1030000: 30000 < 60000, so onThrottled
    // runs and nothing is posted or recorded.
    if (currentTime - lastTime < getMinInterval()) {
      // Too soon since the last notification
      onThrottled(context);
      return false;
    }

    // Fixed request code 4444 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
    // extras, so tapping opens the latest post.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 4444,
        createContentIntent(context, post), PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context).setSmallIcon(
        getSmallIcon()).setColor(getColor2(context))
        .setContentTitle(getTitle(context))
        .setContentText(post.getTitle())
        .setContentIntent(contentIntent)
        .setAutoCancel(true);

    // With a null bitmap the notification stays in its plain collapsed form.
    if (bitmap != null) {
      NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(post.getTitle());
      notBuilder.setStyle(bigPictureStyle);
    }

    Intent dismissIntent = createDeleteIntent(context, post);
    if (dismissIntent != null) {
      // A null delete intent leaves the notification without a delete action.
      notBuilder.setDeleteIntent(
          PendingIntent.getService(context, 4444, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // The same id every time, so a new post replaces the previous notification instead of stacking
    // beside it.
    notificationManager.notify(getNotificationId(), notBuilder.build());
    setLastNotificationTime(context, System.currentTimeMillis());
    return true;
  }
}
