/*
 * Mutable model for one medium, filled by the media query and changed by selection. Both path and
 * androidQPath are stored, and callers read getPath, which prefers the copy once one is set. uri
 * drives thumbnails and previews, and checked mirrors membership in the screen's selected list.
 */
package com.valtaza.picselect.entity;

/**
 * A picture or video offered for selection: where it is, its name and size, and whether the user
 * has checked it. On Android Q and later the file is read through a private copy, androidQPath.
 */
public class SelectMediaEntity {
    private String path;
    /**
     * Content uri kept as a string and parsed again wherever a thumbnail or preview loads it.
     */
    private String uri;
    private String mediaName;
    private long size;
    private String androidQPath;
    /**
     * Flipped by toggleSelect together with the selected list, and read back when grid cells are
     * bound.
     */
    private boolean checked;

    /**
     * The private copy when there is one, else the media's own path.
     */
    public String getPath() {
        // With only path set, the media's path is returned; after setAndroidQPath, the copy wins.
        return androidQPath != null ? androidQPath : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
