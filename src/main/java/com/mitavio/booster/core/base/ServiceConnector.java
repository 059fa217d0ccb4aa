package com.mitavio.booster.core.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Tracks the bound state so that bind and unbind are not repeated.
 */
public class ServiceConnector implements ServiceConnection {

  private boolean bound;

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The state changes here, once the connection is established, and not when bind is called.
    bound = true;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    bound = false;
  }

  public void bind(Context context, Intent intent, int flags) {
    if (!bound) {
      context.bindService(intent, this, flags);
    }
  }

  public void unbind(Context context) {
    // Does nothing until onServiceConnected has fired.
    if (bound) {
      context.unbindService(this);
      bound = false;
    }
  }
}
