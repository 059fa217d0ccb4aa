/*
 * Dagger members injector that fills RequestPermissionsActivity's package-visible fields from
 * three providers. injectMembers first delegates to the base activity's injector for its storage,
 * then sets fontManager, presenter and permissionStorage from a fresh get call on each provider.
 * The same AppPreferences provider feeds both the base class and permissionStorage; whether those
 * two get calls return one instance depends on the provider's scope.
 */
package com.mitavio.booster.mvp.permissions;

import com.mitavio.booster.activities.base.SimpleInjectedActivityMembersInjector;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.util.font.TypefaceCache;

public final class RequestPermissionsActivity_MembersInjector implements dagger.MembersInjector<RequestPermissionsActivity> {

  private final javax.inject.Provider<AppPreferences> storageProvider;

  private final javax.inject.Provider<TypefaceCache> fontManagerProvider;

  private final javax.inject.Provider<RequestPermissionsPresenter> presenterProvider;


  public RequestPermissionsActivity_MembersInjector(javax.inject.Provider<AppPreferences> storageProvider,
                                                    javax.inject.Provider<TypefaceCache> fontManagerProvider, javax.inject.Provider<RequestPermissionsPresenter> presenterProvider) {
    // These assertions fire only when the VM runs with assertions enabled; otherwise a null
    // provider surfaces later, in injectMembers.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RequestPermissionsActivity> create(javax.inject.Provider<AppPreferences> storageProvider,
                                                         javax.inject.Provider<TypefaceCache> fontManagerProvider, javax.inject.Provider<RequestPermissionsPresenter> presenterProvider) {
    return new RequestPermissionsActivity_MembersInjector(storageProvider, fontManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RequestPermissionsActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SimpleInjectedActivityMembersInjector.injectStorage(instance, storageProvider);
    instance.fontManager = fontManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.permissionStorage = storageProvider.get();
  }
}
