/*
 * Declares the Retrofit endpoints for posts, each returning an RxJava Observable: one lists posts
 * filtered and ordered by query parameters, the other fetches a single post by its slug.
 */
package com.lordavio.board.persistance.api;

import com.lordavio.board.persistance.post.PostEntity;

import rx.Observable;

import java.util.Collection;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostApi {
    @GET("/api/posts")
    Observable<Collection<PostEntity>> getPosts(@Query("orderBy") String orderBy,
                                                  @Query("relatedApp") String relatedApp);

    @GET("/api/posts/{slug}")
    Observable<PostEntity> getPost(@Path("slug") String slug);
}
