/*
 * Holds an immutable post as published, created only through Builder. Every getter returns a field
 * unchanged, and getTitle, getShortDescription and getUrl are second names for the name,
 * description and link. NotifiedPost.builder(Post) reads these getters to carry a post into the
 * notification state.
 */
package com.lordavio.board.domain.model;

/**
 * A post of the board as the content server publishes it. The name is the post's title, the
 * description its short description, the link its public address and the content its HTML body.
 * The date is the publication time in milliseconds.
 */
public class Post {
    private final int id;
    private final String name;
    private final String slug;
    private final String description;
    private final String imageUrl;
    private final String link;
    private final String content;
    private final long date;

    /**
     * Copies the builder's values. Later setter calls on that builder do not change a post already
     * built.
     */
    private Post(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.slug = builder.slug;
        this.description = builder.description;
        this.imageUrl = builder.imageUrl;
        this.link = builder.link;
        this.content = builder.content;
        this.date = builder.date;
    }

    public static Builder builder() {
        return new Builder();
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

    /**
     * Fields start at Java defaults: id 0, strings null and date 0. build checks nothing, so an
     * unset field reaches the post as that default.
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

        /**
         * Each call creates a new Post from the values set so far.
         */
        public Post build() {
            return new Post(this);
        }
    }
}
