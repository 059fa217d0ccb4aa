/*
 * Scans the folders returned by getCacheFolders and emits a rated junk item, built by
 * AppDataJunkItemMapper, for each child entry that FolderExclusionFilter lets through.
 * FolderChildrenCollector is called here with false, while AnalysisSource passes true. The
 * children pass through IndexedItemsFunction before filtering. FolderExclusionFilter relies on
 * ApplicationEnvironment, and FileEnvironment supplies the folders and children. A non-null
 * listener adds ProgressBundleAction ahead of the filter.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.AppDataJunkItemMapper;
import com.mitavio.booster.junk.functions.FolderChildrenCollector;
import com.mitavio.booster.junk.functions.FolderExclusionFilter;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.List;

public class FolderJunkSource implements JunkSource<RatedItem<JunkItem>> {

    /**
     * Protected, so only this package or subclasses can build it; both environments are kept for
     * every later open call.
     */
    protected FolderJunkSource(ApplicationEnvironment appEnvironment, FileEnvironment fileEnvironment) {
        this.appEnvironment = appEnvironment;
        this.fileEnvironment = fileEnvironment;
    }

    /**
     * Returns a source for junk found in app cache folders.
     *
     * @return observable source for junk items
     */
    @Override
    public rx.Observable<RatedItem<JunkItem>> open(final ScanListener listener) {
        // defer makes each subscription read the cache folder list again instead of reusing one
        // read when open was called.
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<RatedItem<JunkItem>>>() {
            @Override
            public rx.Observable<RatedItem<JunkItem>> call() {
                List<FolderItem> folders = fileEnvironment.getCacheFolders();
                if (listener != null) {
                    // Progress covers every child, including those the exclusion filter then
                    // removes, so the count reflects entries examined rather than junk found.
                    return rx.Observable.just(folders)
                            .flatMap(new FolderChildrenCollector(fileEnvironment, false))
                            .flatMap(new IndexedItemsFunction())
                            .doOnNext(new ProgressBundleAction(listener))
                            .filter(new FolderExclusionFilter(appEnvironment))
                            .map(new AppDataJunkItemMapper());
                } else {
                    return rx.Observable.just(folders)
                            .flatMap(new FolderChildrenCollector(fileEnvironment, false))
                            .flatMap(new IndexedItemsFunction())
                            .filter(new FolderExclusionFilter(appEnvironment))
                            .map(new AppDataJunkItemMapper());
                }
            }
        });
    }


    /* dependencies */
    private final ApplicationEnvironment appEnvironment;
    private final FileEnvironment fileEnvironment;
}
