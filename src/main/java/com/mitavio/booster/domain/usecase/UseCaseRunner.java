/*
 * Runs one observable use case at a time: execute builds an observable from the mapper, cancels
 * the previous subscription if it is still live, and schedules the new one on the CallScheduler.
 */
package com.mitavio.booster.domain.usecase;

import com.lordavio.rx.func.ObservableFactory;
import com.lordavio.rx.scheduling.CallScheduler;

import rx.Observable;
import rx.Subscription;

public class UseCaseRunner {
    private ObservableFactory mapper;

    private CallScheduler useCase;

    private Subscription subscription;

    public UseCaseRunner setMapper(ObservableFactory mapper) {
        this.mapper = mapper;
        return this;
    }

    public UseCaseRunner setUseCase(CallScheduler useCase) {
        this.useCase = useCase;
        return this;
    }

    /**
     * setMapper and setUseCase must be called first, or this throws NullPointerException.
     */
    public <P> void execute(P object, UseCaseSubscriber subscriber) {
        Observable observable = mapper.toObservable(object);

        // A null observable schedules nothing and leaves any earlier subscription running.
        if(observable != null) {
            if(subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = useCase.schedule(observable, subscriber);
        }
    }
}
