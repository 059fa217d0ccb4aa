package com.mitavio.booster.mvp.permissions;

public final class RequestPermissionsPresenter_Factory implements a.a.b_2 {
  private final a.b_2<RequestPermissionsPresenter> membersInjector;

  @Override
  public Object b() {
    return get();
  }

  public RequestPermissionsPresenter_Factory(a.b_2<RequestPermissionsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new presenter and injects its members. This factory caches no instance.
   */
  public RequestPermissionsPresenter get() {
    return a.a.c_2.a(membersInjector, new RequestPermissionsPresenter());
  }

  public static a.a.b_2<RequestPermissionsPresenter> create(a.b_2<RequestPermissionsPresenter> membersInjector) {
    return new RequestPermissionsPresenter_Factory(membersInjector);
  }
}
