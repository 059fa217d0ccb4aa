/*
 * Dagger factory that builds a fresh DeviceIdUseCase on each get, wired to the AppPreferences the
 * provider returns at that moment.
 */
package com.mitavio.booster.domain.stats;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class DeviceIdUseCaseFactory implements Factory<DeviceIdUseCase> {
  private final Provider<AppPreferences> storageProvider;

  public DeviceIdUseCaseFactory(Provider<AppPreferences> storageProvider) {  
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override 
  public DeviceIdUseCase get() {  
    // The use case keeps no id itself; all its state stays in the preferences.
    return new DeviceIdUseCase(storageProvider.get());
  }

  public static Factory<DeviceIdUseCase> create(Provider<AppPreferences> storageProvider) {  
    return new DeviceIdUseCaseFactory(storageProvider);
  }
}
