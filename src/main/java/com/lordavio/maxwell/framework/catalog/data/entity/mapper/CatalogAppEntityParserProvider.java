/*
 * Dagger factory that builds a new parser on each get call, reading the Context from its provider
 * at that moment. Nothing is cached here, and the data component passes this factory unwrapped to
 * the remote data source factory.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogAppEntityParserProvider implements Factory<CatalogAppEntityParser> {
  private final Provider<Context> contextProvider;

  public CatalogAppEntityParserProvider(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogAppEntityParser get() {
    return new CatalogAppEntityParser(contextProvider.get());
  }

  public static Factory<CatalogAppEntityParser> create(Provider<Context> contextProvider) {
    return new CatalogAppEntityParserProvider(contextProvider);
  }
}
