/*
 * Looks up an application's cache size and stores it on the item. applyCacheSize takes the
 * ApplicationItem out of the RatedItem and asks the ApplicationEnvironment for its cache size. It
 * writes that value with setCacheSize and returns the same wrapper.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class CacheSizeFunction implements rx.functions.Func1<RatedItem<ApplicationItem>, RatedItem<ApplicationItem>> {

    private final ApplicationEnvironment cacheSizeProvider;

    public CacheSizeFunction(ApplicationEnvironment cacheSizeProvider) {
        this.cacheSizeProvider = cacheSizeProvider;
    }

    @Override
    public RatedItem<ApplicationItem> call(RatedItem<ApplicationItem> applicationItem) {
        return applyCacheSize(applicationItem);
    }

    public RatedItem<ApplicationItem> applyCacheSize(RatedItem<ApplicationItem> applicationItem) {
        ApplicationItem item = applicationItem.getItem();
        long cacheSize = cacheSizeProvider.getCacheSize(item);
        // The ApplicationItem is changed in place and no new object is made, so every holder of
        // that item sees the new cache size.
        item.setCacheSize(cacheSize);
        return applicationItem;
    }
}
