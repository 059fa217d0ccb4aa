/*
 * Supplies ReferralEntityMapper instances for injection and never reuses one: each get() builds a
 * new mapper with the no-argument constructor.
 */
package com.mitavio.booster.invites.data.firebase;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReferralEntityMapperFactory implements Factory {
  private final dagger.MembersInjector<ReferralEntityMapper> membersInjector;

  public ReferralEntityMapperFactory(dagger.MembersInjector<ReferralEntityMapper> membersInjector) {
    // Checked only with assertions enabled; otherwise a null injector fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Every call creates a fresh mapper and hands it to MembersInjectors.injectMembers together with membersInjector.
   */
  public ReferralEntityMapper get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so any
    // injected members are set before the mapper is handed out.
    return MembersInjectors.injectMembers(membersInjector, new ReferralEntityMapper());
  }

  public static Factory<ReferralEntityMapper> create(dagger.MembersInjector<ReferralEntityMapper> membersInjector) {
    return new ReferralEntityMapperFactory(membersInjector);
  }
}
