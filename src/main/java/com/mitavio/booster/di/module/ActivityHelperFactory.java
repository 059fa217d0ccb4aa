/*
 * Dagger factory that supplies an activity's Startable: each get pulls the current Activity from
 * its provider and passes it to ActivityModule3.provideActivityHelper, so a new AppsQueryStarter
 * is built on every call.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.app.Activity;
import javax.inject.Provider;
import com.mitavio.booster.core.base.Startable;

public final class ActivityHelperFactory implements Factory<Startable> {
  private final ActivityModule3 module;
  private final Provider<Activity> provider;

  public ActivityHelperFactory(ActivityModule3 module, Provider<Activity> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public Startable get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // returns null.
    return Preconditions.checkNotNull(module.provideActivityHelper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Startable> create(ActivityModule3 module, Provider<Activity> provider) {  
    return new ActivityHelperFactory(module, provider);
  }
}
