/*
 * Maps a network PostEntity to the domain Post, copying each field and returning null for a null
 * entity.
 */
package com.lordavio.board.persistance.post.mapper;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.PostEntity;
import com.lordavio.rx.convert.Converter;

public class PostMapper extends Converter<PostEntity, Post> {

    @Override
    public Post convert(final PostEntity post) {
        // Spaces in content become %20, for example "a b c" turns into "a%20b%20c"; all other
        // characters pass through unchanged.
        return post != null ? Post.builder().id(post.getId())
                .name(post.getName())
                .slug(post.getSlug())
                .description(post.getDescription())
                .imageUrl(post.getImageUrl())
                .link(post.getLink())
                .content(post.getContent().replaceAll(" ", "%20"))
                .date(post.getDate())
                .build()
                : null;
    }
}
