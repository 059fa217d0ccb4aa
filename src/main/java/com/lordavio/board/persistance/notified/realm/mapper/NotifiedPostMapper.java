package com.lordavio.board.persistance.notified.realm.mapper;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.realm.model.RealmNotifiedPost;
import com.lordavio.rx.convert.BiConverter;

import java.security.InvalidParameterException;

public class NotifiedPostMapper extends BiConverter {

    @Override
    public Object reverse(Object o) {
        // An argument that is not a NotifiedPost fails here with ClassCastException.
        return toRealm((NotifiedPost) o);
    }

    @Override
    public Object convert(Object o) {
        return toDomain((RealmNotifiedPost) o);
    }

    public NotifiedPost toDomain(final RealmNotifiedPost post) {

        // Null is rejected with InvalidParameterException rather than mapped to null, unlike
        // PostMapper.
        if (post == null) {
            throw new InvalidParameterException();
        }

        return NotifiedPost.builder().id(post.getId())
                .name(post.getName())
                .slug(post.getSlug())
                .description(post.getDescription())
                .imageUrl(post.getImageUrl())
                .link(post.getLink())
                .content(post.getContent())
                .notificationDate(post.getNotificationDate())
                .notified(post.isNotified())
                .build();
    }

    public RealmNotifiedPost toRealm(final NotifiedPost post) {
        if (post == null) {
            throw new InvalidParameterException();
        }

        // A new object not yet in any Realm; it is only stored once the caller passes it to
        // copyToRealmOrUpdate.
        RealmNotifiedPost realmPost = new RealmNotifiedPost();
        realmPost.setId(post.getId());
        realmPost.setName(post.getName());
        realmPost.setSlug(post.getSlug());
        realmPost.setDescription(post.getDescription());
        realmPost.setImageUrl(post.getImageUrl());
        realmPost.setLink(post.getLink());
        realmPost.setContent(post.getContent());
        realmPost.setNotificationDate(post.getNotificationDate());
        realmPost.setNotified(post.isNotified());

        return realmPost;
    }
}
