/*
 * Computes a SHA-1 through FileEnvironment.computeSha1, stores it as the file's fast hash, and
 * returns the same wrapper.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class FastHashFunction implements rx.functions.Func1<RatedItem<FileItem>, RatedItem<FileItem>> {

    private final FileEnvironment fastHashProvider;

    public FastHashFunction(FileEnvironment fastHashProvider) {
        this.fastHashProvider = fastHashProvider;
    }

    @Override
    public RatedItem<FileItem> call(RatedItem<FileItem> fileItem) {
        return applyFastHash(fileItem);
    }

    public RatedItem<FileItem> applyFastHash(RatedItem<FileItem> fileItem) {
        FileItem item = fileItem.getItem();
        String fastHash = fastHashProvider.computeSha1(item);
        // DuplicateGroupingAction keys its groups on this value, so this step must run before
        // grouping; the FileItem is changed in place.
        item.setFastHash(fastHash);
        return fileItem;
    }
}
