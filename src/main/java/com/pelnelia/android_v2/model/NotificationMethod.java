/*
 * Notification channel choice from JSON: whether the user is notified by email ("by_email") and by
 * SMS ("by_sms"). Both are Boolean, so a missing key leaves null.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class NotificationMethod extends BaseModel {

    @SerializedName("by_email")
    private Boolean byEmail;
    @SerializedName("by_sms")
    private Boolean bySms;

    public Boolean getByEmail() {
        return byEmail;
    }

    public Boolean getBySms() {
        return bySms;
    }

    public void setByEmail(Boolean byEmail) {
        this.byEmail = byEmail;
    }

    public void setBySms(Boolean bySms) {
        this.bySms = bySms;
    }
}
