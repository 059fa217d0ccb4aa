/*
 * Provides NewSessionStore to the graph through AppModule, which returns the class's getInstance()
 * result.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.session.NewSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceProfileFactory implements Factory<NewSessionStore> {
  private final AppModule module;

  public DeviceProfileFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NewSessionStore get() {  
    // Needs no dependencies, so create takes only the module. A null instance throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideDeviceProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewSessionStore> create(AppModule module) {  
    return new DeviceProfileFactory(module);
  }
}
