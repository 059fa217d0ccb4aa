/*
 * Checks a list of junk items by keeping only AppDataJunkItem entries, turning each into a folder
 * with FolderItemExtractor and passing it to FolderSelectionFunction with the shared
 * FileEnvironment. The results for each folder are folded into one Boolean by BooleanAndFunction,
 * starting from true. A non-null listener adds progress reporting through IndexedItemsFunction,
 * ProgressBundleAction and ItemValueFunction ahead of the type filter. Without a listener the list
 * elements are streamed directly into the same filter and mapping steps.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.BooleanAndFunction;
import com.mitavio.booster.junk.functions.CastFunction;
import com.mitavio.booster.junk.functions.FolderItemExtractor;
import com.mitavio.booster.junk.functions.FolderSelectionFunction;
import com.mitavio.booster.junk.functions.InstanceOfFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.ItemValueFunction;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.AppDataJunkItem;
import com.mitavio.booster.junk.items.JunkItem;

import java.util.List;

public class AppDataJunkFilter implements JunkFilter<List<JunkItem>, Boolean> {

    public AppDataJunkFilter(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public rx.Observable<Boolean> accept(List<JunkItem> items, ScanListener listener) {
        // An empty list short-circuits to a single true without using the file environment; a null
        // list throws here.
        if (!items.isEmpty()) {
            if (listener != null) {
                // Progress is reported before the type filter, so elements of other item types
                // still count toward progress.
                return rx.Observable.just((Object) items)
                        .flatMap(new IndexedItemsFunction())
                        .doOnNext(new ProgressBundleAction(listener))
                        .map(new ItemValueFunction())
                        .filter(new InstanceOfFunction(AppDataJunkItem.class))
                        .map(new CastFunction())
                        .map(new FolderItemExtractor())
                        .map(new FolderSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            } else {
                // If no element is an AppDataJunkItem, reduce emits only its seed, true; for
                // example, a list of three items with none matching yields true.
                return rx.Observable.from(items)
                        .filter(new InstanceOfFunction(AppDataJunkItem.class))
                        .map(new CastFunction())
                        .map(new FolderItemExtractor())
                        .map(new FolderSelectionFunction(this.fileEnvironment))
                        .reduce(true, new BooleanAndFunction());
            }
        }
        return rx.Observable.just(true);
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
