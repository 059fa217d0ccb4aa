/*
 * Runs junk analyze and clean work on the IntentService worker thread, one intent at a time in
 * arrival order. The static start methods pack an action and boolean extras into an intent, and
 * onHandleIntent passes them to the injected TaskFactory, executes the returned Task2 and keeps it
 * in currentTask. Bound clients use the binder to call the status checks, which read currentTask,
 * and the getters, which read stored results. Injection in onCreate supplies the factory, and
 * without it intents are ignored.
 */
package com.mitavio.booster.core.junk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.junk.analyze.AnalyzeResultCache;
import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.core.junk.clean.JunkCleanResultStore;
import com.mitavio.booster.core.junk.clean.JunkCleanTask;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.CoreJunkModule;
import com.mitavio.booster.presentation.application.MainApplication;

/**
 * Service that runs the junk analyze and clean tasks.
 */
public class JunkService extends IntentService implements JunkServiceApi {

    /**
     * The action strings also serve as task names: the factory builds each task with the action as
     * its name argument, and isAnalyzing and isCleaning compare getName() against them.
     */
    static final String ACTION_ANALYZE = "com.mitavio.booster.core.junk.action.ANALYZE";
    static final String ACTION_CLEAN = "com.mitavio.booster.core.junk.action.CLEAN";

    static final String EXTRA_TRACK_PROGRESS =
            "com.mitavio.booster.core.junk.extra.TRACK_PROGRESS";
    static final String EXTRA_DISCARD_CACHED_RESULT =
            "com.mitavio.booster.core.junk.extra.DISCARD_CACHED_RESULT";
    static final String EXTRA_TRACK_EVENT = "com.mitavio.booster.core.junk.extra.TRACK_EVENT";

    private final LocalBinder<JunkService> binder = new LocalBinder<>(this);

    TaskFactory taskFactory;

    /**
     * Overwritten by every handled intent and never cleared, so a finished task stays here with
     * isRunning() false. It is volatile so that binder calls on other threads see the latest
     * assignment.
     */
    volatile Task2 currentTask;

    /**
     * Starts the service for analyze junk.
     *
     * @param discardCache whether use cached result, if present, or recalculate it right away
     */
    public static void startAnalyze(Context context, boolean trackProgress, boolean discardCache) {
        Intent intent = createIntent(context);
        intent.setAction(ACTION_ANALYZE);
        intent.putExtra(EXTRA_TRACK_PROGRESS, trackProgress);
        intent.putExtra(EXTRA_DISCARD_CACHED_RESULT, discardCache);
        context.startService(intent);
    }

    /**
     * Starts the service to clean the junk.
     *
     * If the service is already working, the clean runs after the queued work.
     *
     * @param context the app context
     * @param trackProgress whether the caller needs progress about the clean process
     * @param trackEvents whether the clean should be tracked as an event
     */
    public static void startClean(Context context, boolean trackProgress, boolean trackEvents) {
        Intent intent = createIntent(context);
        intent.setAction(ACTION_CLEAN);
        intent.putExtra(EXTRA_TRACK_PROGRESS, trackProgress);
        intent.putExtra(EXTRA_TRACK_EVENT, trackEvents);
        context.startService(intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, JunkService.class);
    }

    public JunkService() {
        super("JunkService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (taskFactory != null && intent != null) {
            // A task is built for each intent, and an action the factory does not know yields
            // null, so nothing runs.
            currentTask = (Task2) taskFactory.createTask(this, intent.getAction(), intent.getExtras());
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
    public boolean isAnalyzing() {
        // True only while the latest task is an analyze task that still reports running, so a
        // finished analysis or a clean task gives false.
        return currentTask != null && ACTION_ANALYZE.equals(currentTask.getName())
                && currentTask.isRunning();
    }

    @Override
    public boolean isCleaning() {
        return currentTask != null && ACTION_CLEAN.equals(currentTask.getName())
                && currentTask.isRunning();
    }

    @Override
    public AnalyzeTask.Result getCachedAnalyzeResult() {
        // Each call opens the stored preferences anew, so it reflects the latest save, and it
        // returns null once the cache is stale.
        return new AnalyzeResultCache(this).getCachedResult();
    }

    @Override
    public JunkCleanTask.CleanResult getCachedCleanResult() {
        return new JunkCleanResultStore(this).getLastResult();
    }

    private void injectDependencies() {
        getAppComponent().createJunkSubcomponent(new CoreJunkModule()).inject(this);
    }

    private AppComponent getAppComponent() {
        // Requires the application object to be MainApplication, otherwise the cast throws
        // ClassCastException.
        return ((MainApplication) getApplicationContext()).getAppComponent();
    }
}
