package com.lordavio.board.persistance.api;

import com.lordavio.board.persistance.post.PostEntity;

import g.e_2;

import java.util.Collection;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostApi {
    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/api/posts")
    e_2<Collection<PostEntity>> getPosts(@Query("orderBy") String orderBy,
                                                  @Query("relatedApp") String relatedApp);

    /**
     * Retrofit URL-encodes the slug before putting it into the path.
     */
    @GET("/api/posts/{slug}")
    e_2<PostEntity> getPost(@Path("slug") String slug);
}
