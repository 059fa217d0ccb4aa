package com.mitavio.booster.presentation.main.factories;

public final class AdItemFactory_Factory implements a.a.b_2 {
  private final a.b_2<AdItemFactory> adItemFactoryMembersInjector;

  public AdItemFactory_Factory(a.b_2<AdItemFactory> adItemFactoryMembersInjector) {
    // This check runs only when assertions are enabled. Otherwise a null injector is stored as
    // given.
    assert adItemFactoryMembersInjector != null;
    this.adItemFactoryMembersInjector = adItemFactoryMembersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public AdItemFactory get() {
    // Each call creates a new AdItemFactory and passes it, with the injector, to a.a.c_2.a.
    return a.a.c_2.a(adItemFactoryMembersInjector, new AdItemFactory());
  }

  public static a.a.b_2<AdItemFactory> create(
      a.b_2<AdItemFactory> adItemFactoryMembersInjector) {
    return new AdItemFactory_Factory(adItemFactoryMembersInjector);
  }
}
