package com.pelnelia.android_v2.model;

/**
 * Opening hours of a pickup store on one day.
 */
public class OpenningTimes extends BaseModel {
    /**
     * Both are kept as the server's strings; nothing here parses them.
     */
    private String date;
    private String time;

    public String getDate() { return date; }
    public String getTime() { return time; }
}
