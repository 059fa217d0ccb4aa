/*
 * Func1 that turns a rated FileItem into a rated JunkItem by wrapping the file in a
 * PackageJunkItem.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.items.PackageJunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class PackageJunkItemMapper implements rx.functions.Func1<RatedItem<FileItem>, RatedItem<JunkItem>> {

    @Override
    public RatedItem<JunkItem> call(RatedItem<FileItem> item) {
        return toPackageJunk(item);
    }

    public RatedItem<JunkItem> toPackageJunk(RatedItem<FileItem> item) {
        // withItem is given the source RatedItem as well as the new wrapper, so the result is
        // built from both.
        return RatedItem.<JunkItem>withItem(item, new PackageJunkItem(item.getItem()));
    }

}
