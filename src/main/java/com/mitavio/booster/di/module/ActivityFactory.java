/*
 * Supplies the Activity held by an ActivityModule. Every get() calls getActivity(), and a null
 * result makes checkNotNull throw a NullPointerException with the given message.
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

public final class ActivityFactory implements dagger.internal.Factory {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public Activity get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
