/*
 * Supplies AdItemFactory instances to dagger. create wraps a members injector, and every get call
 * builds a fresh factory and runs that injector over it before returning it.
 */
package com.mitavio.booster.presentation.main.factories;

public final class AdItemFactory_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AdItemFactory> adItemFactoryMembersInjector;

  public AdItemFactory_Factory(dagger.MembersInjector<AdItemFactory> adItemFactoryMembersInjector) {
    // This null check takes effect only when assertions are enabled at runtime.
    assert adItemFactoryMembersInjector != null;
    this.adItemFactoryMembersInjector = adItemFactoryMembersInjector;
  }

  public AdItemFactory get() {
    // Each call creates a new AdItemFactory and passes it, with the injector, to dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(adItemFactoryMembersInjector, new AdItemFactory());
  }

  public static dagger.internal.Factory<AdItemFactory> create(
      dagger.MembersInjector<AdItemFactory> adItemFactoryMembersInjector) {
    return new AdItemFactory_Factory(adItemFactoryMembersInjector);
  }
}
