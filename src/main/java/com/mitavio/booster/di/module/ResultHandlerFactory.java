/*
 * Exposes the analysis-item data source as AnalysisItemStore. Each get() fetches the data source
 * from its provider, passes it through AnalysisModule unchanged, and null-checks it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.data.repository.AnalysisItemRealmDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultHandlerFactory implements Factory<AnalysisItemStore> {
  private final AnalysisModule module;

  private final Provider<AnalysisItemRealmDataSource> provider;

  public ResultHandlerFactory(AnalysisModule module, Provider<AnalysisItemRealmDataSource> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AnalysisItemStore get() {  
    // The factory keeps nothing between calls, so sharing one data source depends on the provider.
    // A null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideResultHandler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalysisItemStore> create(AnalysisModule module, Provider<AnalysisItemRealmDataSource> provider) {  
    return new ResultHandlerFactory(module, provider);
  }
}
