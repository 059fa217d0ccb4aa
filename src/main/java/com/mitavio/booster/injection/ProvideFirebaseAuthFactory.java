package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.data.source.util.random.JavaRandomSource;
import com.mitavio.booster.data.source.util.random.RandomSource;

/**
 * Serves the RandomSource binding: get() routes a JavaRandomSource through provideRandomSource.
 */
public final class ProvideFirebaseAuthFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<JavaRandomSource> javaRandomSourceProvider;

  public ProvideFirebaseAuthFactory(
      ProvidersModule providersModule,
      a_2<JavaRandomSource> javaRandomSourceProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert javaRandomSourceProvider != null;
    this.javaRandomSourceProvider = javaRandomSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public RandomSource get() {
    return d_2.a(
        providersModule.provideRandomSource(javaRandomSourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<RandomSource> create(
      ProvidersModule providersModule,
      a_2<JavaRandomSource> javaRandomSourceProvider) {
    return new ProvideFirebaseAuthFactory(providersModule, javaRandomSourceProvider);
  }
}
