/*
 * Func1 that turns a rated ApplicationItem into a rated JunkItem by wrapping the application in a
 * CacheJunkItem.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.junk.items.CacheJunkItem;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class CacheJunkItemMapper implements rx.functions.Func1<RatedItem<ApplicationItem>, RatedItem<JunkItem>> {

    @Override
    public RatedItem<JunkItem> call(RatedItem<ApplicationItem> item) {
        return toCacheJunk(item);
    }

    public RatedItem<JunkItem> toCacheJunk(RatedItem<ApplicationItem> item) {
        // withItem is given the source RatedItem as well as the new wrapper, so the result is
        // built from both.
        return RatedItem.<JunkItem>withItem(item, new CacheJunkItem(item.getItem()));
    }

}
