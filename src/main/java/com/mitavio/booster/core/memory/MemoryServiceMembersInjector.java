package com.mitavio.booster.core.memory;

import com.mitavio.booster.core.base.TaskFactory;

/**
 * Assigns MemoryService.taskRouter from the provider. MemoryService triggers this from onCreate.
 */
public final class MemoryServiceMembersInjector implements a.b_2<MemoryService> {
  private final c.a.a_2<TaskFactory> taskRouterProvider;

  public MemoryServiceMembersInjector(c.a.a_2<TaskFactory> taskRouterProvider) {  
    assert taskRouterProvider != null;
    this.taskRouterProvider = taskRouterProvider;
  }

  public static a.b_2<MemoryService> create(c.a.a_2<TaskFactory> taskRouterProvider) {  
      return new MemoryServiceMembersInjector(taskRouterProvider);
  }

  @Override
  public void a(MemoryService instance) {  
    // Failing fast on null gives a clear message instead of an error at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskRouter = taskRouterProvider.b();
  }
}
