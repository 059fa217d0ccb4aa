/*
 * Runs app-list queries on the IntentService worker thread. startQuery sends an intent carrying
 * ACTION_QUERY and a progress flag. onCreate injects the TaskFactory, then onHandleIntent asks it
 * for a Task, keeps it in currentTask and runs it. Bound clients reach isQueryRunning through the
 * LocalBinder and read that field from another thread, which is why it is volatile.
 */
package com.mitavio.booster.core.apps;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mitavio.booster.Durations;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.Task;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.AppsModule;
import com.mitavio.booster.di.module.EvictionModule;
import com.mitavio.booster.presentation.application.MainApplication;

public class AppsService extends IntentService implements QueryStatus {

  static final String ACTION_QUERY = "com.mitavio.booster.core.apps.action.QUERY";

  static final String EXTRA_TRACK_PROGRESS =
      "com.mitavio.booster.core.apps.extra.TRACK_PROGRESS";

  private final LocalBinder<AppsService> binder = new LocalBinder<>(this);

  /**
   * Replaced on each handled intent, set to null when the factory returns none, and otherwise left
   * pointing at the last task; isQueryRunning relies on that task's own running flag.
   */
  volatile Task currentTask;

  TaskFactory taskFactory;

  public AppsService() {
    super(AppsService.class.getSimpleName());
  }

  public static void startQuery(Context context, boolean trackProgress) {
    Intent intent = createIntent(context);
    intent.setAction(ACTION_QUERY);
    intent.putExtra(EXTRA_TRACK_PROGRESS, trackProgress);
    context.startService(intent);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, AppsService.class);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    injectDependencies();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (taskFactory != null && intent != null) {
      // IntentService handles intents one at a time, so a new task replaces the previous one only
      // after it has returned.
      currentTask = taskFactory.createTask(this, intent.getAction(), intent.getExtras());
      if (currentTask != null) {
        currentTask.execute();
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean isQueryRunning() {
    return currentTask != null
        && ACTION_QUERY.equals(currentTask.getName())
        && currentTask.isRunning();
  }

  private void injectDependencies() {
    getAppComponent().createServiceSubcomponent(new AppsModule(), new EvictionModule(Durations.sevenDays))
        .inject(this);
  }

  private AppComponent getAppComponent() {
    return ((MainApplication) getApplicationContext()).getAppComponent();
  }
}
