/*
 * Adds a process memory figure to the progress bundle that the parent action builds for each rated
 * item, so listeners receiving these bundles can read it under the "memory" key.
 */
package com.mitavio.booster.core.memory.internal.functions;

import android.os.Bundle;

import com.mitavio.booster.core.memory.internal.model.RunningAppWithMemory;
import com.mitavio.booster.environment.sized.DisplayItem;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.ranking.RatedItem;

public class MemoryBundleBuilder extends ProgressBundleAction {
    public MemoryBundleBuilder(ScanListener listener) {
        super(listener);
    }

    @Override
    protected Bundle buildBundle(RatedItem<? extends DisplayItem> ratedItem) {
        Bundle bundle = super.buildBundle(ratedItem);
        DisplayItem item = ratedItem.getItem();
        // Items of any other type get the parent's bundle unchanged, with no "memory" entry.
        if (item instanceof RunningAppWithMemory) {
            bundle.putLong("memory", ((RunningAppWithMemory) item).getMemory());
        }
        return bundle;
    }
}
