/*
 * Plain holder of notification-setting state; it is not a BaseModel and has no JSON mapping. There
 * are five categories (customer service, shopping cart, promotion, logistic and coupons), and each
 * has an open flag and a loading flag. One more flag marks the whole setting as enabled. Every
 * primitive flag starts false, and apiSwitch is the only object field and starts null.
 */
package com.pelnelia.android_v2.model;

public class NotificationSettingInfo {

    /**
     * A boxed Boolean with three states: null until set, then true or false. Callers must check
     * for null before unboxing it.
     */
    private Boolean apiSwitch;

    /**
     * Kept apart from the per-category flags below. Every setter writes exactly one field, so
     * setting this flag leaves the others unchanged.
     */
    private boolean isNotificationSettingEnable = false;

    /**
     * The category names line up with NotificationSettingModel's fields, but nothing in this class
     * copies values between them. That model's system field has no counterpart here.
     */
    private boolean isCustomerServiceOpen = false;
    /**
     * Each category's loading flag is independent of its open flag, and the two are written by
     * separate setters.
     */
    private boolean isCustomerServiceSetLoading = false;

    private boolean isShoppingCartServiceOpen = false;
    private boolean isShoppingCartSetLoading = false;

    private boolean isPromotionOpen = false;
    private boolean isPromotionSetLoading = false;

    private boolean isLogisticOpen = false;
    private boolean isLogisticSetLoading = false;

    private boolean isCouponsOpen = false;
    private boolean isCouponsSetLoading = false;



    public Boolean getApiSwitch() {
        return apiSwitch;
    }

    public boolean isCouponsOpen() {
        return isCouponsOpen;
    }

    public boolean isCouponsSetLoading() {
        return isCouponsSetLoading;
    }

    public boolean isCustomerServiceOpen() {
        return isCustomerServiceOpen;
    }

    public boolean isCustomerServiceSetLoading() {
        return isCustomerServiceSetLoading;
    }

    public boolean isLogisticOpen() {
        return isLogisticOpen;
    }

    public boolean isLogisticSetLoading() {
        return isLogisticSetLoading;
    }

    public boolean isNotificationSettingEnable() {
        return isNotificationSettingEnable;
    }

    public boolean isPromotionOpen() {
        return isPromotionOpen;
    }

    public boolean isPromotionSetLoading() {
        return isPromotionSetLoading;
    }

    public boolean isShoppingCartServiceOpen() {
        return isShoppingCartServiceOpen;
    }

    public boolean isShoppingCartSetLoading() {
        return isShoppingCartSetLoading;
    }

    public void setApiSwitch(Boolean apiSwitch) {
        this.apiSwitch = apiSwitch;
    }

    public void setCouponsOpen(boolean couponsOpen) {
        isCouponsOpen = couponsOpen;
    }

    public void setCouponsSetLoading(boolean couponsSetLoading) {
        isCouponsSetLoading = couponsSetLoading;
    }

    public void setCustomerServiceOpen(boolean customerServiceOpen) {
        isCustomerServiceOpen = customerServiceOpen;
    }

    public void setCustomerServiceSetLoading(boolean customerServiceSetLoading) {
        isCustomerServiceSetLoading = customerServiceSetLoading;
    }

    public void setLogisticOpen(boolean logisticOpen) {
        isLogisticOpen = logisticOpen;
    }

    public void setLogisticSetLoading(boolean logisticSetLoading) {
        isLogisticSetLoading = logisticSetLoading;
    }

    public void setNotificationSettingEnable(boolean notificationSettingEnable) {
        isNotificationSettingEnable = notificationSettingEnable;
    }

    public void setPromotionOpen(boolean promotionOpen) {
        isPromotionOpen = promotionOpen;
    }

    public void setPromotionSetLoading(boolean promotionSetLoading) {
        isPromotionSetLoading = promotionSetLoading;
    }

    public void setShoppingCartServiceOpen(boolean shoppingCartServiceOpen) {
        isShoppingCartServiceOpen = shoppingCartServiceOpen;
    }

    public void setShoppingCartSetLoading(boolean shoppingCartSetLoading) {
        isShoppingCartSetLoading = shoppingCartSetLoading;
    }
}
