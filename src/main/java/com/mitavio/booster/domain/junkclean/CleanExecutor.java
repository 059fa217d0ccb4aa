package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.domain.junkprogress.JunkStep;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;
import com.mitavio.booster.junk.scan.ScanListener;

import g.e_2;

public class CleanExecutor {

    private final JunkTaskSet cleaner;
    private final JunkCache repository;
    private final EventBus<JunkProgressEvent> progressSink;

    public CleanExecutor(JunkTaskSet cleaner, JunkCache repository,
                         EventBus<JunkProgressEvent> progressSink) {
        this.cleaner = cleaner;
        this.repository = repository;
        this.progressSink = progressSink;
    }

    public e_2<Boolean> cleanStep(JunkStep step, ScanListener listener) {
        return cleanType(step.getType(), listener);
    }

    /**
     * Types 1, 4, 3 and 2 map to cache, APK, residual and log cleaning. Each is fed that type's
     * items from the repository. Any other type returns null instead of a task.
     */
    private e_2<Boolean> cleanType(final int type, ScanListener listener) {
        e_2<Boolean> junkTask = null;
        switch (type) {
            case 1:
                junkTask = cleaner.cleanCache(listener, repository.loadItems(type));
                break;
            case 4:
                junkTask = cleaner.cleanApk(listener, repository.loadItems(type));
                break;
            case 3:
                junkTask = cleaner.cleanResidual(listener, repository.loadItems(type));
                break;
            case 2:
                junkTask = cleaner.cleanLogs(listener, repository.loadItems(type));
                break;
        }
        // The task is wrapped with the action that removes this type from the repository. That
        // result is then wrapped with the two progress events.
        return junkTask != null ? reportProgress(type,
                junkTask.a(new CleanJunkAction(repository, type))) : junkTask;
    }

    /**
     * One callback posts this type with finished false, the other with finished true. Subscribers
     * can therefore tell the two moments apart for each type.
     */
    private <T> e_2<T> reportProgress(final int type, e_2<T> observable) {
        return observable.b(new g.c.a_2() {
                @Override public void call() {
                    progressSink.post(new JunkProgressEvent(type, false));
                }
            })
            .a(new g.c.a_2() {
                @Override public void call() {
                    progressSink.post(new JunkProgressEvent(type, true));
                }
            });
    }
}
