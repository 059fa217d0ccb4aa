/*
 * Supplies RandomSource by taking a JavaRandomSource from its provider and passing it through
 * ProvidersModule.provideRandomSource, which returns it unchanged as the interface. The module and
 * the provider are set once at construction, and create() is the static way to build this factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.data.source.util.random.JavaRandomSource;
import com.mitavio.booster.data.source.util.random.RandomSource;

public final class ProvideFirebaseAuthFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<JavaRandomSource> javaRandomSourceProvider;

  public ProvideFirebaseAuthFactory(
      ProvidersModule providersModule,
      Provider<JavaRandomSource> javaRandomSourceProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert javaRandomSourceProvider != null;
    this.javaRandomSourceProvider = javaRandomSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public RandomSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideRandomSource(javaRandomSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RandomSource> create(
      ProvidersModule providersModule,
      Provider<JavaRandomSource> javaRandomSourceProvider) {
    return new ProvideFirebaseAuthFactory(providersModule, javaRandomSourceProvider);
  }
}
