/*
 * Carries four Integer values keyed by the JSON names blue, green, orange and yellow, with plain
 * accessors on top of BaseModel.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class Sort extends BaseModel {
    /**
     * Each value is a boxed Integer, so a missing key leaves it null rather than 0; check for null
     * before arithmetic.
     */
    @SerializedName("blue")
    private Integer blue;
    @SerializedName("green")
    private Integer green;
    @SerializedName("orange")
    private Integer orange;
    @SerializedName("yellow")
    private Integer yellow;

    public Integer getBlue() {
        return blue;
    }

    public Integer getGreen() {
        return green;
    }

    public Integer getOrange() {
        return orange;
    }

    public Integer getYellow() {
        return yellow;
    }

    public void setBlue(Integer blue) {
        this.blue = blue;
    }

    public void setGreen(Integer green) {
        this.green = green;
    }

    public void setOrange(Integer orange) {
        this.orange = orange;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }

}
