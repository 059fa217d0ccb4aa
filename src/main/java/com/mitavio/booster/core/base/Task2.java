package com.mitavio.booster.core.base;

import android.content.Context;

/**
 * A Task whose flag reads as "running": set when the work starts and cleared when it ends.
 */
public abstract class Task2 extends Task {

  protected final LockedValue<Boolean> running = done;

  public Task2(Context context, String name) {
    super(context, name);
  }

  public boolean isRunning() {
    return running.get();
  }
}
