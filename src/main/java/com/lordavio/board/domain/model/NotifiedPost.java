/*
 * Holds an immutable post with its notification state, created only through Builder. builder(Post)
 * starts from a published Post and leaves the notification fields for the caller to set. toBuilder
 * copies a post so that a changed copy, such as one marked notified, can be made. getTitle,
 * getShortDescription and getUrl return the same values as getName, getDescription and getLink.
 */
package com.lordavio.board.domain.model;

/**
 * A post of the board together with its notification state: notified tells whether a
 * notification was shown for it, and notificationDate when (0 before). The Realm store keeps the
 * notified ones; it does not keep the publication date, so a post read back from it has date 0.
 */
public class NotifiedPost {
    private final int id;
    private final String name;
    private final String slug;
    private final String description;
    private final String imageUrl;
    private final String link;
    private final String content;
    private final long date;
    private final long notificationDate;
    private final boolean notified;

    /**
     * Copies the builder's values. Setter calls made on that builder after build do not change a
     * post already built.
     */
    private NotifiedPost(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.slug = builder.slug;
        this.description = builder.description;
        this.imageUrl = builder.imageUrl;
        this.link = builder.link;
        this.content = builder.content;
        this.date = builder.date;
        this.notificationDate = builder.notificationDate;
        this.notified = builder.notified;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder holding the post's fields, to which the notification state is added.
     */
    public static Builder builder(Post post) {
        // notificationDate stays 0 and notified false until set. For example,
        // builder(post).notified(true).notificationDate(now).build() records a notification for
        // that post.
        return new Builder().id(post.getId())
                .name(post.getName())
                .slug(post.getSlug())
                .description(post.getDescription())
                .imageUrl(post.getImageUrl())
                .link(post.getLink())
                .content(post.getContent())
                .date(post.getDate());
    }

    /**
     * A builder holding all of this post's fields, to change some of them.
     */
    public Builder toBuilder() {
        // Every field is copied, including the notification state, so
        // toBuilder().notified(true).build() gives a post that differs only in that flag.
        return new Builder().id(id)
                .name(name)
                .slug(slug)
                .description(description)
                .imageUrl(imageUrl)
                .link(link)
                .content(content)
                .date(date)
                .notificationDate(notificationDate)
                .notified(notified);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName.
     */
    public String getTitle() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the same value as getDescription.
     */
    public String getShortDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the same value as getLink.
     */
    public String getUrl() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public boolean isNotified() {
        return notified;
    }

    /**
     * Fields start at Java defaults: id 0, strings null, both dates 0 and notified false. Nothing
     * is checked at build time, so an unset field reaches the post as that default.
     */
    public static class Builder {
        private int id;
        private String name;
        private String slug;
        private String description;
        private String imageUrl;
        private String link;
        private String content;
        private long date;
        private long notificationDate;
        private boolean notified;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder slug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder date(long date) {
            this.date = date;
            return this;
        }

        public Builder notificationDate(long notificationDate) {
            this.notificationDate = notificationDate;
            return this;
        }

        public Builder notified(boolean notified) {
            this.notified = notified;
            return this;
        }

        /**
         * Each call creates a new NotifiedPost, so one builder can produce several posts that
         * differ only in what was set between the calls.
         */
        public NotifiedPost build() {
            return new NotifiedPost(this);
        }
    }
}
