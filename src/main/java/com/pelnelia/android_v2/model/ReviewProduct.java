package com.pelnelia.android_v2.model;

/**
 * The product a review was written for.
 */
public class ReviewProduct extends BaseModel {
    private Integer id;
    private String name;
    /**
     * The key is images, but it holds one Image, not a list.
     */
    private Image images;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public Image getImages() { return images; }
}
