/*
 * Predicate on FileItem whose result is whatever FileEnvironment.deleteFile returns for the item.
 * That call is made each time the predicate is evaluated.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;

public class FileSelectionFunction implements rx.functions.Func1<FileItem, Boolean> {

    private final FileEnvironment fileFilter;

    public FileSelectionFunction(FileEnvironment fileFilter) {
        this.fileFilter = fileFilter;
    }

    @Override
    public Boolean call(FileItem fileItem) {
        return isSelected(fileItem);
    }

    public Boolean isSelected(FileItem fileItem) {
        return fileFilter.deleteFile(fileItem);
    }

}
