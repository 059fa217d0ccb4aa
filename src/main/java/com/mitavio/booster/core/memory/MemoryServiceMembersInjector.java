/*
 * Fills MemoryService.taskRouter from a provider, asking it again on each injectMembers call.
 * MemoryService triggers this from onCreate through its subcomponent's inject, and a null service
 * throws NullPointerException.
 */
package com.mitavio.booster.core.memory;

import com.mitavio.booster.core.base.TaskFactory;

public final class MemoryServiceMembersInjector implements dagger.MembersInjector<MemoryService> {
  private final javax.inject.Provider<TaskFactory> taskRouterProvider;

  public MemoryServiceMembersInjector(javax.inject.Provider<TaskFactory> taskRouterProvider) {  
    assert taskRouterProvider != null;
    this.taskRouterProvider = taskRouterProvider;
  }

  public static dagger.MembersInjector<MemoryService> create(javax.inject.Provider<TaskFactory> taskRouterProvider) {  
      return new MemoryServiceMembersInjector(taskRouterProvider);
  }

  @Override
  public void injectMembers(MemoryService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskRouter = taskRouterProvider.get();
  }
}
