/*
 * Groups scan sources and cleaning filters for separate junk categories behind one object, and
 * forwards each call to the matching part. Every scan method returns its source's open(listener)
 * Observable of rated junk items. Every clean method passes the caller's item list and listener to
 * that category's filter and returns its Observable of Boolean. The class adds no state, threading
 * or ordering of its own, so when work starts and what the listener sees depend on the sources,
 * filters and subscriber.
 */
package com.mitavio.booster.junk;

import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.filter.JunkFilter;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import rx.Observable;

import java.util.List;

public class JunkTaskSet {

    private final JunkSource cacheScanner;
    private final JunkSource apkScanner;
    private final JunkSource residualScanner;
    private final JunkSource logScanner;
    private final JunkSource thumbnailScanner;
    private final JunkFilter cacheCleaner;
    private final JunkFilter apkCleaner;
    private final JunkFilter residualCleaner;
    private final JunkFilter logCleaner;

    /**
     * Parts are stored as given with no null check, so a null part only surfaces as a
     * NullPointerException when its scan or clean method is called.
     */
    public JunkTaskSet(JunkSource cacheScanner, JunkSource apkScanner, JunkSource residualScanner, JunkSource logScanner, JunkSource thumbnailScanner,
                       JunkFilter cacheCleaner, JunkFilter apkCleaner, JunkFilter residualCleaner, JunkFilter logCleaner) {
        this.cacheScanner = cacheScanner;
        this.apkScanner = apkScanner;
        this.residualScanner = residualScanner;
        this.logScanner = logScanner;
        this.thumbnailScanner = thumbnailScanner;
        this.cacheCleaner = cacheCleaner;
        this.apkCleaner = apkCleaner;
        this.residualCleaner = residualCleaner;
        this.logCleaner = logCleaner;
    }

    public Observable<RatedItem<JunkItem>> scanCache(ScanListener scanListener) {
        return cacheScanner.open(scanListener);
    }

    public Observable<RatedItem<JunkItem>> scanApk(ScanListener scanListener) {
        return apkScanner.open(scanListener);
    }

    public Observable<RatedItem<JunkItem>> scanResidual(ScanListener scanListener) {
        return residualScanner.open(scanListener);
    }

    public Observable<RatedItem<JunkItem>> scanLogs(ScanListener scanListener) {
        return logScanner.open(scanListener);
    }

    /**
     * The list is passed on unchanged, so which items are removed and what an empty list yields
     * depend on the filter.
     */
    public Observable<Boolean> cleanCache(ScanListener scanListener, List<JunkItem> cleanableItems) {
        return cacheCleaner.accept(cleanableItems, scanListener);
    }

    public Observable<Boolean> cleanApk(ScanListener scanListener, List<JunkItem> cleanableItems) {
        return apkCleaner.accept(cleanableItems, scanListener);
    }

    public Observable<Boolean> cleanResidual(ScanListener scanListener, List<JunkItem> cleanableItems) {
        return residualCleaner.accept(cleanableItems, scanListener);
    }

    public Observable<Boolean> cleanLogs(ScanListener scanListener, List<JunkItem> cleanableItems) {
        return logCleaner.accept(cleanableItems, scanListener);
    }
}
