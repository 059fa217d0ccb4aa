package com.lordavio.maxwell.framework.catalog.domain.scheduling;

import com.lordavio.rx.scheduling.SchedulerProvider;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Catalog results are observed on the Android main thread, where the screen shows them.
 */
public class SchedulingStrategy implements SchedulerProvider {

    @Inject
    public SchedulingStrategy() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
