/*
 * Typed publish–subscribe bus over an RxJava PublishSubject. post pushes an event to every current
 * subscription, and each listener receives it on the scheduler it chose. Events posted before a
 * listener subscribes are not replayed to it. Subscriptions are kept in a map keyed by listener so
 * that unsubscribe can end them.
 */
package com.mitavio.booster.eventbus;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.Subject;

public class EventBus<T> {

    private final Map<EventListener, Subscription> subscriptions =
            new android.support.v4.util.ArrayMap<>();
    private final Subject<T, T> subject = rx.subjects.PublishSubject.create();

    public final <E extends T> void post(E event) {
        subject.onNext(event);
    }

    // Events reach the listener on a background scheduler or on the Android main thread.
    public final void subscribe(final EventListener<T> listener, boolean runInBackground) {
        final Action1 action = new Action1<T>() {
            @Override
            public void call(T t) {
                listener.onEvent(t);
            }
        };
        Scheduler scheduler = runInBackground ? rx.schedulers.Schedulers.io()
                : AndroidSchedulers.mainThread();
        Subscription subscription = subject.observeOn(scheduler).subscribe(action, errorHandler);
        // One entry per listener: subscribing the same listener again replaces the stored
        // subscription and ends the earlier one.
        Subscription previous = subscriptions.put(listener, subscription);
        if (previous != null) {
            previous.unsubscribe();
        }
    }

    /**
     * Does nothing for a listener that is not subscribed.
     */
    public final <E extends T> void unsubscribe(EventListener<E> listener) {
        Subscription subscription = subscriptions.get(listener);
        if (subscription != null) {
            subscription.unsubscribe();
            subscriptions.remove(listener);
        }
    }

    /**
     * An exception thrown by a listener is routed here and ends that listener's subscription. It
     * is reported to Crashlytics only when Fabric is initialized; otherwise it is dropped.
     */
    private final Action1<Throwable> errorHandler = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            if (Fabric.isInitialized()) {
                Crashlytics.setBool("RxJava Eventbus onError", true);
                Crashlytics.logException(throwable);
            }
        }
    };
}
