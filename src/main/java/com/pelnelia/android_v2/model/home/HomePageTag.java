/*
 * Data holder for a tag with display text, a URL for its items and the items themselves typed as
 * Object. With no @SerializedName, the JSON keys must match the field names, including items_url.
 */
package com.pelnelia.android_v2.model.home;

import com.pelnelia.android_v2.model.BaseModel;

public class HomePageTag extends BaseModel {
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here without mapping it to a
     * model class.
     */
    private Object items;
    private String items_url;
    private String text;

    public Object getItems() {
        return items;
    }

    public String getItems_url() {
        return items_url;
    }

    public String getText() {
        return text;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    public void setItems_url(String items_url) {
        this.items_url = items_url;
    }

    public void setText(String text) {
        this.text = text;
    }
}
