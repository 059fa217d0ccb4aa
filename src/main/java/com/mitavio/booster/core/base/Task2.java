package com.mitavio.booster.core.base;

import android.content.Context;

/**
 * The task type the junk, memory and WhatsApp services keep as their current work.
 */
public abstract class Task2 extends Task {

  public Task2(Context context, String name) {
    super(context, name);
  }
}
