package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store the order is picked up at, with its metro line and opening hours.
 */
public class PickupLocalStore extends BaseModel {
    private Integer id;
    private String name;
    private String address;
    @SerializedName("pick_up_metro_line")
    private String pickUpMetroLine;
    /**
     * There is no SerializedName, so this field name must match the JSON key exactly, spelling
     * included.
     */
    private List<OpenningTimes> openning_times;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getPickUpMetroLine() { return pickUpMetroLine; }
    public List<OpenningTimes> getOpenning_times() { return openning_times; }
}
