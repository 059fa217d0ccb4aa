package com.mitavio.booster.presentation.main.factories;

public final class PostItemFactory_Factory implements a.a.b_2 {
  private final a.b_2<PostItemFactory> postItemFactoryMembersInjector;

  public PostItemFactory_Factory(a.b_2<PostItemFactory> postItemFactoryMembersInjector) {
    // This check runs only when assertions are enabled. Otherwise a null injector is stored as
    // given.
    assert postItemFactoryMembersInjector != null;
    this.postItemFactoryMembersInjector = postItemFactoryMembersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public PostItemFactory get() {
    // Each call creates a new PostItemFactory and passes it, with the injector, to a.a.c_2.a.
    return a.a.c_2.a(postItemFactoryMembersInjector, new PostItemFactory());
  }

  public static a.a.b_2<PostItemFactory> create(
      a.b_2<PostItemFactory> postItemFactoryMembersInjector) {
    return new PostItemFactory_Factory(postItemFactoryMembersInjector);
  }
}
