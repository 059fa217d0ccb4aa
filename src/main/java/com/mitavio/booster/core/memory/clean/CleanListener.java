/*
 * Adds start and completion callbacks, carrying the freed bytes and the killed app and service
 * counts, to ScanListener's progress callback.
 */
package com.mitavio.booster.core.memory.clean;

import com.mitavio.booster.junk.scan.ScanListener;

public interface CleanListener extends ScanListener {

    void onStart();

    void onComplete(long completeData, long killedApps, long killedServices);
}
