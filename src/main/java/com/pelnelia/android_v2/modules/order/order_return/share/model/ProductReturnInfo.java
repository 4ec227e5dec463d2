/*
 * A single return request as deserialized from JSON. It carries the id, the cancellation and
 * new-reply flags, a creation timestamp string, the message thread, and the returned items.
 * ReturnReplaceItemView reads the flags and only the first element of returnItems.
 */
package com.pelnelia.android_v2.modules.order.order_return.share.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;

import java.util.List;

/*
订单退货数据
 */

public class ProductReturnInfo extends BaseModel {
    /**
     * There is no setter, so the id is only filled in by deserialization. It is boxed and stays
     * null when missing.
     */
    private Integer id;

    /**
     * 申请被取消返回true，否则返回false
     */
    private boolean cancelled;

    /**
     * Kept as the raw string from the response. The primitive flags around it default to false
     * when the JSON omits them.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * 是否有新的回复返回true，否则返回false
     */
    @SerializedName("has_new_message")
    private boolean hasNewMessage;

    /**
     * The conversation thread for this request. It is null when the key is absent.
     */
    private List<ProductReturnCommentMsg> messages;

    /**
     * 退货信息数据
     */
    @SerializedName("return_items")
    private List<ProductReturnItem> returnItems;

    public Integer getId() {
        return id;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public List<ProductReturnCommentMsg> getMessages() {
        return messages;
    }

    /**
     * Callers that index into this list, such as the item view's get(0), need it to be non-null
     * and non-empty.
     */
    public List<ProductReturnItem> getReturnItems() {
        return returnItems;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public void setMessages(List<ProductReturnCommentMsg> messages) {
        this.messages = messages;
    }

    public void setReturnItems(List<ProductReturnItem> returnItems) {
        this.returnItems = returnItems;
    }
}
