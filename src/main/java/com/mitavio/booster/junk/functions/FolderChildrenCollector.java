/*
 * Expands a list of folders into one combined list of their subfolders, returned as an Observable
 * for flatMap. For each input folder it calls listFolders on the FileEnvironment with the
 * recursive flag set at construction. It appends the results in input order.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;

import java.util.ArrayList;
import java.util.List;

public class FolderChildrenCollector implements rx.functions.Func1<List<FolderItem>, rx.Observable<List<FolderItem>>> {

    private final FileEnvironment folderProvider;
    /**
     * Passed unchanged to listFolders for every folder in the input.
     */
    private final boolean recursive;

    public FolderChildrenCollector(FileEnvironment folderProvider, boolean recursive) {
        this.folderProvider = folderProvider;
        this.recursive = recursive;
    }

    @Override
    public rx.Observable<List<FolderItem>> call(List<FolderItem> folderItems) {
        return collectChildFolders(folderItems);
    }

    public rx.Observable<List<FolderItem>> collectChildFolders(List<FolderItem> folderItems) {
        List<FolderItem> list = new ArrayList<>();
        List<FolderItem> children;
        for(FolderItem folderItem : folderItems) {
            children = folderProvider.listFolders(folderItem, recursive);
            // Null and empty results are skipped, so folders without subfolders add nothing, and
            // an empty input produces an empty list.
            if(children != null && !children.isEmpty()) {
                list.addAll(children);
            }
        }
        // Emits the whole list as a single item
        return rx.Observable.<List<FolderItem>>just(list);
    }
}
