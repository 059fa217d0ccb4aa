/*
 * Factory for SingleThreadExecutor whose one shared INSTANCE is handed out by provider(); every
 * get or newInstance call still builds a new executor with its own worker thread.
 */
package com.lordavio.maxwell.framework.catalog.data.executor;

public final class SingleThreadExecutorFactory implements dagger.internal.Factory<SingleThreadExecutor> {
  private static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

  @Override
  public SingleThreadExecutor get() {
    return newInstance();
  }

  public SingleThreadExecutor newInstance() {
    return new SingleThreadExecutor();
  }

  public static dagger.internal.Factory<SingleThreadExecutor> provider() {
    return INSTANCE;
  }
}
