/*
 * Func1 that unwraps a RatedItem and returns only the item it holds, without the rating data.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.junk.ranking.RatedItem;

public class ItemValueFunction<T> implements rx.functions.Func1<RatedItem<T>, T> {

    @Override
    public T call(RatedItem<T> item) {
        return unwrap(item);
    }

    public T unwrap(RatedItem<T> item) {
        return item.getItem();
    }
}
