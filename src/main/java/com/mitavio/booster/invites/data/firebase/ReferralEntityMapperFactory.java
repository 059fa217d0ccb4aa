package com.mitavio.booster.invites.data.firebase;

import a.a.b_2;
import a.a.c_2;

public final class ReferralEntityMapperFactory implements b_2 {
  private final a.b_2<ReferralEntityMapper> membersInjector;

  public ReferralEntityMapperFactory(a.b_2<ReferralEntityMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Every call creates a fresh mapper and hands it to c_2.a together with membersInjector.
   */
  public ReferralEntityMapper get() {
    return c_2.a(membersInjector, new ReferralEntityMapper());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<ReferralEntityMapper> create(a.b_2<ReferralEntityMapper> membersInjector) {
    return new ReferralEntityMapperFactory(membersInjector);
  }
}
