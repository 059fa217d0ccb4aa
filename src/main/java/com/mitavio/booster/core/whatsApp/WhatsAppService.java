/*
 * Runs analysis tasks on an IntentService worker thread and exposes their status and stored
 * results to clients that bind to it. startAnalysis packs the action and two flags into an intent.
 * onHandleIntent asks the injected task factory for a task, keeps it as the current action and
 * executes it synchronously. onCreate injects the factory and the lazy store before any intent is
 * handled.
 */
package com.mitavio.booster.core.whatsApp;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mitavio.booster.Durations;
import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppResultLoader;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.AnalysisModule;
import com.mitavio.booster.di.module.WhatsAppModule;
import com.mitavio.booster.presentation.application.MainApplication;

import dagger.Lazy;

import rx.Observable;

public class WhatsAppService extends IntentService implements WhatsAppAnalyzer {

    /**
     * These keys must match what the action handler reads: the action name selects the task, and
     * the extras set progress tracking and cache bypass.
     */
    static final String ACTION_ANALYZE = "com.mitavio.booster.core.whatsApp.action.ANALYZE";
    static final String EXTRA_TRACK_PROGRESS = "com.mitavio.booster.core.whatsApp.extra.TRACK_PROGRESS";
    static final String EXTRA_DISCARD_CACHED = "com.mitavio.booster.core.whatsApp.extra.DISCARD_CACHED_RESULT";

    TaskFactory actionHandler;
    Lazy<AnalysisItemStore> analyzerProvider;

    private final LocalBinder<WhatsAppService> handler = new LocalBinder<>(this);
    /**
     * Volatile because the worker thread writes it while bound clients read it from other threads
     * through isAnalyzing.
     */
    private volatile Task2 currentAction;

    public static void startAnalysis(Context context, boolean requiresProgress, boolean ignoreCache) {
        Intent intent = createIntent(context);
        intent.setAction(ACTION_ANALYZE);
        intent.putExtra(EXTRA_TRACK_PROGRESS, requiresProgress);
        intent.putExtra(EXTRA_DISCARD_CACHED, ignoreCache);
        context.startService(intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WhatsAppService.class);
    }

    public WhatsAppService() {
        super("WhatsAppService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (actionHandler != null && intent != null) {
            // The field is overwritten even when the factory returns null, so an unrecognised
            // action clears any earlier task and isAnalyzing turns false.
            currentAction = (Task2) actionHandler.createTask(this, intent.getAction(), intent.getExtras());
            if (currentAction != null) currentAction.execute();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return handler;
    }

    @Override
    public boolean isAnalyzing() {
        return currentAction != null
                && ACTION_ANALYZE.equals(currentAction.getName())
                && currentAction.isRunning();
    }

    @Override
    public Observable<WhatsAppAnalyzeUseCase.AnalyzeResult> getAnalysisResult() {
        return Observable.defer(new rx.functions.Func0<Observable<WhatsAppAnalyzeUseCase.AnalyzeResult>>() {
            @Override
            public Observable<WhatsAppAnalyzeUseCase.AnalyzeResult> call() {
                // Deferred so that the store is resolved and the loader runs on each subscription,
                // not when getAnalysisResult is called.
                return Observable.just(new WhatsAppResultLoader(analyzerProvider.get()).load());
            }
        });
    }

    private void injectSelf() {
        getComponent().createWhatsAppServiceSubcomponent(
                new WhatsAppModule(),
                new AnalysisModule(Durations.tenMinutesDelay))
                .inject(this);
    }

    private AppComponent getComponent() {
        // The application object is cast to MainApplication; any other application class makes
        // this cast throw ClassCastException.
        return ((MainApplication) getApplicationContext()).getAppComponent();
    }

}
