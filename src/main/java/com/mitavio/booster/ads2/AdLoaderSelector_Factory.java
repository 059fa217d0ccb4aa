/*
 * Dagger factory whose get builds a new AdLoaderSelector from the Activity the provider returns at
 * that call, so no instance is shared between calls.
 */
package com.mitavio.booster.ads2;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdLoaderSelector_Factory implements Factory<AdLoaderSelector> {
  private final Provider<Activity> activityProvider;

  public AdLoaderSelector_Factory(Provider<Activity> activityProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails on
    // the first get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AdLoaderSelector get() {
    return new AdLoaderSelector(activityProvider.get());
  }

  public static Factory<AdLoaderSelector> create(Provider<Activity> activityProvider) {  
    return new AdLoaderSelector_Factory(activityProvider);
  }
}
