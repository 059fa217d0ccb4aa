package com.lordavio.board.persistance.post;

/**
 * A post as the content server sends it. Gson fills the fields by name from the JSON object:
 * {"id": 1, "name": "...", "slug": "...", "description": "...", "imageUrl": "...", "link": "...",
 * "content": "<p>...</p>", "date": 1500000000000}, the date in milliseconds since the epoch.
 */
public class PostEntity {
    private int id;
    private String name;
    private String slug;
    private String description;
    private String imageUrl;
    private String link;
    private String content;
    private long date;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }
}
