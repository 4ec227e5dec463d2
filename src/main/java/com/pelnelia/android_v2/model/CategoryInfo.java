package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A catalog (category); a leaf opens its product list, any other its sub catalogs.
 */
public class CategoryInfo extends BaseModel {
    private Integer id;
    private String name;
    private Image image;
    /**
     * Primitive, so an entry without is_leaf counts as a non-leaf and opens sub catalogs.
     */
    @SerializedName("is_leaf")
    private boolean leaf;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Image getImage() { return image; }
    public void setImage(Image image) { this.image = image; }
    public boolean isLeaf() { return leaf; }
    public void setLeaf(boolean leaf) { this.leaf = leaf; }
}
