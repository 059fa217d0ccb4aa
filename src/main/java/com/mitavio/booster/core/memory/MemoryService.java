/*
 * Runs memory analyze and clean tasks one intent at a time on the IntentService worker thread.
 * startAnalyze and startClean encode the action and flags as an Intent, and onHandleIntent has the
 * injected TaskFactory turn it into a Task2 and executes it. The latest task stays in currentTask,
 * so clients bound through the LocalBinder can ask whether analysis or cleaning is running and
 * load the last stored results.
 */
package com.mitavio.booster.core.memory;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.memory.analyze.AnalyzeResultStore;
import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.clean.CleanResultStore;
import com.mitavio.booster.core.memory.clean.MemoryCleanTask;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.MemoryModule;
import com.mitavio.booster.presentation.application.MainApplication;

public class MemoryService extends IntentService implements MemoryServiceContract {

  TaskFactory taskRouter;

  /**
   * volatile because the worker thread writes it while the contract methods may read it from other
   * threads.
   */
  volatile Task2 currentTask;

  private final LocalBinder<MemoryService> binder = new LocalBinder<>(this);

  public MemoryService() {
    super("MemoryServiceComponent");
  }

  public static void startAnalyze(Context context, boolean trackProgress) {
    Intent intent = new Intent(context, MemoryService.class);
    intent.setAction(MemoryTaskRouter.ANALYZE);
    intent.putExtra(MemoryTaskRouter.EXTRA_TRACK_PROGRESS, trackProgress);
    context.startService(intent);
  }

  public static void startClean(Context context, boolean trackProgress, boolean trackEvent) {
    Intent intent = new Intent(context, MemoryService.class);
    intent.setAction(MemoryTaskRouter.CLEAN);
    intent.putExtra(MemoryTaskRouter.EXTRA_TRACK_PROGRESS, trackProgress);
    intent.putExtra(MemoryTaskRouter.EXTRA_TRACK_EVENT, trackEvent);
    context.startService(intent);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, MemoryService.class);
  }

  @Override public void onCreate() {
    super.onCreate();

    // taskRouter is null until this runs, and onHandleIntent skips intents while it is null.
    injectDependencies();
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (taskRouter != null && intent != null) {
      // An unknown action gives null, and nothing runs.
      currentTask = (Task2) taskRouter.createTask(this, intent.getAction(), intent.getExtras());

      if (currentTask != null) {
        currentTask.execute();
      }
    }
  }

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean isAnalyzing() {
    // Matched by task name, not type; a finished task stays in currentTask, so isRunning is what
    // tells a past task from a current one.
    return currentTask != null && MemoryTaskRouter.ANALYZE.equals(currentTask.getName()) && currentTask.isRunning();
  }

  @Override
  public boolean isCleaning() {
    return currentTask != null && MemoryTaskRouter.CLEAN.equals(currentTask.getName()) && currentTask.isRunning();
  }

  @Override public MemoryAnalyzeTask.AnalyzeResult createAnalyzer() {
    // A new store is built and loaded on every call; nothing is cached in the service.
    return new AnalyzeResultStore(this).load();
  }

  @Override
  public MemoryCleanTask.CleanResult createCleaner() {
    return new CleanResultStore(this).load();
  }

  private void injectDependencies() {
    getComponent().createPostSubcomponent(new MemoryModule()).inject(this);
  }

  private AppComponent getComponent() {
    return ((MainApplication) getApplicationContext()).getAppComponent();
  }
}
