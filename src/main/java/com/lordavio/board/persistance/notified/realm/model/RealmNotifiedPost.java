/*
 * Realm model for a stored notified post, with nine fields. The public getters and setters do not
 * touch the fields directly: each forwards to a method of RealmNotifiedPostRealmProxyInterface,
 * and those overrides further down read or write the field. The b overloads are chosen by argument
 * type: int sets id, long sets notificationDate, boolean sets notified. Each other short name
 * pairs a no-argument getter with a String setter for different fields, for instance j() returns
 * id while j(String) sets imageUrl.
 */
package com.lordavio.board.persistance.notified.realm.model;

import io.realm.RealmObject;
import io.realm.RealmNotifiedPostRealmProxyInterface;

public class RealmNotifiedPost extends RealmObject implements RealmNotifiedPostRealmProxyInterface {

    /**
     * The data source's exists query matches on this field by the name id.
     */
    private int id;
    private String name;
    private String slug;
    private String description;
    private String imageUrl;
    private String link;
    private String content;
    /**
     * Sort key for the data source's newest-first listing and its last-date lookup.
     */
    private long notificationDate;
    private boolean notified;

    public int getId() {
        return j();
    }

    public void setId(int id) {
        b(id);
    }

    public String getName() {
        return k();
    }

    public void setName(String name) {
        g(name);
    }

    public String getSlug() {
        return l();
    }

    public void setSlug(String slug) {
        h(slug);
    }

    public String getDescription() {
        return m();
    }

    public void setDescription(String description) {
        i(description);
    }

    public String getImageUrl() {
        return n();
    }

    public void setImageUrl(String imageUrl) {
        j(imageUrl);
    }

    public String getLink() {
        return o();
    }

    public void setLink(String link) {
        k(link);
    }

    public String getContent() {
        return p();
    }

    public void setContent(String content) {
        l(content);
    }

    public long getNotificationDate() {
        return q();
    }

    public void setNotificationDate(long notificationDate) {
        // Resolves to b(long) because notificationDate is a long; an int argument here would
        // select b(int) and set id instead.
        b(notificationDate);
    }

    public boolean isNotified() {
        return r();
    }

    public void setNotified(boolean notified) {
        b(notified);
    }

    @Override
    public void b(int id) {
        this.id = id;
    }

    @Override
    public void b(long notificationDate) {
        this.notificationDate = notificationDate;
    }

    @Override
    public void b(boolean notified) {
        this.notified = notified;
    }

    @Override
    public void g(String name) {
        this.name = name;
    }

    @Override
    public void h(String slug) {
        this.slug = slug;
    }

    @Override
    public void i(String description) {
        this.description = description;
    }

    @Override
    public int j() {
        return id;
    }

    @Override
    public void j(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String k() {
        return name;
    }

    @Override
    public void k(String link) {
        this.link = link;
    }

    @Override
    public String l() {
        return slug;
    }

    @Override
    public void l(String content) {
        this.content = content;
    }

    @Override
    public String m() {
        return description;
    }

    @Override
    public String n() {
        return imageUrl;
    }

    @Override
    public String o() {
        return link;
    }

    @Override
    public String p() {
        return content;
    }

    @Override
    public long q() {
        return notificationDate;
    }

    @Override
    public boolean r() {
        return notified;
    }
}
