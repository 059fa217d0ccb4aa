/*
 * Hands the graph the TypefaceCache that AppModule obtains from the class's getInstance(), with a
 * null check on each get().
 */
package com.mitavio.booster.di.module;

import com.lordavio.util.font.TypefaceCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsManagerFactory implements Factory<TypefaceCache> {
  private final AppModule module;

  public AnalyticsManagerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TypefaceCache get() {  
    // Takes no provider, because the module reaches the singleton itself. A null instance throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypefaceCache> create(AppModule module) {  
    return new AnalyticsManagerFactory(module);
  }
}
