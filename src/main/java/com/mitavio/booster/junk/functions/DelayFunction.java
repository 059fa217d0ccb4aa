/*
 * Pauses the current thread for a share of a fixed delay on each rated item, then returns the item
 * unchanged.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.junk.ranking.RatedItem;

public class DelayFunction<T> implements rx.functions.Func1<RatedItem<T>, RatedItem<T>> {

    private final long delayMillis;

    public DelayFunction(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public RatedItem<T> call(RatedItem<T> item) {
        return delay(item);
    }

    public RatedItem<T> delay(RatedItem<T> item) {
        try {
            // Integer division spreads delayMillis over getTotal() items: 1000 ms with a total of
            // 4 gives 250 ms per item, and with a total of 3 gives 333 ms.
            Thread.sleep(delayMillis / item.getTotal());
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so callers can still see the interruption, since the
            // item is returned anyway.
            Thread.currentThread().interrupt();
        }
        return item;
    }

}
