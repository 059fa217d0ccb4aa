/*
 * Holds one Provider per injectable TipsFragment field and, in injectMembers, takes one instance
 * from each and writes it into the fragment. create is a static shortcut to the constructor. The
 * constructor asserts that every provider is non-null, a check that only runs when assertions are
 * enabled.
 */
package com.mitavio.booster.presentation.main.fragments.tips;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.presentation.main.factories.AdItemFactory;
import com.mitavio.booster.presentation.main.factories.PostItemFactory;
import com.squareup.picasso.Picasso;
import com.lordavio.board.presentation.BoardPresenter;
import com.lordavio.rx.scheduling.CallScheduler;

public final class TipsFragment_Factory implements MembersInjector<TipsFragment> {
  /**
   * Provider names do not match the fields they fill; injectMembers shows the real mapping, for
   * example adapterProvider supplies picasso and searchPresenterProvider supplies presenter.
   */
  private final Provider<BoardPresenter> searchPresenterProvider;

  private final Provider<Picasso> adapterProvider;

  private final Provider<PostItemFactory> postListMapperProvider;

  private final Provider<AdItemFactory> postMapperProvider;

  private final Provider<CallScheduler> analyticsProvider;

  private final Provider<AdLoaderSelector> adLoaderProvider;

  public TipsFragment_Factory(
      Provider<BoardPresenter> searchPresenterProvider, Provider<Picasso> adapterProvider, Provider<PostItemFactory> postListMapperProvider, Provider<AdItemFactory> postMapperProvider, Provider<CallScheduler> analyticsProvider, Provider<AdLoaderSelector> adLoaderProvider) {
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
      Provider<BoardPresenter> searchPresenterProvider, Provider<Picasso> adapterProvider, Provider<PostItemFactory> postListMapperProvider, Provider<AdItemFactory> postMapperProvider, Provider<CallScheduler> analyticsProvider, Provider<AdLoaderSelector> adLoaderProvider) {
    return new TipsFragment_Factory(searchPresenterProvider, adapterProvider, postListMapperProvider, postMapperProvider, analyticsProvider, adLoaderProvider);
  }

  /**
   * Each call asks every provider again, so whether fragments share objects depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(TipsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = searchPresenterProvider.get();
    instance.picasso = adapterProvider.get();
    instance.postListMapper = postListMapperProvider.get();
    instance.postMapper = postMapperProvider.get();
    instance.analytics = analyticsProvider.get();
    // This overwrites adLoader, so loadNativeAds builds its own only when this provider yields
    // null.
    instance.adLoader = adLoaderProvider.get();
  }
}
