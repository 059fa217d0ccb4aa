/*
 * Func1 that turns a rated FolderItem into a rated JunkItem by wrapping the folder in an
 * AppDataJunkItem.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.items.AppDataJunkItem;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class AppDataJunkItemMapper implements rx.functions.Func1<RatedItem<FolderItem>, RatedItem<JunkItem>> {

    @Override
    public RatedItem<JunkItem> call(RatedItem<FolderItem> item) {
        return toAppDataJunk(item);
    }

    public RatedItem<JunkItem> toAppDataJunk(RatedItem<FolderItem> item) {
        // withItem is given the source RatedItem as well as the new wrapper, so the result is
        // built from both.
        return RatedItem.<JunkItem>withItem(item, new AppDataJunkItem(item.getItem()));
    }

}
