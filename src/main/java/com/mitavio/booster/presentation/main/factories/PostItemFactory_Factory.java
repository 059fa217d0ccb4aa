/*
 * Supplies PostItemFactory instances to dagger. create wraps a members injector, and every get
 * call builds a fresh factory and runs that injector over it before returning it.
 */
package com.mitavio.booster.presentation.main.factories;

public final class PostItemFactory_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PostItemFactory> postItemFactoryMembersInjector;

  public PostItemFactory_Factory(dagger.MembersInjector<PostItemFactory> postItemFactoryMembersInjector) {
    // This null check takes effect only when assertions are enabled at runtime.
    assert postItemFactoryMembersInjector != null;
    this.postItemFactoryMembersInjector = postItemFactoryMembersInjector;
  }

  public PostItemFactory get() {
    // Each call creates a new PostItemFactory and passes it, with the injector, to dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(postItemFactoryMembersInjector, new PostItemFactory());
  }

  public static dagger.internal.Factory<PostItemFactory> create(
      dagger.MembersInjector<PostItemFactory> postItemFactoryMembersInjector) {
    return new PostItemFactory_Factory(postItemFactoryMembersInjector);
  }
}
