/*
 * Interface for scan sources that return an Observable, given a listener that may be null.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.junk.scan.ScanListener;

public interface JunkSource<T> {

    /**
     * Opens a source.
     */
    rx.Observable<T> open(ScanListener listener);
}
