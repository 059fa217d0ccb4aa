/*
 * Adds start and completion callbacks, carrying the score and recoverable bytes, to the progress
 * callback that ScanListener supplies.
 */
package com.mitavio.booster.core.memory.analyze;

import com.mitavio.booster.junk.scan.ScanListener;

public interface AnalyzeListener extends ScanListener {

    void onStart();

    void onComplete(int performanceFactor, long recoverableMemory);
}
