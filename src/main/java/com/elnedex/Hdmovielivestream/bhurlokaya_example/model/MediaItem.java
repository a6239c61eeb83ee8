/*
 * A plain holder for one category's fields, filled with its setters.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.model;

/**
 * One category: its id, name, image and the link its videos are fetched from.
 */
public class MediaItem {
    /**
     * Stored as an int, but sent to other screens as a string.
     */
    private int id;
    private String name;
    private String imageUrl;
    /**
     * Kept with the category so its videos can be fetched from this address.
     */
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
