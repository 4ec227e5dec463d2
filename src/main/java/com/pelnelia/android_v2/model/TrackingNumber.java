package com.pelnelia.android_v2.model;

/**
 * One tracking number of a shipped package; its id fetches the tracking details.
 */
public class TrackingNumber extends BaseModel {
    /**
     * Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    private Integer id;
    private String number;
    private String link;

    public Integer getId() { return id; }
    public String getNumber() { return number; }
    public String getLink() { return link; }
}
