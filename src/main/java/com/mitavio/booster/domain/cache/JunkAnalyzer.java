/*
 * Declares an Rx junk analyzer: an availability check, and an analysis that emits a collection of
 * items and takes a scan listener.
 */
package com.mitavio.booster.domain.cache;

import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.scan.ScanListener;

import java.util.Collection;

import rx.Observable;

public interface JunkAnalyzer {

    Observable<Boolean> isAvailable();

    Observable<Collection<AnalysisItem>> analyze(ScanListener scanListener);

}
