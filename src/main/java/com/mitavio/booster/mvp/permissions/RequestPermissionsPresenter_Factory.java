/*
 * Dagger factory that creates a new RequestPermissionsPresenter on each get call and runs the
 * members injector on it before returning it.
 */
package com.mitavio.booster.mvp.permissions;

public final class RequestPermissionsPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RequestPermissionsPresenter> membersInjector;

  public RequestPermissionsPresenter_Factory(dagger.MembersInjector<RequestPermissionsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RequestPermissionsPresenter get() {
    // Nothing is cached here, so each get yields a separate presenter with its own settingsOpened
    // flag.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new RequestPermissionsPresenter());
  }

  public static dagger.internal.Factory<RequestPermissionsPresenter> create(dagger.MembersInjector<RequestPermissionsPresenter> membersInjector) {
    return new RequestPermissionsPresenter_Factory(membersInjector);
  }
}
