/*
 * Reports each rated item to a ScanListener and passes the item on unchanged. The Bundle holds the
 * ratio under "percentage", the item's name under "display_text" and its size under "size". These
 * are the same keys AnalysisItemReportFunction uses, so one listener can read both.
 */
package com.mitavio.booster.junk.functions;

import android.os.Bundle;

import com.mitavio.booster.environment.file.GenericItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.ranking.RatedItem;

public class GenericItemReportFunction<T extends GenericItem> implements rx.functions.Func1<RatedItem<T>, RatedItem<T>> {

    private final ScanListener reporter;

    public GenericItemReportFunction(ScanListener reporter) {
        this.reporter = reporter;
    }

    @Override
    public RatedItem<T> call(RatedItem<T> ratedItem) {
        return reportItem(ratedItem);
    }

    public RatedItem<T> reportItem(RatedItem<T> ratedItem) {
        reporter.accept(buildBundle(ratedItem));
        return ratedItem;
    }

    private Bundle buildBundle(RatedItem<T> ratedItem) {
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", ratedItem.getRatio());
        // GenericItem supplies its text through getName here, where analysis items use
        // getDisplayText.
        bundle.putString("display_text", ratedItem.getItem().getName());
        bundle.putLong("size", ratedItem.getItem().getSize());
        return bundle;
    }

}
