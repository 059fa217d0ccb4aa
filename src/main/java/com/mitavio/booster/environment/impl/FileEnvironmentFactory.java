/*
 * Dagger factory kept as one shared instance; each get() returns a new FileEnvironmentImpl, which
 * has no fields.
 */
package com.mitavio.booster.environment.impl;

import dagger.internal.Factory;

public final class FileEnvironmentFactory implements Factory<FileEnvironmentImpl> {
  private static final FileEnvironmentFactory INSTANCE = new FileEnvironmentFactory();

  @Override
  public FileEnvironmentImpl get() {
    return new FileEnvironmentImpl();
  }

  public static Factory<FileEnvironmentImpl> provider() {
    return INSTANCE;
  }
}
