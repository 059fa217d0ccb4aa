package com.mitavio.booster.core.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.b.l;

/**
 * A receiver that registers itself with its own filter. While disabled, subclasses ignore what
 * they receive.
 */
public abstract class LocalReceiver extends BroadcastReceiver {

  private boolean enabled = true;

  public void register(Context context) {
    l.a(context)
        .a(this, createFilter());
  }

  public void unregister(Context context) {
    l.a(context)
        .a(this);
  }

  protected abstract IntentFilter createFilter();

  public boolean isEnabled() {
    return enabled;
  }
}
