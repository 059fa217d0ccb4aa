/*
 * Dagger members injector that sets AppsService.taskFactory from its provider on each injection.
 * The assert only runs when assertions are enabled, and a null service throws
 * NullPointerException.
 */
package com.mitavio.booster.core.apps;

import com.mitavio.booster.core.base.TaskFactory;

public final class AppsServiceMembersInjector implements dagger.MembersInjector<AppsService> {

  private final javax.inject.Provider<TaskFactory> taskFactoryProvider;

  public AppsServiceMembersInjector(javax.inject.Provider<TaskFactory> taskFactoryProvider) {
    assert taskFactoryProvider != null;
    this.taskFactoryProvider = taskFactoryProvider;
  }

  @Override
  public void injectMembers(AppsService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly works because it is package-private in the same package.
    instance.taskFactory = taskFactoryProvider.get();
  }

  public static dagger.MembersInjector<AppsService> create(javax.inject.Provider<TaskFactory> taskFactoryProvider) {
    return new AppsServiceMembersInjector(taskFactoryProvider);
  }
}
