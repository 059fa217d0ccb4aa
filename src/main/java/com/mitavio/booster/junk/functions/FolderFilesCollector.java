/*
 * Turns a list of folders into one combined list of their files, returned as an Observable for
 * flatMap. The listFiles result for each folder is appended in input order. Null and empty results
 * are skipped, so an empty input or folders with no files still produce one emission: an empty
 * list.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;

import java.util.ArrayList;
import java.util.List;

public class FolderFilesCollector implements rx.functions.Func1<List<FolderItem>, rx.Observable<List<FileItem>>> {

    private final FileEnvironment fileProvider;

    public FolderFilesCollector(FileEnvironment fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public rx.Observable<List<FileItem>> call(List<FolderItem> folderList) {
        return collectFiles(folderList);
    }

    public rx.Observable<List<FileItem>> collectFiles(List<FolderItem> folderList) {
        List<FileItem> list = new ArrayList<>();
        List<FileItem> folderFiles;
        for(FolderItem folderItem : folderList) {
            folderFiles = fileProvider.listFiles(folderItem);
            if(folderFiles != null && !folderFiles.isEmpty()) {
                list.addAll(folderFiles);
            }
        }
        // Emits the whole list as a single item
        return rx.Observable.<List<FileItem>>just(list);
    }
}
