/*
 * Dagger factory exposing AppsTaskFactory as the generic TaskFactory: get pulls an instance from
 * the provider and routes it through AppsModule.provideAppsCore, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.core.apps.AppsTaskFactory;
import com.mitavio.booster.core.base.TaskFactory;

public final class AppsBindingFactory implements Factory<TaskFactory> {
  private final AppsModule module;
  private final Provider<AppsTaskFactory> provider;

  public AppsBindingFactory(AppsModule module, Provider<AppsTaskFactory> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public TaskFactory get() {  
    // A null from the provider passes straight through the module and fails here with
    // NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNull(module.provideAppsCore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskFactory> create(AppsModule module, Provider<AppsTaskFactory> provider) {  
    return new AppsBindingFactory(module, provider);
  }
}
