/*
 * Gives ScoreUseCase its two dependencies in different ways: the disk space use case is taken from
 * its provider at once, while the junk cache provider is only called when ScoreUseCase first reads
 * the Lazy, which happens only for notify requests.
 */
package com.mitavio.booster.domain.stats;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.domain.cache.JunkCache;

/**
 * Builds a new ScoreUseCase on each get. The JunkCache provider goes through dagger.internal.DoubleCheck.lazy to form the
 * Lazy argument.
 */
public final class ScoreUseCaseFactory implements Factory<ScoreUseCase> {
  private final Provider<DiskSpaceUseCase> useCaseProvider;

  private final Provider<JunkCache> notifierProvider;

  public ScoreUseCaseFactory(Provider<DiskSpaceUseCase> useCaseProvider, Provider<JunkCache> notifierProvider) {  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  @Override 
  public ScoreUseCase get() {  
    // Each ScoreUseCase gets its own Lazy, so the cache instance is remembered per use case, not
    // across them.
    return new ScoreUseCase(useCaseProvider.get(), dagger.internal.DoubleCheck.lazy(notifierProvider));
  }

  public static Factory<ScoreUseCase> create(Provider<DiskSpaceUseCase> useCaseProvider, Provider<JunkCache> notifierProvider) {  
    return new ScoreUseCaseFactory(useCaseProvider, notifierProvider);
  }
}
