package com.pelnelia.android_v2.model;

import java.util.List;

/**
 * A filter group of a catalog (Brands, or a property such as Colour) with its values.
 */
public class PropertyGroup extends BaseModel {
    private Integer id;
    private String name;
    /**
     * Boxed; null when the server omits count.
     */
    private Integer count;
    /**
     * Null when the group arrives without properties.
     */
    private List<Property> properties;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public List<Property> getProperties() { return properties; }
    public void setProperties(List<Property> properties) { this.properties = properties; }
}
