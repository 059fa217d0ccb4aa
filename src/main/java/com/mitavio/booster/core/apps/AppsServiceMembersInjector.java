package com.mitavio.booster.core.apps;

import com.mitavio.booster.core.base.TaskFactory;

/**
 * Assigns AppsService.taskFactory directly, so that field must stay non-private.
 */
public final class AppsServiceMembersInjector implements a.b_2<AppsService> {

  private final c.a.a_2<TaskFactory> taskFactoryProvider;

  public AppsServiceMembersInjector(c.a.a_2<TaskFactory> taskFactoryProvider) {
    assert taskFactoryProvider != null;
    this.taskFactoryProvider = taskFactoryProvider;
  }

  @Override
  public void a(AppsService instance) {
    if (instance == null) {
      // Rejects a null target explicitly, before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskFactory = taskFactoryProvider.b();
  }

  public static a.b_2<AppsService> create(c.a.a_2<TaskFactory> taskFactoryProvider) {
    return new AppsServiceMembersInjector(taskFactoryProvider);
  }
}
