/*
 * Fills JunkService's package-private taskFactory field with the instance that the Provider
 * supplies.
 */
package com.mitavio.booster.core.junk;

import com.mitavio.booster.core.base.TaskFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JunkServiceMembersInjector implements MembersInjector<JunkService> {
  private final Provider<TaskFactory> taskFactoryProvider;

  public JunkServiceMembersInjector(Provider<TaskFactory> taskFactoryProvider) {
    assert taskFactoryProvider != null;
    this.taskFactoryProvider = taskFactoryProvider;
  }

  public static MembersInjector<JunkService> create(Provider<TaskFactory> taskFactoryProvider) {  
    return new JunkServiceMembersInjector(taskFactoryProvider);
  }

  @Override
  public void injectMembers(JunkService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so whether services share one factory depends on
    // the provider's scope.
    instance.taskFactory = taskFactoryProvider.get();
  }
}
