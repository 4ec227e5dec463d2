package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.io.Serializable;

/**
 * 商品标志属性
 *
 */
public class PropertyTag implements Serializable,INotProguard {
    private static final long serialVersionUID = 1L;

    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("display_name")
    private String displayName;
    private String name;
    @SerializedName("text_color")
    private String textColor;
    // 提示信息
    private String tips;
    // 提示头部标题
    @SerializedName("tips_title")
    private String tipsTitle;
    
    /**
     * @return the serialversionuid
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * @return the bgColor
     */
    public String getBgColor() {
        return bgColor;
    }

    /**
     * 返回 displayName
     * @return the displayName
     */
    public String getCapitalizeName() {
        return displayName;
    }

    /**
     * 显示的时候用displayName
     * @return
     */
    public String getDisplayName(){
        return  displayName;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the textColor
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * Read-only here, as tips and tipsTitle have no setters and come only from deserialization.
     */
    public String getTips() {
        return tips;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    /**
     * @param bgColor the bgColor to set
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * @param displayName the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param textColor the textColor to set
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
    
}
