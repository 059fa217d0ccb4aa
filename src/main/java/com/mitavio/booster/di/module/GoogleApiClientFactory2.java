/*
 * Hands the graph a GoogleApiClient that GoogleApiModule builds anew on each get(); no other
 * dependency is involved.
 */
package com.mitavio.booster.di.module;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiClientFactory2 implements Factory<GoogleApiClient> {
  private final GoogleApiModule module;

  public GoogleApiClientFactory2(GoogleApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {  
    // The builder uses the default auto-manage id, and an activity may auto-manage only one client
    // per id, so a second get() for the same activity throws IllegalStateException.
    return Preconditions.checkNotNull(module.provideGoogleApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(GoogleApiModule module) {  
    return new GoogleApiClientFactory2(module);
  }
}
