/*
 * Holds an address as primary and secondary lines, a province and a from-map flag; the fields are
 * public, so the accessors are not the only way in.
 */
package com.pelnelia.android_v2.model;

public class StreetAddress extends BaseModel {

    public String primary;
    public String province;
    public String secondary;
    /**
     * A boxed Boolean that is null until set; its accessors are getFromMap and setFromMap.
     */
    public Boolean isFromMap;


    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Boolean getFromMap() {
        return isFromMap;
    }

    public void setFromMap(Boolean fromMap) {
        isFromMap = fromMap;
    }
}
