/*
 * Holds one push notification parsed from JSON: title, body, URLs, a server notification id and a
 * record id. getNotificationIdNotEmpty supplies an id for display; when the server sent none, it
 * takes one from AppUtils once and caches it in localNotificationId.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PushMessage
 *
 */
public class PushMessage extends BaseModel {

    /**
     * Starts as an empty list rather than null.
     */
    private List<String>        urls                 = new ArrayList<String>();

    @SerializedName("notification_id")
    private int                 notificationId       = -1;// default

    private int                 localNotificationId  = -1;

    @SerializedName("record_id")
    private int                 recordId;

    public String getBody() {
        return body;
    }

    public int getLocalNotificationId() {
        return localNotificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    // falls back to a lazily assigned local id when the server sent none
    public int getNotificationIdNotEmpty() {
        int tempLocalId = notificationId;
        // -1 is the "no id" sentinel; any other value, including 0, is returned as is, so a server
        // id of 42 returns 42.
        if (tempLocalId == -1) {
            if (localNotificationId == -1) {
                localNotificationId = AppUtils.getInstance().getNotificationLocalId();
            }
            return localNotificationId;
        }
        return tempLocalId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setLocalNotificationId(int localNotificationId) {
        this.localNotificationId = localNotificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String body;
    public String title;

}
