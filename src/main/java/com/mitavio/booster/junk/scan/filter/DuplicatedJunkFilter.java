/*
 * Checks a list of junk items by keeping only DuplicatedJunkItem entries, turning each into a file
 * with DuplicatedFileExtractor and passing it to FileSelectionFunction with the shared
 * FileEnvironment. The result for each file is folded into one Boolean by BooleanAndFunction,
 * starting from true. A non-null listener adds IndexedItemsFunction, ProgressBundleAction and
 * ItemValueFunction ahead of the type filter. Without a listener the raw list elements go straight
 * into that filter.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.BooleanAndFunction;
import com.mitavio.booster.junk.functions.CastFunction;
import com.mitavio.booster.junk.functions.DuplicatedFileExtractor;
import com.mitavio.booster.junk.functions.FileSelectionFunction;
import com.mitavio.booster.junk.functions.InstanceOfFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.ItemValueFunction;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.DuplicatedJunkItem;
import com.mitavio.booster.junk.items.JunkItem;

import java.util.List;

public class DuplicatedJunkFilter implements JunkFilter<List<JunkItem>, Boolean> {

    public DuplicatedJunkFilter(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public rx.Observable<Boolean> accept(List<JunkItem> items, ScanListener listener) {
        // An empty list returns a single true at once; a null list throws on isEmpty.
        if (!items.isEmpty()) {
            if (listener != null) {
                // Every element is reported before the type filter, so progress includes items
                // that are then dropped.
                return rx.Observable.just((Object) items)
                        .flatMap(new IndexedItemsFunction())
                        .doOnNext(new ProgressBundleAction(listener))
                        .map(new ItemValueFunction())
                        .filter(new InstanceOfFunction(DuplicatedJunkItem.class))
                        .map(new CastFunction())
                        .map(new DuplicatedFileExtractor())
                        .map(new FileSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            } else {
                // When nothing matches DuplicatedJunkItem, reduce still emits its seed true, so
                // callers always get exactly one value.
                return rx.Observable.from(items)
                        .filter(new InstanceOfFunction(DuplicatedJunkItem.class))
                        .map(new CastFunction())
                        .map(new DuplicatedFileExtractor())
                        .map(new FileSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            }
        }
        return rx.Observable.just(true);
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
