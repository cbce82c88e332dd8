/*
 * Plain holder for one track's details: numeric id, size and duration as longs, and text fields
 * for data, title, display name and artist. Nothing here fixes units for size or duration or
 * checks any value; a fresh instance holds zero for the longs and null for the strings until a
 * setter runs.
 */
package com.welrinor.welrinor2018.model.bean;

public class MusicItemBean {

    private long id;
    private String data;
    private String title;
    private String displayName;
    private long size;
    private long duration;
    private String artist;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
