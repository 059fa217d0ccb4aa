/*
 * Supplies the media mapper to the graph as a converter from media entities to analysis items. On
 * each get() it takes a mapper from the injected provider, passes it through AnalysisModule, and
 * null-checks the result.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.data.entity.WhatsAppMediaEntity;
import com.mitavio.booster.data.entity.mapper.WhatsAppMediaItemMapper;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.lordavio.rx.convert.BiConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalysisProviderFactory implements Factory<BiConverter<WhatsAppMediaEntity, AnalysisItem>> {
  private final AnalysisModule module;

  private final Provider<WhatsAppMediaItemMapper> provider;

  public AnalysisProviderFactory(AnalysisModule module, Provider<WhatsAppMediaItemMapper> provider) {  
    // Java assertions run only when assertions are enabled. With them off, a null module is stored
    // here and fails later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BiConverter<WhatsAppMediaEntity, AnalysisItem> get() {  
    // Throws NullPointerException with this message if the provider yields null, because the
    // module returns its argument unchanged.
    return Preconditions.checkNotNull(module.provideAnalysisItemRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BiConverter<WhatsAppMediaEntity, AnalysisItem>> create(AnalysisModule module, Provider<WhatsAppMediaItemMapper> provider) {  
    return new AnalysisProviderFactory(module, provider);
  }
}
