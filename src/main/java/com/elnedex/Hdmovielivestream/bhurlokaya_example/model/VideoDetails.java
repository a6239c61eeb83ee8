/*
 * A plain holder for a movie's or channel's fields, filled through its setters by the code that
 * parses responses or reads saved favourites.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.model;

/**
 * One movie or channel. liveUrl is true for a live_url stream, which plays in VideoPlay.
 */
public class VideoDetails {
    /**
     * Stays 0 unless it is set; ApiConstants.DEFAULT_CHANNEL never sets it.
     */
    private int id;
    private String name;
    private String title;
    private String description;
    /**
     * The address the player opens; DEFAULT_CHANNEL's ends in ".m3u8".
     */
    private String videoUrl;
    private String thumbnailUrl;
    /**
     * False unless it is set.
     */
    private boolean liveUrl;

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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(boolean liveUrl) {
        this.liveUrl = liveUrl;
    }
}
