/*
 * Groups gift tiers under a message: datumList holds Datum entries, each with its own threshold
 * and products, and message is a plain string.
 */
package com.pelnelia.android_v2.model;

import java.util.List;

/**
 * 全球赠品
 */
public class GlobalFreebiesInfo extends BaseModel {
    private String message;
    private List<Datum> datumList;

    public List<Datum> getDatumList() {
        return datumList;
    }

    public String getMessage() {
        return message;
    }

    public void setDatumList(List<Datum> datumList) {
        this.datumList = datumList;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
