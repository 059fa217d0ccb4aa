/*
 * Reports each rated analysis item to a ScanListener and passes the item on unchanged. call
 * delegates to reportItem. reportItem builds a Bundle with the item's ratio under "percentage",
 * its display text under "display_text" and its size under "size". It hands that Bundle to the
 * listener and then returns the same RatedItem, so the stream carries on with the original object.
 */
package com.mitavio.booster.junk.functions;

import android.os.Bundle;

import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.ranking.RatedItem;

public class AnalysisItemReportFunction<T extends AnalysisItem> implements rx.functions.Func1<RatedItem<T>, RatedItem<T>> {

    private final ScanListener reporter;

    public AnalysisItemReportFunction(ScanListener reporter) {
        this.reporter = reporter;
    }

    @Override
    public RatedItem<T> call(RatedItem<T> item) {
        return reportItem(item);
    }

    public RatedItem<T> reportItem(RatedItem<T> item) {
        // The listener gets a fresh Bundle for each item, so it may keep or change it without
        // affecting later reports.
        reporter.accept(buildBundle(item));
        return item;
    }

    private Bundle buildBundle(RatedItem<T> item) {
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", item.getRatio());
        bundle.putString("display_text", item.getItem().getDisplayText());
        bundle.putLong("size", item.getItem().getSize());
        return bundle;
    }

}
