/*
 * A shared frame clock: one background thread calls requestRedraw on every registered Invalidator
 * roughly every 16 ms. register starts the repeating task when none is active, and unregister
 * cancels it when the last listener is removed. getInstance returns the single instance, which the
 * holder class creates on first use.
 */
package com.lordavio.piechart;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class PieChartTicker {
    private static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Integer division truncates 1000/60 to 16 ms, so ticks run about 62.5 times per second.
     */
    private static final int FRAME_DELAY_MS = (int) (ONE_SECOND_MS / 60);

    /**
     * Copy-on-write lets the timer thread iterate while other threads register or unregister,
     * without a ConcurrentModificationException. Duplicates are kept, so a listener added twice is
     * asked to redraw twice per tick.
     */
    private final List<Invalidator> listeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> future;
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (Invalidator listener : listeners) {
                listener.requestRedraw();
            }
        }
    };

    static PieChartTicker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void register(Invalidator listener) {
        listeners.add(listener);
        if (future == null || future.isCancelled() || future.isDone()) {
            schedule();
        }
    }

    void unregister(Invalidator listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            cancel();
        }
    }

    private void schedule() {
        future = executor.scheduleAtFixedRate(tick, 0, FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void cancel() {
        if (future != null) {
            // Passing true interrupts a tick that is running at that moment.
            future.cancel(true);
        }
    }

    private static class InstanceHolder {
        private static final PieChartTicker INSTANCE = new PieChartTicker();
    }
}
