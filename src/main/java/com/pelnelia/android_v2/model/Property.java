package com.pelnelia.android_v2.model;

/**
 * One value of a filter group, e.g. a brand.
 */
public class Property extends BaseModel {
    private Integer id;
    private String name;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
