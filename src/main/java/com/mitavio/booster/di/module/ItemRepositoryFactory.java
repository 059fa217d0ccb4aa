/*
 * Exposes AnalysisItemRepository as JunkAnalyzer. Each get() fetches the repository from its
 * provider, passes it through AnalysisModule unchanged, and null-checks it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.app.AnalysisItemRepository;
import com.mitavio.booster.domain.cache.JunkAnalyzer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<JunkAnalyzer> {
  private final AnalysisModule module;

  private final Provider<AnalysisItemRepository> provider;

  public ItemRepositoryFactory(AnalysisModule module, Provider<AnalysisItemRepository> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public JunkAnalyzer get() {  
    // A null here comes only from the provider, because the module returns its argument. It throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideItemFactory(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JunkAnalyzer> create(AnalysisModule module, Provider<AnalysisItemRepository> provider) {  
    return new ItemRepositoryFactory(module, provider);
  }
}
