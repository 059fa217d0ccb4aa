/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread. Tasks
 * that arrive while the worker is busy wait in an unbounded queue.
 */
package com.mitavio.booster.threading;

import com.lordavio.rx.scheduling.CallExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * {@link CallExecutor} implementation that runs tasks
 * on one single thread.
 */
public class SingleThreadExecutor implements CallExecutor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor executor;

    public SingleThreadExecutor() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        ThreadFactory threadFactory = new NamedThreadFactory();

        // Core and maximum pool size are both 1, so extra tasks queue instead of spawning threads.
        // The 10-second keep-alive only applies to threads above the core count.
        executor = new ThreadPoolExecutor(1, 1,
                10, KEEP_ALIVE_UNIT,
                workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable r) {
            // Produces thread names such as "android_0" and then "android_1", and a new number is
            // taken only when the pool creates a new worker thread.
            return new Thread(r, "android_" + threadCount++);
        }
    }
}
