/*
 * Checks a list of junk items by keeping only PackageJunkItem entries, turning each into a file
 * with PackageItemExtractor and passing it to FileSelectionFunction with the shared
 * FileEnvironment. BooleanAndFunction folds the results into one Boolean, starting from true. A
 * non-null listener adds IndexedItemsFunction, ProgressBundleAction and ItemValueFunction before
 * the type filter. Without a listener the list elements enter that filter directly.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.BooleanAndFunction;
import com.mitavio.booster.junk.functions.CastFunction;
import com.mitavio.booster.junk.functions.FileSelectionFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.InstanceOfFunction;
import com.mitavio.booster.junk.functions.ItemValueFunction;
import com.mitavio.booster.junk.functions.PackageItemExtractor;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.items.PackageJunkItem;

import java.util.List;

public class PackageJunkFilter implements JunkFilter<List<JunkItem>, Boolean> {

    public PackageJunkFilter(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public rx.Observable<Boolean> accept(List<JunkItem> items, ScanListener listener) {
        // An empty list yields a single true and skips the pipeline entirely; a null list throws
        // here.
        if (!items.isEmpty()) {
            if (listener != null) {
                // Progress is emitted for each list element before filtering, so elements of other
                // item types are counted too.
                return rx.Observable.just((Object) items)
                        .flatMap(new IndexedItemsFunction())
                        .doOnNext(new ProgressBundleAction(listener))
                        .map(new ItemValueFunction())
                        .filter(new InstanceOfFunction(PackageJunkItem.class))
                        .map(new CastFunction())
                        .map(new PackageItemExtractor())
                        .map(new FileSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            } else {
                // If no PackageJunkItem is present, reduce emits only the seed true.
                return rx.Observable.from(items)
                        .filter(new InstanceOfFunction(PackageJunkItem.class))
                        .map(new CastFunction())
                        .map(new PackageItemExtractor())
                        .map(new FileSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            }
        }
        return rx.Observable.just(true);
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
