/*
 * Ad banner response holding a data payload and a Meta block. The payload carries the banner title
 * and its background, font, button and button-font colors as strings. The outer fields have no
 * annotation, so they match the JSON keys "data" and "meta".
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.data_layer.network.model.Meta;

public class HighLineAd extends BaseModel {


    /**
     * Package-private like meta, so classes in this package can read it directly without the
     * getter.
     */
    AdData data;
    Meta meta;


    public AdData getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(AdData data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * A non-static inner class, so each AdData is tied to an outer HighLineAd and code outside
     * must create it as ad.new AdData().
     */
    public class AdData {
        @SerializedName("background_color")
        String backgroundColor;
        @SerializedName("button_color")
        String buttonColor;
        @SerializedName("button_font_color")
        String buttonFontColor;
        @SerializedName("font_color")
        String fontColor;
        String title;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonFontColor() {
            return buttonFontColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setButtonFontColor(String buttonFontColor) {
            this.buttonFontColor = buttonFontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
