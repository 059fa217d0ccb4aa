/*
 * Fetches posts through the API and converts the server entities to domain posts with the mapper.
 * getAll asks for the list sorted by descending date and filtered by relatedApp; getBySlug asks
 * for a single post. No result is stored in this class.
 */
package com.lordavio.board.persistance.data.posts.repository.remote;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.api.PostApi;
import com.lordavio.board.persistance.data.posts.repository.PostRepository;
import com.lordavio.board.persistance.post.PostEntity;
import com.lordavio.board.persistance.post.mapper.PostMapper;

import rx.Observable;
import rx.functions.Func1;

import java.util.Collection;

/**
 * Reads the posts of one app from the content server: relatedApp names the app, and the list comes
 * newest first.
 */
public class PostRepositoryImpl implements PostRepository {
    /**
     * Order by the date field, descending.
     */
    private static final String ORDER_BY = "-date";

    private final PostApi api;
    private final PostMapper mapper;
    private final String relatedApp;

    public PostRepositoryImpl(PostApi api, PostMapper mapper, String relatedApp) {
        this.api = api;
        this.mapper = mapper;
        this.relatedApp = relatedApp;
    }

    @Override
    public Observable<Collection<Post>> getAll() {
        // The mapper converts the whole collection in one map step, so each emitted entity list
        // yields exactly one post list.
        return api.getPosts(ORDER_BY, relatedApp).map(new Func1<Collection<PostEntity>, Collection<Post>>() {
            @Override
            public Collection<Post> call(Collection<PostEntity> entities) {
                return mapper.convertAll(entities);
            }
        });
    }

    @Override
    public Observable<Post> getBySlug(String slug) {
        // One entity maps to one post. Errors from the API pass through map unchanged to the
        // subscriber.
        return api.getPost(slug).map(new Func1<PostEntity, Post>() {
            @Override
            public Post call(PostEntity entity) {
                return mapper.convert(entity);
            }
        });
    }
}
