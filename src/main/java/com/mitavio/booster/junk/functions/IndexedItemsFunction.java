package com.mitavio.booster.junk.functions;

import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexedItemsFunction<T> implements g.c.f_2<Collection<T>, g.e_2<RatedItem<T>>> {

    @Override
    public g.e_2<RatedItem<T>> call(Collection<T> items) {
        return toIndexedItems(items);
    }

    /**
     * Numbers items from 0 in iteration order with the size as total, e.g. three items get 0, 1, 2
     * of 3.
     */
    public g.e_2<RatedItem<T>> toIndexedItems(Collection<T> items) {
        List<RatedItem<T>> indexedItems = new ArrayList<>(items.size());
        int i = 0;
        int total = items.size();
        for(T item : items) {
            RatedItem<T> ratedItem = new RatedItem<>(item, i, total);
            indexedItems.add(ratedItem);
            i++;
        }
        return g.e_2.a(indexedItems);
    }

}
