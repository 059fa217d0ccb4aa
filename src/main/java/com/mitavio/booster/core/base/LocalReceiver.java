/*
 * Base receiver that registers itself with LocalBroadcastManager using the filter its subclass
 * builds. register and unregister must be called on the same instance, and isEnabled lets
 * subclasses skip events.
 */
package com.mitavio.booster.core.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public abstract class LocalReceiver extends BroadcastReceiver {

  private boolean enabled = true;

  public void register(Context context) {
    LocalBroadcastManager.getInstance(context)
        .registerReceiver(this, createFilter());
  }

  public void unregister(Context context) {
    LocalBroadcastManager.getInstance(context)
        .unregisterReceiver(this);
  }

  protected abstract IntentFilter createFilter();

  public boolean isEnabled() {
    return enabled;
  }
}
