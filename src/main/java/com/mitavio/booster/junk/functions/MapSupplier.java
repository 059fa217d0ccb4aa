/*
 * Supplies a fresh map from hash keys to lists of rated files. The map has the shape
 * DuplicateGroupingAction fills.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.List;
import java.util.Map;

public class MapSupplier implements rx.functions.Func0<Map<String, List<RatedItem<FileItem>>>> {

    @Override
    public Map<String, List<RatedItem<FileItem>>> call() {
        return createMap();
    }

    public Map<String, List<RatedItem<FileItem>>> createMap() {
        // A new ArrayMap on each call means separate collections never share groups.
        return new android.support.v4.util.ArrayMap<>();
    }
}
