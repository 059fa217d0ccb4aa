/*
 * Callable that returns the media folder list from FileEnvironment.getMediaFolders. Any exception
 * that call throws passes out of call unchanged, because both methods declare throws Exception.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;

import java.util.List;
import java.util.concurrent.Callable;

public class FolderListCallable implements Callable<List<FolderItem>> {

    private final FileEnvironment folderProvider;

    public FolderListCallable(FileEnvironment folderProvider) {
        this.folderProvider = folderProvider;
    }

    @Override
    public List<FolderItem> call() throws Exception {
        return listFolders();
    }

    public List<FolderItem> listFolders() throws Exception {
        return folderProvider.getMediaFolders();
    }

}
