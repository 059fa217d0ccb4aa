/*
 * Tracks a service binding so bind and unbind can be called repeatedly. bind skips the call while
 * connected. unbind acts only when connected or after an accepted bind request, then resets both
 * flags so the next bind starts fresh.
 */
package com.mitavio.booster.core.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnector implements ServiceConnection {

  private boolean bound;

  private boolean bindRequested;

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    bound = true;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    bound = false;
  }

  public void bind(Context context, Intent intent, int flags) {
    if (!bound) {
      // bindService returns false when the service cannot be bound; the flag then stays false and
      // unbind later does nothing.
      bindRequested = context.bindService(intent, this, flags);
    }
  }

  public void unbind(Context context) {
    // Does nothing unless a bind has been requested successfully.
    if (bound || bindRequested) {
      context.unbindService(this);
      bound = false;
      bindRequested = false;
    }
  }
}
