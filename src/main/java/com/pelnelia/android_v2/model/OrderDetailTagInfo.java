package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.io.Serializable;

/**
 *
 * 订单详情tag切换类
 *
 */
public class OrderDetailTagInfo implements INotProguard, Serializable {

    /**
     * Tag switch on the order detail page, kept Serializable so it can be passed in a Bundle or
     * Intent.
     */
    private static final long serialVersionUID = 1L;
    // 页面类型: 0，全部；1，重发；2，退货退款
    public enum PageType {
        /**
         * TYPE_ALL and TYPE_PACKAGE share the value 0, so value alone cannot tell them apart;
         * compare the constants instead.
         */
        TYPE_ALL(0), TYPE_PACKAGE(0), TYPE_RESEND(1), TYPE_REFUND(2);
        int value;

        PageType(int value) {
            this.value = value;
        }

    }

    // 点击的位置
    private int position;
    // 页面类型
    private PageType pageType;
    // 点击的包裹id
    private int packageId;
    // 要显示的语言的内容
    private String tagStr;

    /**
     * Stores the page type, clicked position, package id and label text exactly as given; none are
     * checked.
     */
    public OrderDetailTagInfo(PageType pageType, int position, int packageId, String tagStr) {
        this.pageType=pageType;
        this.position = position;
        this.packageId = packageId;
        this.tagStr = tagStr;
    }

    /**  @return the packageId    */
    public int getPackageId() {
        return packageId;
    }

    /**  @return the pageType    */
    public PageType getPageType() {
        return pageType;
    }

    /**  @return the position    */
    public int getPosition() {
        return position;
    }

    /**  @return the tagStr    */
    public String getTagStr() {
        return tagStr;
    }

    /**  @param packageId the packageId to set    */
    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    /**  @param pageType the pageType to set    */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    /**  @param position the position to set    */
    public void setPosition(int position) {
        this.position = position;
    }

    /**  @param tagStr the tagStr to set    */
    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

}
