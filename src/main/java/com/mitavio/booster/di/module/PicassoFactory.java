/*
 * Hands out the Picasso instance that PicassoModule built in its constructor. get() constructs
 * nothing, so every call returns that same object.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;

import com.squareup.picasso.Picasso;

public final class PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  public PicassoFactory(PicassoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Picasso get() {
    // No provider is needed because the module already holds the built instance.
    Picasso provided = module.getPicasso();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Picasso> create(PicassoModule module) {
    return new PicassoFactory(module);
  }
}
