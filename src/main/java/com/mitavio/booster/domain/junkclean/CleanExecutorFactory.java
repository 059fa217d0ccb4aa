/*
 * Builds CleanExecutor instances from three providers: one for the task set, one for the junk
 * cache and one for the progress event bus. Each get or create pulls a current value from all
 * three.
 */
package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;

public final class CleanExecutorFactory implements dagger.internal.Factory {

  private final javax.inject.Provider<com.mitavio.booster.junk.JunkTaskSet> cleanerProvider;
  private final javax.inject.Provider<com.mitavio.booster.domain.cache.JunkCache> repositoryProvider;
  private final javax.inject.Provider<com.mitavio.booster.eventbus.EventBus<JunkProgressEvent>> sinkProvider;

  public CleanExecutorFactory(javax.inject.Provider<com.mitavio.booster.junk.JunkTaskSet> cleanerProvider,
                              javax.inject.Provider<com.mitavio.booster.domain.cache.JunkCache> repositoryProvider,
                              javax.inject.Provider<EventBus<JunkProgressEvent>> sinkProvider) {
    // Each assert guards only when assertions are enabled at runtime; without them a null provider
    // is stored and fails later with a NullPointerException at create.
    assert cleanerProvider != null;
    this.cleanerProvider = cleanerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sinkProvider != null;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public CleanExecutor create() {
    // Providers are read in constructor order; whether they return shared or fresh objects is
    // decided by the providers, not here.
    return new CleanExecutor(cleanerProvider.get(), repositoryProvider.get(), sinkProvider.get());
  }

  /**
   * Static entry that wraps the three providers in a new factory.
   */
  public static dagger.internal.Factory<CleanExecutor> newInstance(javax.inject.Provider<JunkTaskSet> cleanerProvider,
                                                   javax.inject.Provider<JunkCache> repositoryProvider,
                                                   javax.inject.Provider<EventBus<JunkProgressEvent>> sinkProvider) {
    return new CleanExecutorFactory(cleanerProvider, repositoryProvider, sinkProvider);
  }
}
