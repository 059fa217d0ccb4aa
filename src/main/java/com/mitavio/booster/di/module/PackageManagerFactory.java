/*
 * Supplies the application's PackageManager from AppModule, null-checked on each get().
 */
package com.mitavio.booster.di.module;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  public PackageManagerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PackageManager get() {  
    // The module reads getPackageManager() from the application on every call; the factory caches
    // nothing.
    return Preconditions.checkNotNull(module.providePackageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(AppModule module) {  
    return new PackageManagerFactory(module);
  }
}
