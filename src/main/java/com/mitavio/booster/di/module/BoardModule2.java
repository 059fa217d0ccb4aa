/*
 * Builds the remote post API with Retrofit and wraps it in PostRepositoryImpl, using the base URL
 * and key given at construction. createBoardApi produces the PostApi that createBoardRepository
 * takes as its first argument.
 */
package com.mitavio.booster.di.module;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

import com.lordavio.board.persistance.api.PostApi;
import com.lordavio.board.persistance.data.posts.repository.PostRepository;
import com.lordavio.board.persistance.data.posts.repository.remote.PostRepositoryImpl;
import com.lordavio.board.persistance.post.mapper.PostMapper;

public class BoardModule2 {

    private final String baseUrl;
    private final String secondaryKey;

    public BoardModule2(String baseUrl, String secondaryKey) {
        this.baseUrl = baseUrl;
        this.secondaryKey = secondaryKey;
    }

    /**
     * Each call builds a new Retrofit instance. The RxJava adapter subscribes calls on
     * Schedulers.io(), and Gson parses the bodies. Retrofit rejects a baseUrl whose path doesn't
     * end in '/'.
     */
    PostApi createBoardApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(PostApi.class);
    }

    PostRepository createBoardRepository(PostApi postApi, PostMapper postMapper) {
        return new PostRepositoryImpl(postApi, postMapper, secondaryKey);
    }
}
