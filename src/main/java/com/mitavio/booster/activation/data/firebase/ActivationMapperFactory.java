/*
 * Dagger factory for ActivationEntityMapper: provide() constructs a mapper and runs the members
 * injector over it before returning it, and get() delegates to provide().
 */
package com.mitavio.booster.activation.data.firebase;

/**
 * Takes an dagger.MembersInjector rather than a javax.inject.Provider, and builds a new mapper on every provide() call.
 */
public final class ActivationMapperFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ActivationEntityMapper> provider;

  @Override
  public Object get() {
    return provide();
  }

  public ActivationMapperFactory(dagger.MembersInjector<ActivationEntityMapper> provider) {
    // Assertions run only when enabled at runtime; otherwise a null injector is stored unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public ActivationEntityMapper provide() {
    // injectMembers returns the same mapper instance after the injector has run on it.
    return dagger.internal.MembersInjectors.injectMembers(provider, new ActivationEntityMapper());
  }

  public static dagger.internal.Factory<ActivationEntityMapper> create(
      dagger.MembersInjector<ActivationEntityMapper> provider) {
    return new ActivationMapperFactory(provider);
  }
}
