package com.mitavio.booster.mvp.permissions;

import com.mitavio.booster.activities.base.SimpleInjectedActivityMembersInjector;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.util.font.TypefaceCache;

public final class RequestPermissionsActivity_MembersInjector implements a.b_2<RequestPermissionsActivity> {

  private final c.a.a_2<AppPreferences> storageProvider;

  private final c.a.a_2<TypefaceCache> fontManagerProvider;

  private final c.a.a_2<RequestPermissionsPresenter> presenterProvider;


  public RequestPermissionsActivity_MembersInjector(c.a.a_2<AppPreferences> storageProvider,
                                                    c.a.a_2<TypefaceCache> fontManagerProvider, c.a.a_2<RequestPermissionsPresenter> presenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, at
    // injection time.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.b_2<RequestPermissionsActivity> create(c.a.a_2<AppPreferences> storageProvider,
                                                         c.a.a_2<TypefaceCache> fontManagerProvider, c.a.a_2<RequestPermissionsPresenter> presenterProvider) {
    return new RequestPermissionsActivity_MembersInjector(storageProvider, fontManagerProvider, presenterProvider);
  }

  @Override
  public void a(RequestPermissionsActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class storage is injected first. permissionStorage comes from the same provider, so
    // whether both get one instance depends on the provider's scope.
    SimpleInjectedActivityMembersInjector.injectStorage(instance, storageProvider);
    instance.fontManager = fontManagerProvider.b();
    instance.presenter = presenterProvider.b();
    instance.permissionStorage = storageProvider.b();
  }
}
