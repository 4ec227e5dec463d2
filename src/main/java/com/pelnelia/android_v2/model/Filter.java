package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.model.imodel.INotProguard;

/**
 * Describes one selected property value for product filtering: its group id, value id and name,
 * plus a cancel flag.
 */
public class Filter implements INotProguard {

    private Integer propertyGroupId;
    private Integer propertyId; // Property值ID
    private String propertyName; //Property值名称
    /**
     * Starts false, but because it is a Boolean, setCancel(null) makes getCancel return null, and
     * unboxing that throws NullPointerException.
     */
    private Boolean isCancel = false;

    public Filter() {
    }

    public Boolean getCancel() {

        return isCancel;
    }

    public Integer getPropertyGroupId() {
        return propertyGroupId;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setCancel(Boolean cancel) {
        isCancel = cancel;
    }

    public void setPropertyGroupId(Integer propertyGroupId) {
        this.propertyGroupId = propertyGroupId;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }


}
