package com.mitavio.booster.di.module;

import android.app.Activity;

/**
 * Each get() reads the activity held by the module, so nothing new is created.
 */
public final class ActivityFactory implements a.a.b_2 {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    // Checked only with assertions on.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public Activity get() {
    return a.a.d_2.a(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
