/*
 * Makes a PostNotificationProvider available as a Notifier: get() obtains one from serviceProvider
 * and passes it through BoardModule.adaptBoardService, which returns the same object.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.services.PostNotificationProvider;
import com.lordavio.board.service.Notifier;

public final class BoardServiceFactory implements dagger.internal.Factory {
  private final BoardModule module;

  private final javax.inject.Provider<PostNotificationProvider> serviceProvider;

  public BoardServiceFactory(
      BoardModule module, javax.inject.Provider<PostNotificationProvider> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * No new object is created here; the result is exactly what serviceProvider returned. A null
   * from the module is turned into a NullPointerException.
   */
  public Notifier get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.adaptBoardService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Notifier> create(
      BoardModule module, javax.inject.Provider<PostNotificationProvider> serviceProvider) {
    return new BoardServiceFactory(module, serviceProvider);
  }
}
