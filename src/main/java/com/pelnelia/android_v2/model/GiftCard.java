/*
 * Holds a gift card's id, name and picture as read from the server, with getters only.
 */
package com.pelnelia.android_v2.model;

/**
 * A gift card bought with points.
 */
public class GiftCard extends BaseModel {
    private Integer id;
    private String name;
    private Image image;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public Image getImage() { return image; }
}
