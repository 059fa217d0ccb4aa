/*
 * Runs submitted Runnables one at a time on a single worker thread. The pool has core and maximum
 * size 1 and an unbounded queue, so extra tasks wait in submission order rather than being
 * rejected.
 */
package com.lordavio.maxwell.framework.catalog.data.executor;

import com.lordavio.rx.scheduling.CallExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadExecutor implements CallExecutor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor executor;

    public SingleThreadExecutor()
    {
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        final ThreadFactory threadFactory = new CatalogThreadFactory();

        // Threads come from CatalogThreadFactory; if the worker dies from an exception, the pool
        // creates a replacement, which takes the next number.
        executor = new ThreadPoolExecutor(1, 1, 10L, KEEP_ALIVE_UNIT, queue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class CatalogThreadFactory implements ThreadFactory {

        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable r)
        {
            // Names run catalog_0, catalog_1 and so on; the counter lives in this factory
            // instance, so it counts only threads created for this executor.
            return new Thread(r, "catalog_" + threadCount++);
        }
    }
}
