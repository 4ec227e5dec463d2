/*
 * One message in a return request conversation, mapped from JSON by Gson. It holds the text,
 * attachment strings, the sender name, a timestamp string and a flag for which side sent it.
 */
package com.pelnelia.android_v2.modules.order.order_return.share.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;

import java.util.List;

public class ProductReturnCommentMsg extends BaseModel {

    /**
     * Attachment entries are plain strings. The list stays null when the JSON omits it.
     */
    private List<String> attachments;

    private String content;

    /**
     * The timestamp is kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdAt;

    //from_customer == true时，表示是客户的信息；false-admin
    @SerializedName("from_customer")
    private Boolean fromCustomer;

    @SerializedName("sender_name")
    private String senderName;

    public List<String> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * The flag is a boxed Boolean and may be null when absent, so unboxing it without a check
     * throws.
     */
    public Boolean getFromCustomer() {
        return fromCustomer;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFromCustomer(Boolean fromCustomer) {
        this.fromCustomer = fromCustomer;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
