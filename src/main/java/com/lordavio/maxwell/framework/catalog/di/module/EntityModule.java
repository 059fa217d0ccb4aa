/*
 * Sets up catalog scheduling. Two methods rebind concrete classes to the scheduling interfaces,
 * and provideCallScheduler joins their results, creating a new ExecutorCallScheduler each time it
 * is called.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.executor.SingleThreadExecutor;
import com.lordavio.maxwell.framework.catalog.domain.scheduling.SchedulingStrategy;
import com.lordavio.rx.scheduling.CallExecutor;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.ExecutorCallScheduler;
import com.lordavio.rx.scheduling.SchedulerProvider;

/**
 * Catalog work runs on the catalog's single thread and is observed as the scheduling strategy
 * says.
 */
public class EntityModule {

    CallExecutor provideExecutor(SingleThreadExecutor executor) {
        return executor;
    }

    SchedulerProvider provideSchedulerProvider(SchedulingStrategy schedulingStrategy) {
        return schedulingStrategy;
    }

    /**
     * Called by CallSchedulerModule with the objects that the other two bindings supply.
     */
    CallScheduler provideCallScheduler(CallExecutor executor, SchedulerProvider schedulerProvider) {
        return new ExecutorCallScheduler(executor, schedulerProvider);
    }
}
