package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.junk.scan.ScanListener;

/**
 * Implementations treat a null listener as no progress reporting; every filter here yields a
 * Boolean.
 */
public interface JunkFilter<T, R> {

    /**
     * Processes the given JunkItems, reporting progress to the listener when present.
     *
     * @return observable of the result.
     */
    rx.Observable<R> accept(T items, ScanListener listener);
}
