/*
 * Exposes AppEntityMapper as a BiConverter<AppEntity, App>. get() pulls a mapper from the provider
 * and passes it through EvictionModule.bindAppConverter, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.data.entity.AppEntity;
import com.mitavio.booster.data.entity.mapper.AppEntityMapper;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.convert.BiConverter;

public final class AppConverterFactory implements Factory<BiConverter<AppEntity, App>> {
  private final EvictionModule module;

  private final Provider<AppEntityMapper> provider;

  /**
   * Both arguments are checked with assert, so a null is caught here only when Java assertions are
   * enabled.
   */
  public AppConverterFactory(EvictionModule module, Provider<AppEntityMapper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BiConverter<AppEntity, App> get() {
    // A null mapper stays null through the binding and ends in the NullPointerException below.
    BiConverter<AppEntity, App> provided = module.bindAppConverter(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BiConverter<AppEntity, App>> create(EvictionModule module, Provider<AppEntityMapper> provider) {
    return new AppConverterFactory(module, provider);
  }
}
