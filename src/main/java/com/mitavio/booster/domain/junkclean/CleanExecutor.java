/*
 * Runs the clean task for one junk type. It loads that type's cached items and hands them to the
 * matching JunkTaskSet method. When the task completes, it removes the type from the cache. It
 * posts a started event on subscribe and a finished event on completion. Only the step's type is
 * used; its weight is ignored here.
 */
package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.domain.junkprogress.JunkStep;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;
import com.mitavio.booster.junk.scan.ScanListener;

import rx.Observable;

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

    public Observable<Boolean> cleanStep(JunkStep step, ScanListener listener) {
        return cleanType(step.getType(), listener);
    }

    private Observable<Boolean> cleanType(final int type, ScanListener listener) {
        // Types other than 1 to 4 leave this null, and null is returned without any events.
        Observable<Boolean> junkTask = null;
        switch (type) {
            case 1:
                // loadItems runs now, when the Observable is assembled, not when it is subscribed.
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
        // The cache removal is attached inside reportProgress, so on completion the type is
        // removed before the finished event is posted; on error neither of them runs.
        return junkTask != null ? reportProgress(type,
                junkTask.doOnCompleted(new CleanJunkAction(repository, type))) : junkTask;
    }

    private <T> Observable<T> reportProgress(final int type, Observable<T> observable) {
        return observable.doOnSubscribe(new rx.functions.Action0() {
                @Override public void call() {
                    progressSink.post(new JunkProgressEvent(type, false));
                }
            })
            .doOnCompleted(new rx.functions.Action0() {
                @Override public void call() {
                    progressSink.post(new JunkProgressEvent(type, true));
                }
            });
    }
}
