/*
 * Progress reporter that adds a "size" entry to the base Bundle when the reported item is a
 * JunkItem.
 */
package com.mitavio.booster.junk.functions;

import android.os.Bundle;

import com.mitavio.booster.environment.sized.DisplayItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class SizedProgressBundleAction extends ProgressBundleAction {

    public SizedProgressBundleAction(ScanListener reporter) {
        super(reporter);
    }

    @Override
    protected Bundle buildBundle(RatedItem<? extends DisplayItem> ratedItem) {
        // The parent's Bundle already holds "percentage" and "display_text", so only the size
        // needs adding.
        Bundle bundle = super.buildBundle(ratedItem);
        DisplayItem displayItem = ratedItem.getItem();
        // Any other kind of DisplayItem gets the base Bundle only, with no size key.
        if (displayItem instanceof JunkItem) {
            bundle.putLong("size", ((JunkItem)displayItem).getSize());
        }
        return bundle;
    }
}
