package com.dorlalix.videosvallenatosparawhatsapp.Search;

/**
 * A video found by Connector: its id, title and thumbnail address.
 */
public class VideoItem {
    private String id;
    private String title;
    private String thumbnailURL;

    public VideoItem(String id, String title, String thumbnailURL) {
        this.id = id;
        this.title = title;
        this.thumbnailURL = thumbnailURL;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }
}
