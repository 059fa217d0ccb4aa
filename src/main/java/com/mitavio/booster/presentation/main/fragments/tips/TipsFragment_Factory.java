package com.mitavio.booster.presentation.main.fragments.tips;

import a.MembersInjector;

import c.a.Provider;

import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.presentation.main.factories.AdItemFactory;
import com.mitavio.booster.presentation.main.factories.PostItemFactory;
import com.lantemex.core.u;
import com.lordavio.board.presentation.BoardPresenter;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Field injector for TipsFragment. It writes package-private fields directly, so those fields must
 * not become private.
 */
public final class TipsFragment_Factory implements MembersInjector<TipsFragment> {
  private final Provider<BoardPresenter> searchPresenterProvider;

  /**
   * Provider names differ from their targets: this one fills picasso, and searchPresenterProvider
   * fills presenter.
   */
  private final Provider<u> adapterProvider;

  private final Provider<PostItemFactory> postListMapperProvider;

  private final Provider<AdItemFactory> postMapperProvider;

  private final Provider<CallScheduler> analyticsProvider;

  private final Provider<AdLoaderSelector> adLoaderProvider;

  public TipsFragment_Factory(
      Provider<BoardPresenter> searchPresenterProvider, Provider<u> adapterProvider, Provider<PostItemFactory> postListMapperProvider, Provider<AdItemFactory> postMapperProvider, Provider<CallScheduler> analyticsProvider, Provider<AdLoaderSelector> adLoaderProvider) {
    // These checks only run when assertions are enabled. Otherwise a null provider only fails
    // later, inside injectMembers.
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert postListMapperProvider != null;
    this.postListMapperProvider = postListMapperProvider;
    assert postMapperProvider != null;
    this.postMapperProvider = postMapperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adLoaderProvider != null;
    this.adLoaderProvider = adLoaderProvider;
  }

  public static MembersInjector<TipsFragment> create(
      Provider<BoardPresenter> searchPresenterProvider, Provider<u> adapterProvider, Provider<PostItemFactory> postListMapperProvider, Provider<AdItemFactory> postMapperProvider, Provider<CallScheduler> analyticsProvider, Provider<AdLoaderSelector> adLoaderProvider) {
    return new TipsFragment_Factory(searchPresenterProvider, adapterProvider, postListMapperProvider, postMapperProvider, analyticsProvider, adLoaderProvider);
  }

  @Override
  public void injectMembers(TipsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection overwrites all six fields, including adLoader, replacing any loader that
    // loadNativeAds created earlier.
    instance.presenter = searchPresenterProvider.b();
    instance.picasso = adapterProvider.b();
    instance.postListMapper = postListMapperProvider.b();
    instance.postMapper = postMapperProvider.b();
    instance.analytics = analyticsProvider.b();
    instance.adLoader = adLoaderProvider.b();
  }
}
