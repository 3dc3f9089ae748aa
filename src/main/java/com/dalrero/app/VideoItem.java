/*
 * Holds one video's id, title, thumbnail URL and description as mutable fields behind getters and
 * setters. Every field is null until its setter runs, and no setter checks or changes the value it
 * is given.
 */
package com.dalrero.app;

public class VideoItem {

    private String id;
    private String title;
    private String thumbnailURL;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
