/*
 * Builds a new JunkTaskFactory on every get(), resolving the CallScheduler eagerly and wrapping
 * the other four providers in memoizing Lazy handles. The static create just wraps the five
 * providers in a new instance.
 */
package com.mitavio.booster.core.junk;

import com.mitavio.booster.core.junk.analyze.AnalyzeListener;
import com.mitavio.booster.core.junk.clean.JunkCleanListener;
import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JunkTaskFactoryProvider implements Factory<JunkTaskFactory> {
  private final Provider<CallScheduler> eventBusProvider;
  /**
   * Supplies the ScoreUseCase that the factory uses for analyze tasks.
   */
  private final Provider<ScoreUseCase> useCaseProvider;
  private final Provider<AnalyzeListener> analyzeListenerProvider;
  /**
   * Supplies the JunkScanUseCase that the factory uses for clean tasks.
   */
  private final Provider<JunkScanUseCase> cleanUseCaseProvider;
  private final Provider<JunkCleanListener> cleanListenerProvider;

  public JunkTaskFactoryProvider(
      Provider<CallScheduler> eventBusProvider,
      Provider<ScoreUseCase> useCaseProvider,
      Provider<AnalyzeListener> analyzeListenerProvider,
      Provider<JunkScanUseCase> cleanUseCaseProvider,
      Provider<JunkCleanListener> cleanListenerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later
    // inside get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert analyzeListenerProvider != null;
    this.analyzeListenerProvider = analyzeListenerProvider;
    assert cleanUseCaseProvider != null;
    this.cleanUseCaseProvider = cleanUseCaseProvider;
    assert cleanListenerProvider != null;
    this.cleanListenerProvider = cleanListenerProvider;
  }

  /**
   * Each Lazy is new per call, so its provider runs at most once per factory instance, on the
   * first Lazy.get(). Two factories from two get() calls do not share those instances unless the
   * providers themselves do.
   */
  @Override
  public JunkTaskFactory get() {
    // The eventBus is resolved immediately. The other four go through dagger.internal.DoubleCheck.lazy into the
    // constructor's Lazy parameters in this order: ScoreUseCase, analyze listener,
    // JunkScanUseCase, clean listener.
    return new JunkTaskFactory(
        eventBusProvider.get(),
        dagger.internal.DoubleCheck.lazy(useCaseProvider),
        dagger.internal.DoubleCheck.lazy(analyzeListenerProvider),
        dagger.internal.DoubleCheck.lazy(cleanUseCaseProvider),
        dagger.internal.DoubleCheck.lazy(cleanListenerProvider));
  }

  public static Factory<JunkTaskFactory> create(
      Provider<CallScheduler> eventBusProvider,
      Provider<ScoreUseCase> useCaseProvider,
      Provider<AnalyzeListener> analyzeListenerProvider,
      Provider<JunkScanUseCase> cleanUseCaseProvider,
      Provider<JunkCleanListener> cleanListenerProvider) {  
    return new JunkTaskFactoryProvider(
        eventBusProvider,
        useCaseProvider,
        analyzeListenerProvider,
        cleanUseCaseProvider,
        cleanListenerProvider);
  }
}
