package com.pelnelia.android_v2.model;

/**
 * One line of a product's specification table, e.g. name "Colour", value "Black".
 */
public class SpecAttributeItem extends BaseModel {
    /**
     * Both fields hold the text as received; either is null when its key is absent.
     */
    private String name;
    private String value;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
