package com.lordavio.maxwell.framework.catalog.data.executor;

/**
 * The factory is a shared singleton, but each request builds a new executor with its own thread.
 */
public final class SingleThreadExecutorFactory implements a.a.b_2<SingleThreadExecutor> {
  private static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

  @Override
  public SingleThreadExecutor b() {
    return newInstance();
  }

  public SingleThreadExecutor newInstance() {
    return new SingleThreadExecutor();
  }

  public static a.a.b_2<SingleThreadExecutor> provider() {
    return INSTANCE;
  }
}
