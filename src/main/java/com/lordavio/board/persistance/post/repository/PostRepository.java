/*
 * Serves posts from a cache while it is valid and otherwise from the remote source, writing remote
 * results back into the cache through the SavePostToCache and SavePostsToCache map functions. Each
 * call checks cache.isValid at that moment, so the source is chosen when the method is called, not
 * when the Observable is subscribed to.
 */
package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.domain.gateway.PostGateway;
import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.cache.SavePostToCache;
import com.lordavio.board.persistance.cache.SavePostsToCache;
import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;
import com.lordavio.board.persistance.repository.post.datasource.PostRemoteDataSource;

import rx.Observable;

import java.util.Collection;

public class PostRepository implements PostGateway {
  private final PostCacheDataSource cache;
  private final PostRemoteDataSource remote;

  public PostRepository(final PostCacheDataSource cache, final PostRemoteDataSource remote) {
    this.cache = cache;
    this.remote = remote;
  }

  @Override
  public Observable<Collection<Post>> getAll() {
    // The .map call binds only to remote.getAll(), so remote results go to SavePostsToCache and
    // cached results are not saved again.
    return cache.isValid() ? cache.getAll() : remote.getAll()
        .map(new SavePostsToCache(cache));
  }

  @Override
  public Observable<Post> getBySlug(final String slug) {
    // Deferred so the remote request only starts when subscribed
    Observable<Post> observable = Observable.defer(new rx.functions.Func0() {

      @Override
      public Object call() {
        return fetchPost();
      }

      public Observable<Post> fetchPost() {
        return remote.getBySlug(slug)
            .map(new SavePostToCache(cache));
      }
    });

    // With a valid cache, an empty cache lookup falls through to the deferred remote fetch; with
    // an invalid cache the remote fetch is used directly.
    return cache.isValid() ? cache.getBySlug(slug)
        .switchIfEmpty(observable) : observable;
  }
}
