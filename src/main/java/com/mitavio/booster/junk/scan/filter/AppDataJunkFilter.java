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

/**
 * Combines FolderSelectionFunction results for AppDataJunkItem entries into one Boolean through
 * BooleanAndFunction.
 */
public class AppDataJunkFilter implements JunkFilter<List<JunkItem>, Boolean> {

    public AppDataJunkFilter(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public g.e_2<Boolean> accept(List<JunkItem> items, ScanListener listener) {
        // An empty list yields true without touching the file environment; a null list throws
        // NullPointerException.
        if (!items.isEmpty()) {
            if (listener != null) {
                // ItemValueFunction follows IndexedItemsFunction; the branch without a listener
                // omits both, so add or remove them together.
                return g.e_2.a((Object) items)
                        .e(new IndexedItemsFunction())
                        .a(new ProgressBundleAction(listener))
                        .g(new ItemValueFunction())
                        .d(new InstanceOfFunction(AppDataJunkItem.class))
                        .g(new CastFunction())
                        .g(new FolderItemExtractor())
                        .g(new FolderSelectionFunction(this.fileEnvironment))
                        .a(new BooleanAndFunction());
            } else {
                // InstanceOfFunction precedes CastFunction; swapping them would cast items of
                // other types.
                return g.e_2.a(items)
                        .d(new InstanceOfFunction(AppDataJunkItem.class))
                        .g(new CastFunction())
                        .g(new FolderItemExtractor())
                        .g(new FolderSelectionFunction(this.fileEnvironment))
                        .a(new BooleanAndFunction());
            }
        }
        return g.e_2.a(true);
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
