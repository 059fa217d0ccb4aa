/*
 * Dagger factory that builds a new MainPresenter on every get. It takes a StartupAction from its
 * provider for the constructor, then runs the members injector on the new presenter.
 */
package com.mitavio.booster.presentation.main;

import com.mitavio.booster.domain.startup.StartupAction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> injector;

  private final Provider<StartupAction> navigatorProvider;

  public MainPresenterFactory(MembersInjector<MainPresenter> injector,
      Provider<StartupAction> navigatorProvider) {
    assert injector != null;
    this.injector = injector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainPresenter get() {
    // The members injector runs after construction, so any injected members become available only
    // once the constructor has finished.
    return MembersInjectors.injectMembers(
        injector, new MainPresenter(navigatorProvider.get()));
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> injector,
      Provider<StartupAction> navigatorProvider) {
    return new MainPresenterFactory(injector, navigatorProvider);
  }
}
