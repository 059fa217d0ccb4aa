/*
 * Stores notified posts in Realm, converting between domain and Realm objects through the mapper.
 * Each method opens its own Realm from the configuration, does its read or write, and closes it
 * before returning, so no Realm instance is kept between calls. Reads run eagerly and their
 * results are wrapped in Observable.just, so each query runs when the method is called rather than
 * on subscription.
 */
package com.lordavio.board.persistance.notified.realm;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.realm.mapper.NotifiedPostMapper;
import com.lordavio.board.persistance.notified.realm.model.RealmNotifiedPost;
import com.lordavio.rx.clock.Clock;

import rx.Observable;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import io.realm.RealmResults;

import java.util.Collection;

public class RealmNotifiedPostDataSource implements NotifiedPostRealmDataSource {

    private final RealmConfiguration realmConfiguration;
    private final Clock clock;
    private final NotifiedPostMapper mapper;

    public RealmNotifiedPostDataSource(final RealmConfiguration realmConfiguration, final NotifiedPostMapper mapper, final Clock clock) {
        this.realmConfiguration = realmConfiguration;
        this.mapper = mapper;
        this.clock = clock;
    }

    @Override
    public Observable<Collection<NotifiedPost>> load() {
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmResults<RealmNotifiedPost> realmNotifiedPosts = realm.where(RealmNotifiedPost.class).findAll();
        // Puts the newest notification first.
        realmNotifiedPosts = realmNotifiedPosts.sort("notificationDate", Sort.DESCENDING);

        // Emit the whole collection as a single item, not one item per element
        Observable observable = Observable.just((Object) mapper.convertAll(realmNotifiedPosts));
        // Closing comes after convertAll so the mapping reads the results while the Realm is still
        // open.
        realm.close();

        return observable;
    }

    @Override
    public boolean save(NotifiedPost notifiedPost) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        // copyToRealmOrUpdate updates a matching stored object instead of inserting a duplicate.
        realm.copyToRealmOrUpdate(mapper.toRealm(notifiedPost));
        realm.commitTransaction();
        realm.close();

        return true;
    }

    @Override
    public boolean saveAll(Collection<NotifiedPost> added) {
        // Every post is written in one transaction. An empty collection writes nothing and still
        // returns true.
        Realm realm = Realm.getInstance(realmConfiguration);

        realm.beginTransaction();
        for (NotifiedPost post : added) {
            realm.copyToRealmOrUpdate(mapper.toRealm(post));
        }
        realm.commitTransaction();
        realm.close();

        return true;
    }

    @Override
    public Observable<Long> getLastDate() {
        // The clock time is only the default for an empty store. For example, with posts dated 500
        // and 900 stored, the descending sort puts 900 first and 900 is returned; with no posts,
        // the current clock time is returned.
        long lastDate = clock.currentTime();

        Realm realm = Realm.getInstance(realmConfiguration);
        RealmResults<RealmNotifiedPost> realmNotifiedPosts = realm.where(RealmNotifiedPost.class).findAllSorted("notificationDate", Sort.DESCENDING);

        if(!realmNotifiedPosts.isEmpty()){
            lastDate = realmNotifiedPosts.get(0).getNotificationDate();
        }

        realm.close();


        return Observable.just(lastDate);
    }

    @Override
    public boolean exists(final int postId) {

        boolean isNotified = false;

        Realm realm = Realm.getInstance(realmConfiguration);
        // Matches on the field named id; one match or more counts as notified.
        RealmResults<RealmNotifiedPost> posts = realm.where(RealmNotifiedPost.class).equalTo("id", postId).findAll();
        isNotified = !posts.isEmpty();
        realm.close();
        return isNotified;
    }
}
