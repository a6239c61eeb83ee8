/*
 * A plain holder for one slider entry: its title, its image path and the video it plays.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.model;

public class SliderItem {
    private String title;
    private String imageUrl;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
