/*
 * Func1 that takes the duplicated FileItem out of a DuplicatedJunkItem, so later steps can work on
 * the file itself.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.items.DuplicatedJunkItem;

public class DuplicatedFileExtractor implements rx.functions.Func1<DuplicatedJunkItem, FileItem> {

    @Override
    public FileItem call(DuplicatedJunkItem item) {
        return extractDuplicatedFile(item);
    }

    public FileItem extractDuplicatedFile(DuplicatedJunkItem item) {
        return item.getDuplicatedFile();
    }
}
