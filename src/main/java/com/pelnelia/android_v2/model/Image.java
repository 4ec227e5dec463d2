/*
 * Holds one picture's thumb, medium and large strings with getters and setters; implementing
 * MediaItem lets it sit in a list typed on that interface.
 */
package com.pelnelia.android_v2.model;

/**
 * One picture in the three sizes the server sends.
 */
public class Image extends BaseModel implements MediaItem {
    private String thumb;
    private String medium;
    private String large;

    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getMedium() { return medium; }
    public void setMedium(String medium) { this.medium = medium; }
    public String getLarge() { return large; }
    public void setLarge(String large) { this.large = large; }
}
