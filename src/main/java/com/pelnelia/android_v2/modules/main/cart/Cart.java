/*
 * Holds a cart response mapped by Gson. Each SerializedName key fills its field: money totals as
 * BigDecimal, the item list, shipping options, notices and promotion flags. Items come as a list
 * of Cart_Item wrappers, each holding one CartItem. isEmpty treats a missing list the same as an
 * empty one. getDiscountValue turns a missing before-tax discount into zero, so callers can do
 * arithmetic on it without null checks.
 */
package com.pelnelia.android_v2.modules.main.cart;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.CouponInfo;
import com.pelnelia.android_v2.model.NoticeInfo;
import com.pelnelia.android_v2.model.PreviewShippingModule;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.math.BigDecimal;
import java.util.List;

public class Cart extends BaseModel {

    /**
     * This field has no SerializedName, so its JSON key follows the field name under the Gson
     * naming policy in use. It can also be set through setCoupon.
     */
    private CouponInfo coupon;
    @SerializedName("sub_total")
    public BigDecimal subTotal;
    @SerializedName("sub_total_after_discount")
    public BigDecimal subTotalAfterDiscount;
    @SerializedName("before_tax_discount")
    public BigDecimal beforeTaxDiscount;
    @SerializedName("warning_message")
    public String warningMessage;
    /**
     * A boxed Integer, so it stays null when the key is absent.
     */
    @SerializedName("earn_spoints")
    public Integer earnSpoints;
    @SerializedName("available_shipping_modules_detail")
    public List<PreviewShippingModule> availableShippingModules;
    @SerializedName("coupon_notice")
    private String couponNotice;
    /**
     * Starts as an empty string rather than null when built through the constructor; a value from
     * the JSON replaces it.
     */
    @SerializedName("products_eligible_notice")
    private String productsEligibleNotice = "";
    @SerializedName("customer_id")
    private Integer customerId;
    @SerializedName("current_zip")
    private String currentZip;
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("cart_items")
    private List<Cart_Item> cartItems;
    /**
     * Starts as a new SpecialOfferInfo rather than null when built through the constructor; it has
     * a getter only.
     */
    @SerializedName("price_break_discount_info")
    private SpecialOfferInfo specialOfferInfo = new SpecialOfferInfo();
    /**
     * A primitive, so a missing key leaves it false.
     */
    @SerializedName("is_b20_promotion")
    private boolean isPromotion;

    @SerializedName("notice")
    public NoticeInfo notice;

    /**
     * Returns true both for a null cart_items list and for an empty one.
     */
    public boolean isEmpty(){
        return getCartItems() == null || getCartItems().isEmpty();
    }

    /**
     * Each element of cart_items is a JSON object whose cart_item key holds the actual CartItem.
     */
    public static class Cart_Item implements INotProguard {

        private CartItem cart_item;

        public CartItem getCart_item() {
            return cart_item;
        }

        public void setCart_item(CartItem cart_item) {
            this.cart_item = cart_item;
        }

    }

    public BigDecimal getDiscountValue() {
        // Returns beforeTaxDiscount, or zero when it is null. For example, null gives 0, and a
        // discount of 2.50 is returned unchanged.
        return Optional.fromNullable(getBeforeTaxDiscount()).or(BigDecimal.ZERO);
    }

    /**
     * Returns exactly the same value as getDiscountValue, which is the before-tax discount or
     * zero.
     */
    public BigDecimal getGetCouponDiscount() {
        return getDiscountValue();
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public SpecialOfferInfo getSpecialOfferInfo() {
        return specialOfferInfo;
    }

    public CouponInfo getCoupon() {
        return coupon;
    }


    public void setCoupon(CouponInfo coupon) {
        this.coupon = coupon;
    }

    public String getCouponNotice() {
        return couponNotice;
    }

    public NoticeInfo getNotice() {
        return notice;
    }

    public void setNotice(NoticeInfo notice) {
        this.notice = notice;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCurrentZip() {
        return currentZip;
    }

    public void setCurrentZip(String currentZip) {
        this.currentZip = currentZip;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public List<Cart_Item> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<Cart_Item> cartItems) {
        this.cartItems = cartItems;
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

    public BigDecimal getBeforeTaxDiscount() {
        return beforeTaxDiscount;
    }

    public void setBeforeTaxDiscount(BigDecimal beforeTaxDiscount) {
        this.beforeTaxDiscount = beforeTaxDiscount;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public String getProductsEligibleNotice() {
        return productsEligibleNotice;
    }


    public Integer getEarnSpoints() {
        return earnSpoints;
    }

    public void setEarnSpoints(Integer earnSpoints) {
        this.earnSpoints = earnSpoints;
    }

    public List<PreviewShippingModule> getAvailableShippingModules() {
        return availableShippingModules;
    }

    public void setAvailableShippingModules(List<PreviewShippingModule> availableShippingModules) {
        this.availableShippingModules = availableShippingModules;
    }


}
