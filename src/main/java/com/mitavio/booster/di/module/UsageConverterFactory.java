/*
 * Exposes UsageAppInfoMapper as a Converter<UsageAppInfo, App>. get() obtains a mapper from the
 * provider, and EvictionModule.bindUsageConverter returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.unused.UsageAppInfo;
import com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper;
import com.lordavio.rx.convert.Converter;

public final class UsageConverterFactory implements Factory<Converter<UsageAppInfo, App>> {
  private final EvictionModule module;

  private final Provider<UsageAppInfoMapper> provider;

  /**
   * Only stores its arguments; the asserts catch a null only when Java assertions are enabled.
   */
  public UsageConverterFactory(EvictionModule module, Provider<UsageAppInfoMapper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Converter<UsageAppInfo, App> get() {
    // This is a one-way Converter, unlike the BiConverter that AppConverterFactory supplies for
    // AppEntity. The object is the mapper itself, and a null mapper becomes a NullPointerException
    // below.
    Converter<UsageAppInfo, App> provided = module.bindUsageConverter(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Converter<UsageAppInfo, App>> create(EvictionModule module, Provider<UsageAppInfoMapper> provider) {
    return new UsageConverterFactory(module, provider);
  }
}
