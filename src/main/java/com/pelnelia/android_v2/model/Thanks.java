/*
 * Maps a JSON object carrying status and messages text, a thanked value, a thanked_count and a
 * thanks flag, with nothing beyond accessors.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

public class Thanks implements INotProguard {
    @SerializedName("messages")
    private String messages;
    @SerializedName("status")
    private String status;
    @SerializedName("thanked")
    private Integer thanked;
    /**
     * The snake_case field and accessor names mirror the JSON key; all five fields are boxed, so
     * each stays null when its key is missing.
     */
    @SerializedName("thanked_count")
    private Integer thanked_count;
    /**
     * A Boolean kept apart from the Integer thanked; unboxing it while null throws a
     * NullPointerException.
     */
    @SerializedName("thanks")
    private Boolean thanks;

    public String getMessages() {
        return messages;
    }

    public String getStatus() {
        return status;
    }

    public Integer getThanked() {
        return thanked;
    }

    public Integer getThanked_count() {
        return thanked_count;
    }

    public Boolean getThanks() {
        return thanks;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThanked(Integer thanked) {
        this.thanked = thanked;
    }

    public void setThanked_count(Integer thanked_count) {
        this.thanked_count = thanked_count;
    }

    public void setThanks(Boolean thanks) {
        this.thanks = thanks;
    }
}
