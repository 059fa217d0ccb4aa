/*
 * Finds duplicated files and emits them as rated junk items. FolderListCallable supplies the
 * folders when the deferred stream is subscribed, FolderFilesCollector lists their files, and
 * IndexedItemsFunction passes them on. FastHashFunction then maps each one using FileEnvironment.
 * collect gathers everything into one map from MapSupplier through DuplicateGroupingAction,
 * DuplicateSortFunction expands that map back into a stream, and DuplicatedJunkItemMapper builds
 * the items. A non-null listener adds progress reporting before hashing and onBackpressureBuffer
 * at the end.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.DuplicateGroupingAction;
import com.mitavio.booster.junk.functions.DuplicateSortFunction;
import com.mitavio.booster.junk.functions.DuplicatedJunkItemMapper;
import com.mitavio.booster.junk.functions.FastHashFunction;
import com.mitavio.booster.junk.functions.FolderFilesCollector;
import com.mitavio.booster.junk.functions.FolderListCallable;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.MapSupplier;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class ResidualJunkSource implements JunkSource<RatedItem<JunkItem>> {

    protected ResidualJunkSource(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public rx.Observable<RatedItem<JunkItem>> open(final ScanListener listener) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<RatedItem<JunkItem>>>() {
            @Override
            public rx.Observable<RatedItem<JunkItem>> call() {
                if (listener != null) {
                    // collect emits only after the file stream completes, so no junk item appears
                    // until every file has been hashed and grouped, and an upstream error ends the
                    // stream with no items at all.
                    return rx.Observable.fromCallable(new FolderListCallable(fileEnvironment))
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .doOnNext(new ProgressBundleAction(listener))
                            .map(new FastHashFunction(fileEnvironment))
                            .collect(new MapSupplier(), new DuplicateGroupingAction(fileEnvironment))
                            .flatMap(new DuplicateSortFunction())
                            .map(new DuplicatedJunkItemMapper())
                            .onBackpressureBuffer();
                } else {
                    // This branch has no onBackpressureBuffer, so emissions here follow downstream
                    // requests directly, without the buffer the listener branch adds.
                    return rx.Observable.fromCallable(new FolderListCallable(fileEnvironment))
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .map(new FastHashFunction(fileEnvironment))
                            .collect(new MapSupplier(), new DuplicateGroupingAction(fileEnvironment))
                            .flatMap(new DuplicateSortFunction())
                            .map(new DuplicatedJunkItemMapper());
                }
            }
        });
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
