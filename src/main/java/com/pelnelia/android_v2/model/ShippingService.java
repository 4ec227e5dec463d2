package com.pelnelia.android_v2.model;

/**
 * The carrier service a package was shipped with.
 */
public class ShippingService extends BaseModel {
    /**
     * Null when the server sends no name; nothing here fills in a default.
     */
    private String name;

    public String getName() { return name; }
}
