/*
 * Background IntentService that runs board work from four actions built by its static helpers:
 * fetching posts, showing a post notification, arming a repeating alarm that requests
 * notifications, and tracking a dismissed notification. onHandleIntent calls the subclass's
 * prepare() and then dispatches on the action string. Fetch results are announced as a
 * DATA_FETCHED broadcast with a DATA_READY flag. The notification path chains the
 * next-notification use case, bitmap loading, notifying and a visibility check.
 * BoardServiceInjector sets the use cases, scheduler and notifier; subclasses supply the service
 * class, the enabled switch and both discard hooks.
 */
package com.lordavio.board.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.board.domain.usecase.NextNotificationUseCase;
import com.lordavio.board.domain.usecase.PostVisibilityUseCase;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;

public abstract class BoardService extends IntentService
    implements NotifyPostFunc.DiscardCallback {
  /**
   * Package-private so BoardServiceInjector, in the same package, can assign these fields.
   */
  Lazy<FetchPostsUseCase> fetchPostsUseCase;
  Lazy<NextNotificationUseCase> notificationUseCase;
  Lazy<PostVisibilityUseCase> visibilityUseCase;
  CallScheduler scheduler;
  Notifier notifier;

  public BoardService() {
    super("BoardService");
  }

  public static void startFetchData(Context context, Class<? extends BoardService> cls) {
    Intent intent = new Intent(context, cls);
    intent.setAction("com.lordavio.board.service.action.FETCH_DATA");
    context.startService(intent);
  }

  /**
   * minElapse reaches the next-notification use case; passing -1 makes onHandleIntent drop the
   * request, as if the extra were absent.
   */
  public static void requestPostNotification(Context context,
      Class<? extends BoardService> cls, long minElapse) {
    Intent intent = new Intent(context, cls);
    intent.setAction("com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION");
    intent.putExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", minElapse);
    context.startService(intent);
  }

  /**
   * interval becomes both the first delay and the repeat period of the alarm armed in
   * scheduleNotification.
   */
  public static void scheduleRequest(Context context,
      Class<? extends BoardService> cls, long minElapse, long interval) {
    Intent intent = new Intent(context, cls);
    intent.setAction("com.lordavio.board.service.action.SCHEDULE_REQUEST");
    intent.putExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", minElapse);
    intent.putExtra("com.lordavio.board.service.extra.SCHEDULE_DELAY", interval);
    context.startService(intent);
  }

  /**
   * Only builds the intent; when it is sent later, onHandleIntent routes it to trackDiscard.
   */
  public static Intent createDiscardIntent(Context context,
      Class<? extends BoardService> cls, String slug) {
    Intent intent = new Intent(context, cls);
    intent.setAction("com.lordavio.board.service.action.TRACK_DISCARD_NOTIFICATION");
    intent.putExtra("com.lordavio.board.service.extra.SLUG", slug);
    return intent;
  }

  @Override
  protected void onHandleIntent(Intent workIntent) {
    // prepare() runs for every intent, even a null one, before any action reads the injected
    // fields.
    prepare();
    if (workIntent != null) {
      final String action = workIntent.getAction();
      if (action.equals("com.lordavio.board.service.action.FETCH_DATA")) {
        fetchData();
      } else if (action.equals("com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION")) {
        final long minTimeElapse =
            workIntent.getLongExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", -1);
        if (minTimeElapse != -1) {
          notifyPost(minTimeElapse);
        }
      } else if (action.equals("com.lordavio.board.service.action.SCHEDULE_REQUEST")) {
        final long minTimeElapse =
            workIntent.getLongExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", -1);
        final long interimTimeElapse =
            workIntent.getLongExtra("com.lordavio.board.service.extra.SCHEDULE_DELAY", -1);
        // Both extras are required; if either is missing (default -1) no alarm is armed.
        if (minTimeElapse != -1 && interimTimeElapse != -1) {
          scheduleNotification(minTimeElapse, interimTimeElapse);
        }
      } else if (action.equals("com.lordavio.board.service.action.TRACK_DISCARD_NOTIFICATION")) {
        final String slug = workIntent.getStringExtra("com.lordavio.board.service.extra.SLUG");
        handleDiscard(slug);
      }
    }
  }

  private void fetchData() {
    // The subscriber calls through to PostSubscriber and then broadcasts true on completion or
    // false on error, so listeners learn of both outcomes.
    scheduler.schedule(fetchPostsUseCase.get()
        .toObservable(null), new PostSubscriber() {
      @Override
      public void onCompleted() {
        super.onCompleted();
        Intent broadcastIntent = new Intent("com.lordavio.board.broadcast.action.DATA_FETCHED");
        broadcastIntent.putExtra("com.lordavio.board.broadcast.extra.DATA_READY", true);
        BoardService.this.sendBroadcast(broadcastIntent);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        Intent broadcastIntent = new Intent("com.lordavio.board.broadcast.action.DATA_FETCHED");
        broadcastIntent.putExtra("com.lordavio.board.broadcast.extra.DATA_READY", false);
        BoardService.this.sendBroadcast(broadcastIntent);
      }
    });
  }

  private void notifyPost(long minTimeElapse) {
    // When disabled, nothing is subscribed. Otherwise each post is paired with its bitmap, then
    // shown, which may call onDiscard, then checked for visibility; flatMap flattens the Boolean
    // observable that PostVisibilityFunc returns.
    if (isEnabled()) {
      scheduler.schedule(notificationUseCase.get()
          .toObservable(Long.valueOf(minTimeElapse))
          .map(new PostBitmapFunc(this, notifier))
          .map(new NotifyPostFunc(this, notifier, this))
          .flatMap(new PostVisibilityFunc(visibilityUseCase.get())), new PostSubscriber<>());
    }
  }

  private void scheduleNotification(long minTimeElapse, long interimDelay) {
    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    if (alarmManager != null) {
      Intent alarmIntent = new Intent(this, getServiceClass());
      alarmIntent.setAction("com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION");
      alarmIntent.putExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", minTimeElapse);
      // FLAG_NO_CREATE only looks up an existing PendingIntent for request code 1 and this intent;
      // if one exists the alarm is already armed and is left alone. Matching ignores extras, so a
      // new minTimeElapse does not replace an armed one.
      PendingIntent doNotExistIntent = PendingIntent.getService(this, 1, alarmIntent,
          PendingIntent.FLAG_NO_CREATE);
      if (doNotExistIntent == null) {
        PendingIntent intent = PendingIntent.getService(this, 1, alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        if (intent != null) {
          // RTC counts wall-clock time and does not wake the device. Example: interimDelay 3600000
          // fires first one hour from now, then every hour.
          alarmManager.setRepeating(
              AlarmManager.RTC,
              System.currentTimeMillis() + interimDelay,
              interimDelay,
              intent
          );
        }
      }
    }
  }

  private void handleDiscard(String slug) {
    trackDiscard(slug);
  }

  /**
   * Called by NotifyPostFunc after a notification is shown, unlike handleDiscard, which answers
   * the TRACK_DISCARD_NOTIFICATION intent; the two lead to different hooks.
   */
  @Override
  public void onDiscard(String slug) {
    discard(slug);
  }

  protected abstract void prepare();

  protected abstract void discard(String slug);

  protected abstract Class<? extends BoardService> getServiceClass();

  protected abstract void trackDiscard(String slug);

  protected abstract boolean isEnabled();
}
