/*
 * Scans the folders returned by getDownloadFolders and emits a rated junk item, built by
 * PackageJunkItemMapper, for each file that ExtensionFilterFunction accepts. FolderFilesCollector
 * gathers the files, and IndexedItemsFunction passes them on before the extension check. A
 * non-null listener adds ProgressBundleAction ahead of the filter; otherwise the chain is
 * identical. Because the folder list is read inside defer, it is fetched once for each subscriber
 * at subscription time.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.ExtensionFilterFunction;
import com.mitavio.booster.junk.functions.FolderFilesCollector;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.PackageJunkItemMapper;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.List;

public class EmptyFolderSource implements JunkSource<RatedItem<JunkItem>> {

    /**
     * Protected, so outside this package only subclasses can call it; the factory in this package
     * creates instances.
     */
    protected EmptyFolderSource(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    /**
     * Returns a source for junk files found in download folders.
     *
     * @return observable source for junk files
     */
    @Override
    public rx.Observable<RatedItem<JunkItem>> open(final ScanListener listener) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<RatedItem<JunkItem>>>() {
            @Override
            public rx.Observable<RatedItem<JunkItem>> call() {
                List<FolderItem> folders = fileEnvironment.getDownloadFolders();
                if (listener != null) {
                    // Progress is reported before the extension filter, so files that are then
                    // rejected still count toward progress.
                    return rx.Observable.just(folders)
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .doOnNext(new ProgressBundleAction(listener))
                            .filter(new ExtensionFilterFunction(fileEnvironment))
                            .map(new PackageJunkItemMapper());
                } else {
                    return rx.Observable.just(folders)
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .filter(new ExtensionFilterFunction(fileEnvironment))
                            .map(new PackageJunkItemMapper());
                }
            }
        });
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
