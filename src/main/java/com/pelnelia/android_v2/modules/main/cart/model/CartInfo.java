/*
 * Models the cart payload Gson reads from snake_case keys: item groups, subtotals and discounts as
 * BigDecimal, shipping module previews, free-shipping and remote-area notices, coupon, membership
 * and reward figures. Most members return what was parsed; getDiscountValue, getGetCouponDiscount
 * and getCADTotal derive values from it. Gson builds the object through the implicit no-arg
 * constructor, so field initializers such as the empty notice string and the new SpecialOfferInfo
 * hold whenever their keys are absent.
 */
package com.pelnelia.android_v2.modules.main.cart.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.NoticeInfo;
import com.pelnelia.android_v2.model.PreviewShippingModule;
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo;

import java.math.BigDecimal;
import java.util.List;

public class CartInfo extends BaseModel {
    /**
     * Null when the reply has no discount; getDiscountValue turns that into zero.
     */
    @SerializedName("before_tax_discount")
    BigDecimal beforeTaxDiscount;

    /**
     * Read by getCADTotal, which uses only the first module.
     */
    @SerializedName("available_shipping_modules_detail")
    List<PreviewShippingModule> availableShippingModules;

    @SerializedName("sub_total")
    BigDecimal subTotal;

    @SerializedName("sub_total_after_discount")
    BigDecimal subTotalAfterDiscount;

    @SerializedName("current_zip")
    private String currentZip;
    /**
     * Filled from the "cart_items" array even though the field and its getter call it a group
     * list.
     */
    @SerializedName("cart_items")
    private List<CartGroupInfo> cartGroup;

    @SerializedName("free_shipping_tip")
    private String freeShipTip;

    @SerializedName("coupon_notice")
    private String couponNotice;

    @SerializedName("order_id")
    private Integer orderId;

    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("is_b20_promotion")
    private boolean isPromotion;

    /**
     * Starts as an empty object so the getter does not return null when the key is missing.
     */
    @SerializedName("price_break_discount_info")
    private SpecialOfferInfo specialOfferInfo = new SpecialOfferInfo();

    @SerializedName("notice")
    NoticeInfo notice;

    @SerializedName("earn_spoints")
    Integer earnSpoints;

    public CouponInfo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponInfo coupon) {
        this.coupon = coupon;
    }

    private CouponInfo coupon;

    public BigDecimal getDiscountValue() {
        // Guava Optional swaps a null discount for zero: null gives 0 and 5.00 gives 5.00, so
        // callers can add or compare without a null check.
        return Optional
                .fromNullable(this.getBeforeTaxDiscount())
                .or(BigDecimal.ZERO);
    }

    public String getCADTotal() {
        // Needs the module list to have been parsed or set; an empty list gives null, while
        // modules [M1, M2] give M1's after-exchange total.
        if (!availableShippingModules.isEmpty()) {
            return availableShippingModules.get(0).getTotalAfterExchange();
        }

        return null;
    }

    public BigDecimal getGetCouponDiscount() {
        // Same value as getDiscountValue, so a missing discount also reads as zero here.
        return getDiscountValue();
    }

    /**
     * Defaults to an empty string so a missing notice is not null.
     */
    @SerializedName("products_eligible_notice")
    private String productsEligibleNotice = "";

    /**
     * Left null by default so callers can tell a missing amount from a real zero.
     */
    @SerializedName("away_from_free_shipping_value")
    private BigDecimal awayFromFreeShippingValue = null;

    public BigDecimal getAwayFromFreeShippingValue() {
        return awayFromFreeShippingValue;
    }

    public BigDecimal getFreeShippingValue() {
        return freeShippingValue;
    }

    @SerializedName("free_shipping_value")
    private BigDecimal freeShippingValue = null;

    @SerializedName("remote_notice")
    private String remoteNotice;

    @SerializedName("is_remote")
    private boolean isRemote;

    @SerializedName("need_shop_more_for_free_shipping")
    private boolean needShopMoreForFreeShipping;

    public CartPlusMembershipInfo getPlusMembershipInfo() {
        return cartPlusMembershipInfo;
    }

    /**
     * Null when the reply has no membership block.
     */
    @SerializedName("plus_membership")
    private CartPlusMembershipInfo cartPlusMembershipInfo = null;

    @SerializedName("customer_id")
    private Integer customerId;

    public Integer getCustomerId() {
        return customerId;
    }

    public String getProductsEligibleNotice() {
        return productsEligibleNotice;
    }

    @SerializedName("used_usd")
    private boolean usedUsd = false;

    public boolean isUsedUsd() {
        return usedUsd;
    }

    public boolean isNeedShopMoreForFreeShipping() {
        return needShopMoreForFreeShipping;
    }

    public boolean isRemote() {
        return isRemote;
    }

    public String getCurrentZip() {
        return currentZip;
    }

    public String getRemoteNotice() {
        return remoteNotice;
    }

    public List<CartGroupInfo> getCartGroup() {
        return cartGroup;
    }

    public String getFreeShipTip() {
        return freeShipTip;
    }

    public String getCouponNotice() {
        return couponNotice;
    }

    public Integer getOrderId() {
        return orderId;
    }
    public boolean isPromotion() {
        return isPromotion;
    }

    public SpecialOfferInfo getSpecialOfferInfo() {
        return specialOfferInfo;
    }

    public List<PreviewShippingModule> getAvailableShippingModules() {
        return availableShippingModules;
    }


    public BigDecimal getBeforeTaxDiscount() {
        return beforeTaxDiscount;
    }

    public void setBeforeTaxDiscount(BigDecimal beforeTaxDiscount) {
        this.beforeTaxDiscount = beforeTaxDiscount;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public BigDecimal getSubTotalAfterDiscount() {
        return subTotalAfterDiscount;
    }

    public void setSubTotalAfterDiscount(BigDecimal subTotalAfterDiscount) {
        this.subTotalAfterDiscount = subTotalAfterDiscount;
    }

    public void setNotice(NoticeInfo notice) {
        this.notice = notice;
    }

    public NoticeInfo getNotice() {
        return notice;
    }

    public void setCurrentZip(String currentZip) {
        this.currentZip = currentZip;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getEarnSpoints() {
        return earnSpoints;
    }

    public void setEarnSpoints(Integer earnSpoints) {
        this.earnSpoints = earnSpoints;
    }

    public void setAvailableShippingModules(List<PreviewShippingModule> availableShippingModules) {
        this.availableShippingModules = availableShippingModules;
    }

}
