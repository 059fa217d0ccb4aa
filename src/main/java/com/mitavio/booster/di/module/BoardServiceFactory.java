package com.mitavio.booster.di.module;

import com.mitavio.booster.services.PostNotificationProvider;
import com.lordavio.board.service.Notifier;

/**
 * get() hands back whatever serviceProvider yields, typed as a Notifier; the module adds no
 * wrapping.
 */
public final class BoardServiceFactory implements a.a.b_2 {
  private final BoardModule module;

  private final c.a.a_2<PostNotificationProvider> serviceProvider;

  public BoardServiceFactory(
      BoardModule module, c.a.a_2<PostNotificationProvider> serviceProvider) {
    // Assertions may be off at runtime, so a null here would only fail later inside get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public Notifier get() {
    return a.a.d_2.a(
        module.adaptBoardService(serviceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Notifier> create(
      BoardModule module, c.a.a_2<PostNotificationProvider> serviceProvider) {
    return new BoardServiceFactory(module, serviceProvider);
  }
}
