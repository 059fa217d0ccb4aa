/*
 * Listener for a query's start, progress and completion, with data passed as broadcast extras.
 */
package com.mitavio.booster.core.base;

import android.os.Bundle;

public interface QueryCallbacks {

  void onStart();

  void onProgress(Bundle bundle);

  void onComplete(Bundle bundle);
}
