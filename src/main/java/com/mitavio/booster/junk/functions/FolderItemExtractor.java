/*
 * Func1 that returns the FolderItem held by an AppDataJunkItem, mapping app-data junk entries back
 * to their folders.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.items.AppDataJunkItem;

public class FolderItemExtractor implements rx.functions.Func1<AppDataJunkItem, FolderItem> {

    @Override
    public FolderItem call(AppDataJunkItem item) {
        return extractFolderItem(item);
    }

    public FolderItem extractFolderItem(AppDataJunkItem item) {
        return item.getFolderItem();
    }
}
