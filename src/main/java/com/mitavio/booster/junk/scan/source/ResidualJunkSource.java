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

/**
 * Hashes files with FastHashFunction, groups them via MapSupplier and DuplicateGroupingAction,
 * then sorts and maps the duplicates.
 */
public class ResidualJunkSource implements JunkSource<RatedItem<JunkItem>> {

    protected ResidualJunkSource(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public g.e_2<RatedItem<JunkItem>> open(final ScanListener listener) {
        return g.e_2.a(new g.c.e_2<g.e_2<RatedItem<JunkItem>>>() {
            @Override
            public g.e_2<RatedItem<JunkItem>> call() {
                // The listener branch adds ProgressBundleAction before hashing; keep the other
                // stages in step with the branch below.
                if (listener != null) {
                    // The folder list comes from FolderListCallable instead of being read directly
                    // in call().
                    return g.e_2.a(new FolderListCallable(fileEnvironment))
                            .e(new FolderFilesCollector(fileEnvironment))
                            .e(new IndexedItemsFunction())
                            .a(new ProgressBundleAction(listener))
                            .g(new FastHashFunction(fileEnvironment))
                            .a(new MapSupplier(), new DuplicateGroupingAction(fileEnvironment))
                            .e(new DuplicateSortFunction())
                            .g(new DuplicatedJunkItemMapper())
                            .d();
                } else {
                    return g.e_2.a(new FolderListCallable(fileEnvironment))
                            .e(new FolderFilesCollector(fileEnvironment))
                            .e(new IndexedItemsFunction())
                            .g(new FastHashFunction(fileEnvironment))
                            .a(new MapSupplier(), new DuplicateGroupingAction(fileEnvironment))
                            .e(new DuplicateSortFunction())
                            .g(new DuplicatedJunkItemMapper());
                }
            }
        });
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
