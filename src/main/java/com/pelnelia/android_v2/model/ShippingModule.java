/*
 * Holds one shipping option read from JSON by Gson: identifiers, display text, price and flags for
 * whether it is disabled, domestic or the master option. The @SerializedName annotations map the
 * snake_case keys, and the remaining fields match keys by their own names under Gson's default
 * naming. Every field is a boxed type or a reference, so any of them is null when its key is
 * absent.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.math.BigDecimal;

public class ShippingModule implements INotProguard {
    private String code;
    /**
     * Boxed Boolean that stays null when the key is missing; unboxing it in a condition would
     * throw a NullPointerException, so callers must check for null first.
     */
    @SerializedName("disable")
    private Boolean disable;

    @SerializedName("disable_reason")
    private String disableReason;

    @SerializedName("is_domestic")
    private Boolean isDomestic;

    private String eta;
    private Integer id;

    private String image;

    @SerializedName("is_master")
    private Boolean isMaster;
    private String name;
    /**
     * Kept as BigDecimal so a decimal price is not rounded the way a double would be.
     */
    private BigDecimal price;

    public String getCode() {
        return code;
    }

    public Boolean getDisable() {
        return disable;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public Boolean getDomestic() {
        return isDomestic;
    }

    public String getEta() {
        return eta;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getMaster() {
        return isMaster;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisable(Boolean disable) {
        this.disable = disable;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public void setDomestic(Boolean domestic) {
        isDomestic = domestic;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaster(Boolean master) {
        isMaster = master;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
