/*
 * Provides SessionTracker to the graph through AppModule, which returns
 * SessionTracker.getInstance(), checked for null on each get().
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.session.SessionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<SessionTracker> {
  private final AppModule module;

  public TrackerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionTracker get() {  
    // Takes no provider, so every call reaches the same singleton lookup in the module.
    return Preconditions.checkNotNull(module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionTracker> create(AppModule module) {  
    return new TrackerFactory(module);
  }
}
