/*
 * Wraps every element of a collection in a RatedItem that carries its position and the collection
 * size, then emits the wrapped items one at a time.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexedItemsFunction<T> implements rx.functions.Func1<Collection<T>, rx.Observable<RatedItem<T>>> {

    @Override
    public rx.Observable<RatedItem<T>> call(Collection<T> items) {
        return toIndexedItems(items);
    }

    public rx.Observable<RatedItem<T>> toIndexedItems(Collection<T> items) {
        List<RatedItem<T>> indexedItems = new ArrayList<>(items.size());
        int i = 0;
        int total = items.size();
        for(T item : items) {
            // Indexes start at 0 and follow the collection's iteration order: items a, b, c become
            // (a,0,3), (b,1,3) and (c,2,3).
            RatedItem<T> ratedItem = new RatedItem<>(item, i, total);
            indexedItems.add(ratedItem);
            i++;
        }
        return rx.Observable.from(indexedItems);
    }

}
