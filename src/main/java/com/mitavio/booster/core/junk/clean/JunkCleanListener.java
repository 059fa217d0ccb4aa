/*
 * Adds start and completion callbacks to ScanListener's progress callback.
 */
package com.mitavio.booster.core.junk.clean;

import android.os.Bundle;

import com.mitavio.booster.junk.scan.ScanListener;

public interface JunkCleanListener extends ScanListener {

  void onStart();

  void onComplete(Bundle completeData);
}
