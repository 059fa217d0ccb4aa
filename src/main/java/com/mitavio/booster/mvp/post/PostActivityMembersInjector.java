package com.mitavio.booster.mvp.post;

import com.mitavio.booster.activities.base.BaseInjectedActivityMembersInjector;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.lordavio.util.font.TypefaceCache;

/**
 * Fills the activity's injected fields from four providers. Each value is fetched at injection
 * time.
 */
public final class PostActivityMembersInjector implements a.b_2<PostActivity> {
  private final c.a.a_2<AppPreferences> storageProvider;
  private final c.a.a_2<PostPresenter> presenterProvider;
  private final c.a.a_2<TypefaceCache> typefaceManagerProvider;
  private final c.a.a_2<AdLoaderSelector> adManagerProvider;

  public PostActivityMembersInjector(c.a.a_2<AppPreferences> storageProvider, c.a.a_2<PostPresenter> presenterProvider, c.a.a_2<TypefaceCache> typefaceManagerProvider, c.a.a_2<AdLoaderSelector> adManagerProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails later, on injection.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
  }

  public static a.b_2<PostActivity> create(c.a.a_2<AppPreferences> storageProvider, c.a.a_2<PostPresenter> presenterProvider, c.a.a_2<TypefaceCache> typefaceManagerProvider, c.a.a_2<AdLoaderSelector> adManagerProvider) {
    return new PostActivityMembersInjector(storageProvider, presenterProvider, typefaceManagerProvider, adManagerProvider);
  }

  @Override
  public void a(PostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage goes through the base activity's injector first, then the fields declared on
    // PostActivity.
    BaseInjectedActivityMembersInjector.injectStorage(instance, storageProvider);
    instance.presenter = presenterProvider.b();
    instance.typefaceManager = typefaceManagerProvider.b();
    instance.adManager = adManagerProvider.b();
  }
}
