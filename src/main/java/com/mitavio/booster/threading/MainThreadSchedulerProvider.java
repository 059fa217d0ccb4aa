package com.mitavio.booster.threading;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Default scheduler provider. For this app, the scheduler is AndroidSchedulers.mainThread().
 */
public class MainThreadSchedulerProvider implements com.lordavio.rx.scheduling.SchedulerProvider {

    @Override
    public Scheduler getScheduler() {
        // Work observed through this scheduler runs on the Android main thread.
        return AndroidSchedulers.mainThread();
    }
}
