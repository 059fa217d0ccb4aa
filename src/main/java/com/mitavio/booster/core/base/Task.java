package com.mitavio.booster.core.base;

import android.content.Context;

/**
 * Base for named units of work. The name is the action that created the task.
 */
public abstract class Task {

  private final Context context;

  private final String name;

  protected final LockedValue<Boolean> done;

  public Task(Context context, String name) {
    this.context = context;
    this.name = name;
    // Starts false. It is kept in a LockedValue so isDone can be read from another thread.
    this.done = new LockedValue<>(false);
  }

  public abstract void execute();

  public boolean isDone() {
    return done.get();
  }

  protected Context getContext() {
    return context;
  }

  public String getName() {
    return name;
  }
}
