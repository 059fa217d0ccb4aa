/*
 * Func1 that turns a rated FileItem into a rated JunkItem by wrapping the file in a
 * DuplicatedJunkItem.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.items.DuplicatedJunkItem;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class DuplicatedJunkItemMapper implements rx.functions.Func1<RatedItem<FileItem>, RatedItem<JunkItem>> {

    @Override
    public RatedItem<JunkItem> call(RatedItem<FileItem> item) {
        return toDuplicatedJunk(item);
    }

    public RatedItem<JunkItem> toDuplicatedJunk(RatedItem<FileItem> item) {
        // withItem is given the source RatedItem as well as the new wrapper, so the result is
        // built from both.
        return RatedItem.<JunkItem>withItem(item, new DuplicatedJunkItem(item.getItem()));
    }

}
