package com.mitavio.booster.core.base;

import android.content.Context;

/**
 * Base for named units of work. The name is the action that created the task.
 */
public abstract class Task {

  private final Context context;

  private final String name;

  protected final LockedValue<Boolean> running;

  public Task(Context context, String name) {
    this.context = context;
    this.name = name;
    // Starts false. It is kept in a LockedValue so isRunning can be read from another thread.
    this.running = new LockedValue<>(false);
  }

  public abstract void execute();

  public boolean isRunning() {
    return running.get();
  }

  protected Context getContext() {
    return context;
  }

  public String getName() {
    return name;
  }
}
