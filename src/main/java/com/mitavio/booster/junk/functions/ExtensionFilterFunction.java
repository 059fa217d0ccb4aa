/*
 * Predicate that keeps rated files whose name ends with the extension
 * FileEnvironment.getApkExtension reports.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class ExtensionFilterFunction implements rx.functions.Func1<RatedItem<FileItem>, Boolean> {

    private final FileEnvironment extensionProvider;

    public ExtensionFilterFunction(FileEnvironment extensionProvider) {
        this.extensionProvider = extensionProvider;
    }

    @Override
    public Boolean call(RatedItem<FileItem> item) {
        return matchesExtension(item);
    }

    public Boolean matchesExtension(RatedItem<FileItem> item) {
        String name = item.getItem().getName();

        int index = name.lastIndexOf('.');
        // A name with no dot has no extension and is rejected.
        if (index == -1) {
            return false;
        }

        // The substring keeps the dot and takes only the last segment: "Game.v2.APK" gives ".APK",
        // which matches ".apk" because the comparison ignores case.
        String extension = name.substring(index);
        return extension.compareToIgnoreCase(extensionProvider.getApkExtension()) == 0;
    }
}
