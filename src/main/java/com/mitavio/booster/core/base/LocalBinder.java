/*
 * Binder that hands the service object itself to clients bound in the same process.
 */
package com.mitavio.booster.core.base;

import android.os.Binder;

public class LocalBinder<S> extends Binder {

  private final S service;

  public LocalBinder(S service) {
    this.service = service;
  }

  public S getService() {
    return service;
  }
}
