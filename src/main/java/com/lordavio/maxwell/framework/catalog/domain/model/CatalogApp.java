/*
 * Immutable value for one catalog app. A Builder collects the fields through chained setters, and
 * build() copies them into a new CatalogApp through the private constructor, so later setter calls
 * on the same builder never change an app already built.
 */
package com.lordavio.maxwell.framework.catalog.domain.model;

/**
 * One app of the catalog as the screens show it. Built only through {@link #builder()}.
 */
public class CatalogApp {

    private final String packageName;
    private final String title;
    private final float rating;
    private final String imageUrl;
    private final String mediaUrl;
    private final String productUrl;
    /**
     * 0 for a featured app, 1 for a regular one.
     */
    private final int type;

    /**
     * Copies every builder field. Unset fields keep Java defaults, so the strings are null and the
     * rating is 0.0.
     */
    private CatalogApp(Builder builder) {
        this.packageName = builder.packageName;
        this.title = builder.title;
        this.rating = builder.rating;
        this.imageUrl = builder.imageUrl;
        this.mediaUrl = builder.mediaUrl;
        this.productUrl = builder.productUrl;
        this.type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public float getRating() {
        return rating;
    }

    /**
     * The image of a catalog entry is the app's icon.
     */
    public String getIconUrl() {
        return imageUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /**
     * Its constructor is private, so builder() is the only way to get one. As a nested class, it
     * may call CatalogApp's private constructor.
     */
    public static class Builder {
        private String packageName;
        private String title;
        private float rating;
        private String imageUrl;
        private String mediaUrl;
        private String productUrl;
        /**
         * An unset type stays 0, which the type field's comment marks as featured, so a builder
         * that never calls type() yields a featured app.
         */
        private int type;

        private Builder() {
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder rating(float rating) {
            this.rating = rating;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder mediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public Builder productUrl(String productUrl) {
            this.productUrl = productUrl;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call creates a separate CatalogApp, so one builder can produce several apps, for
         * example by changing only title() between two build() calls.
         */
        public CatalogApp build() {
            return new CatalogApp(this);
        }
    }
}
