/*
 * Produces the eviction CachePolicy. On each get() it gives AnalysisModule a context and a clock
 * from the graph. Every call builds a fresh policy, using the expiry span the module was
 * constructed with.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.mitavio.booster.data.repository.CachePolicy;
import com.lordavio.rx.clock.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheCleanerFactory implements Factory<CachePolicy> {
  private final AnalysisModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Clock that the module passes to the policy builder's withClock.
   */
  private final Provider<Clock> settingsProvider;

  public CacheCleanerFactory(AnalysisModule module, Provider<Context> contextProvider, Provider<Clock> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CachePolicy get() {  
    // The context is fetched before the clock. A null policy throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideWhatsAppEvictor(contextProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CachePolicy> create(AnalysisModule module, Provider<Context> contextProvider, Provider<Clock> settingsProvider) {  
    return new CacheCleanerFactory(module, contextProvider, settingsProvider);
  }
}
