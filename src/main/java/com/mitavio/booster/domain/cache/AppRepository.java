/*
 * Declares Rx app queries: loading an app collection with a scan listener, and per-package checks
 * for installed and protected status.
 */
package com.mitavio.booster.domain.cache;

import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.junk.scan.ScanListener;

import java.util.Collection;

import rx.Observable;

public interface AppRepository {

    Observable<Collection<App>> loadApps(ScanListener scanListener);

    Observable<Boolean> isInstalled(String packageName);

    Observable<Boolean> isProtected(String packageName);
}
