/*
 * Action1 that reports progress for each rated display item to a ScanListener. report builds a
 * Bundle with the ratio under "percentage" and the display text under "display_text", then passes
 * it to the listener. No size is added here. buildBundle is protected so that subclasses can add
 * fields to the same Bundle.
 */
package com.mitavio.booster.junk.functions;

import android.os.Bundle;

import com.mitavio.booster.environment.sized.DisplayItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.ranking.RatedItem;

public class ProgressBundleAction implements rx.functions.Action1<RatedItem<? extends DisplayItem>> {

    private final ScanListener reporter;

    public ProgressBundleAction(ScanListener reporter) {
        this.reporter = reporter;
    }

    @Override
    public void call(RatedItem<? extends DisplayItem> ratedItem) {
        report(ratedItem);
    }

    public void report(RatedItem<? extends DisplayItem> ratedItem) {
        reporter.accept(buildBundle(ratedItem));
    }

    protected Bundle buildBundle(RatedItem<? extends DisplayItem> ratedItem) {
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", ratedItem.getRatio());
        bundle.putString("display_text", ratedItem.getItem().getDisplayText());
        return bundle;
    }
}
