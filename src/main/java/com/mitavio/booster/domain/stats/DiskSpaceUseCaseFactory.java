/*
 * Dagger factory that builds a new DiskSpaceUseCase on each get, wrapping whatever JunkScanUseCase
 * the provider returns at that call.
 */
package com.mitavio.booster.domain.stats;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.domain.usecase.junk.scan.JunkScanUseCase;

public final class DiskSpaceUseCaseFactory implements Factory<DiskSpaceUseCase> {
  private final Provider<JunkScanUseCase> provider;

  public DiskSpaceUseCaseFactory(Provider<JunkScanUseCase> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public DiskSpaceUseCase get() {  
    // Nothing is cached, so every consumer gets its own instance.
    return new DiskSpaceUseCase(provider.get());
  }

  public static Factory<DiskSpaceUseCase> create(Provider<JunkScanUseCase> provider) {  
    return new DiskSpaceUseCaseFactory(provider);
  }
}
