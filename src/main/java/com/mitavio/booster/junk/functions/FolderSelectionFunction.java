/*
 * Predicate on FolderItem whose result is whatever FileEnvironment.deleteFolder returns for the
 * folder. That call is made each time the predicate is evaluated.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;

public class FolderSelectionFunction implements rx.functions.Func1<FolderItem, Boolean> {

    private final FileEnvironment folderFilter;

    public FolderSelectionFunction(FileEnvironment folderFilter) {
        this.folderFilter = folderFilter;
    }

    @Override
    public Boolean call(FolderItem folderItem) {
        return isSelected(folderItem);
    }

    public Boolean isSelected(FolderItem item) {
        return folderFilter.deleteFolder(item);
    }
}
