package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;

/**
 * Supplies CleanExecutor instances. Each create() builds a new one from whatever the three
 * providers return on that call.
 */
public final class CleanExecutorFactory implements a.a.b_2 {

  private final c.a.a_2<com.mitavio.booster.junk.JunkTaskSet> cleanerProvider;
  private final c.a.a_2<com.mitavio.booster.domain.cache.JunkCache> repositoryProvider;
  private final c.a.a_2<com.mitavio.booster.eventbus.EventBus<JunkProgressEvent>> sinkProvider;

  public CleanExecutorFactory(c.a.a_2<com.mitavio.booster.junk.JunkTaskSet> cleanerProvider,
                              c.a.a_2<com.mitavio.booster.domain.cache.JunkCache> repositoryProvider,
                              c.a.a_2<EventBus<JunkProgressEvent>> sinkProvider) {
    // These asserts run only with assertions enabled. Otherwise null providers are accepted and
    // fail only when create() calls them.
    assert cleanerProvider != null;
    this.cleanerProvider = cleanerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sinkProvider != null;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public CleanExecutor create() {
    return new CleanExecutor(cleanerProvider.b(), repositoryProvider.b(), sinkProvider.b());
  }

  public static a.a.b_2<CleanExecutor> newInstance(c.a.a_2<JunkTaskSet> cleanerProvider,
                                                   c.a.a_2<JunkCache> repositoryProvider,
                                                   c.a.a_2<EventBus<JunkProgressEvent>> sinkProvider) {
    return new CleanExecutorFactory(cleanerProvider, repositoryProvider, sinkProvider);
  }
}
