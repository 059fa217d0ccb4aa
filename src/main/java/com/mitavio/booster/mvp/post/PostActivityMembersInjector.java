/*
 * Fills PostActivity's injected fields from Dagger providers: the storage field through the base
 * activity's injector, then presenter, typefaceManager and adManager.
 */
package com.mitavio.booster.mvp.post;

import com.mitavio.booster.activities.base.BaseInjectedActivityMembersInjector;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.lordavio.util.font.TypefaceCache;

public final class PostActivityMembersInjector implements dagger.MembersInjector<PostActivity> {
  private final javax.inject.Provider<AppPreferences> storageProvider;
  private final javax.inject.Provider<PostPresenter> presenterProvider;
  private final javax.inject.Provider<TypefaceCache> typefaceManagerProvider;
  private final javax.inject.Provider<AdLoaderSelector> adManagerProvider;

  public PostActivityMembersInjector(javax.inject.Provider<AppPreferences> storageProvider, javax.inject.Provider<PostPresenter> presenterProvider, javax.inject.Provider<TypefaceCache> typefaceManagerProvider, javax.inject.Provider<AdLoaderSelector> adManagerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise null providers are
    // accepted here and fail later on get().
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
  }

  public static dagger.MembersInjector<PostActivity> create(javax.inject.Provider<AppPreferences> storageProvider, javax.inject.Provider<PostPresenter> presenterProvider, javax.inject.Provider<TypefaceCache> typefaceManagerProvider, javax.inject.Provider<AdLoaderSelector> adManagerProvider) {
    return new PostActivityMembersInjector(storageProvider, presenterProvider, typefaceManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(PostActivity instance) {
    // Rejects a null target before any provider is touched, so nothing is fetched for a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's own fields. Each injectMembers call
    // asks every provider again.
    BaseInjectedActivityMembersInjector.injectStorage(instance, storageProvider);
    instance.presenter = presenterProvider.get();
    instance.typefaceManager = typefaceManagerProvider.get();
    instance.adManager = adManagerProvider.get();
  }
}
