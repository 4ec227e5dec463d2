/*
 * Order holds one order record as Gson reads it from JSON. Each field is bound to a snake_case key
 * by @SerializedName, and each getter or setter reads or writes a single field. The one exception
 * is getCADTotal, which forwards to getTotalAfterExchange. No method computes, validates or copies
 * anything, so amounts, flags and lists stay exactly as the payload or the last setter left them.
 * Money appears both as BigDecimal and as String, flags mostly as nullable Boolean, and timestamps
 * as raw strings, so callers do the parsing and the null checks. ChequeInfo is an inner model for
 * the nested cheque_info object.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单实体类
 */
public class Order extends BaseModel {

    private Integer id;

    /**
     * Returns the boxed Integer, which is null when the payload lacked the key; assigning it to an
     * int unboxes and throws NullPointerException in that case.
     */
    public Integer getId() {
        return id;
    }

    /**
     * activated and activatedAt have no setters here, so only the JSON payload fills them; an
     * absent "activated" key leaves null rather than false.
     */
    public Boolean getActivated() {
        return activated;
    }

    public String getActivatedAt() {
        return activatedAt;
    }

    /**
     * Returns null when the payload has no "after_order_coupon" object, because the field starts
     * as null and Gson leaves absent keys untouched.
     */
    public AfterOrderCouponInfo getAfterOrderCouponInfo() {
        return afterOrderCouponInfo;
    }

    public BigDecimal getAfterTaxDiscount() {
        return afterTaxDiscount;
    }

    /**
     * amountSaved has no setter in this class, so its value is whatever "amount_saved" carried.
     */
    public BigDecimal getAmountSaved() {
        return amountSaved;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * availableCredit and remainCredit come from two separate keys and neither is derived from the
     * other or from usedCreditTotal.
     */
    public BigDecimal getAvailableCredit() {
        return availableCredit;
    }

    public BigDecimal getBeforeTaxDiscount() {
        return beforeTaxDiscount;
    }

    /**
     * The nested billing Address and billingAddressId are independent fields; setting one never
     * updates the other, so both must be kept in step when building an order by hand.
     */
    public Address getBillingAddress() {
        return billingAddress;
    }

    public Integer getBillingAddressId() {
        return billingAddressId;
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public String getBillingStreetAddress2() {
        return billingStreetAddress2;
    }

    /**
     * Delegates to getTotalAfterExchange and does no conversion itself, so it returns the same
     * BigDecimal reference, or null. For example, "total_after_exchange": 25.00 makes this return
     * 25.00, whatever "total" holds.
     */
    public BigDecimal getCADTotal() {
        return getTotalAfterExchange();
    }

    /**
     * canCancel is a Boolean, so writing if (order.getCanCancel()) throws NullPointerException
     * when the key was absent; Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean getCanCancel() {
        return canCancel;
    }

    public Boolean getCanReturn() {
        return canReturn;
    }

    public Integer getCartId() {
        return cartId;
    }

    public Integer getCheckoutStep() {
        return checkoutStep;
    }

    public ChequeInfo getChequeInfo() {
        return chequeInfo;
    }

    /**
     * combineOrderId is one Integer key ("combine_order_id"), while combinedOrderIds is a separate
     * array key ("combined_order_ids"); they are not linked in code.
     */
    public Integer getCombineOrderId() {
        return combineOrderId;
    }

    /**
     * Returns the stored array itself, so writing into it changes this order; it is null, not
     * empty, when the key was absent.
     */
    public Integer[] getCombinedOrderIds() {
        return combinedOrderIds;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentLogin() {
        return commentLogin;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public BigDecimal getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * Timestamps in this class are kept as the raw JSON strings; no parsing or time-zone handling
     * happens here.
     */
    public String getCreated_at() {
        return created_at;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    /**
     * discount is a String, unlike couponDiscount, so arithmetic needs new BigDecimal(value),
     * which throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * Reads isDropship from the "is_dropship" key; the getter name drops the is prefix.
     */
    public Boolean getDropship() {
        return isDropship;
    }

    public Integer getEarnSpoints() {
        return earnSpoints;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getFreeShipping() {
        return freeShipping;
    }

    /**
     * grossProfit is held as a String and must be parsed before use as a number.
     */
    public String getGrossProfit() {
        return grossProfit;
    }

    public Integer getGrouping_log_id() {
        return grouping_log_id;
    }

    public String getInvoiceLink() {
        return invoiceLink;
    }

    public String getNewCredit() {
        return newCredit;
    }

    public Integer getNewProductStatus() {
        return newProductStatus;
    }

    public Integer getOrderCreateType() {
        return orderCreateType;
    }

    /**
     * Returns the live list Gson built, so adding or removing items changes this order; null when
     * "order_items" was missing.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    /**
     * orderState is bound to the plain "state" key, not to an order_state key.
     */
    public String getOrderState() {
        return orderState;
    }

    public Integer getOrderStatusCodeId() {
        return orderStatusCodeId;
    }

    public String getOrderStatusCodeName() {
        return orderStatusCodeName;
    }

    public List<OrderStatusHistory> getOrderStatusHistories() {
        return orderStatusHistories;
    }

    /**
     * Returns the stored list directly, null when "packages" was absent.
     */
    public List<Package> getPackages() {
        return packages;
    }

    public Integer getPaymentModuleId() {
        return paymentModuleId;
    }

    /**
     * The store object, its id and its name are three separate keys, and none is filled from the
     * others.
     */
    public PickupLocalStore getPickupLocalStore() {
        return pickupLocalStore;
    }

    public Integer getPickupLocalStoreId() {
        return pickupLocalStoreId;
    }

    public String getPickupLocalStoreName() {
        return pickupLocalStoreName;
    }

    /**
     * Bound to "pickup_time_str", so this is display text rather than a parsed time.
     */
    public String getPickupTime() {
        return pickupTime;
    }

    /**
     * plusSavedAmount is a String with no setter; parse it before adding it to BigDecimal amounts.
     */
    public String getPlusSavedAmount() {
        return plusSavedAmount;
    }

    public PostOffice getPostOffice() {
        return postOffice;
    }

    /**
     * postOfficeId is a String, whereas the other ids in this class are Integer, so compare it
     * with equals on strings.
     */
    public String getPostOfficeId() {
        return postOfficeId;
    }

    /**
     * Bound to the "office_name" key.
     */
    public String getPostOfficeName() {
        return postOfficeName;
    }

    public Integer getProcessStatus() {
        return processStatus;
    }

    /**
     * Returns the profile object from the "profile" key, not the isProfile flag that
     * setProfile(Boolean) writes.
     */
    public Profile getProfile() {
        return profile;
    }

    public Address getPstAddress() {
        return pstAddress;
    }

    /**
     * reSend ("re_send") and isResend ("is_resend") are two distinct fields with near-identical
     * getter names; getReSend and getResend read different keys.
     */
    public Boolean getReSend() {
        return reSend;
    }

    public String getReSendComment() {
        return reSendComment;
    }

    public Boolean getRealTimeQuantityCalculated() {
        return realTimeQuantityCalculated;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public List<Refund> getRefunds() {
        return refunds;
    }

    /**
     * remainCredit has no setter here; only the payload fills it.
     */
    public BigDecimal getRemainCredit() {
        return remainCredit;
    }

    /**
     * Reads isResend, the "is_resend" key, not reSend.
     */
    public Boolean getResend() {
        return isResend;
    }

    public Integer getResendOrderId() {
        return resendOrderId;
    }

    public Boolean getReturn() {
        return isReturn;
    }

    /**
     * A contains(productId) call with an int autoboxes to Integer, so it matches by value; on a
     * null list it throws NullPointerException.
     */
    public List<Integer> getReviewedProducts() {
        return reviewedProducts;
    }

    public Boolean getSalesCalculated() {
        return salesCalculated;
    }

    public Boolean getScmCalculated() {
        return scmCalculated;
    }

    public Integer getScmDistributionCenterId() {
        return scmDistributionCenterId;
    }

    public String getSecondReceiverFirstName() {
        return secondReceiverFirstName;
    }

    public String getSecondReceiverLastName() {
        return secondReceiverLastName;
    }

    public String getShippedAt() {
        return shippedAt;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public Integer getShippingAddressId() {
        return shippingAddressId;
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    /**
     * shippingCost and shippingCostAfterExchange are separate keys; setShippingCost does not touch
     * the exchanged value, which has no setter.
     */
    public BigDecimal getShippingCost() {
        return shippingCost;
    }

    public BigDecimal getShippingCostAfterExchange() {
        return shippingCostAfterExchange;
    }

    public Integer getShippingModuleId() {
        return shippingModuleId;
    }

    public String getShippingModuleName() {
        return shippingModuleName;
    }

    public String getShippingStreetAddress2() {
        return shippingStreetAddress2;
    }

    /**
     * Up to three tracking numbers come as separate keys, numbers 2 and 3 from the "_2" and "_3"
     * suffixed keys; any of them may be null.
     */
    public String getShippingTrackingNumber() {
        return shippingTrackingNumber;
    }

    public String getShippingTrackingNumber2() {
        return shippingTrackingNumber2;
    }

    public String getShippingTrackingNumber3() {
        return shippingTrackingNumber3;
    }

    public Boolean getSoldCountCalculated() {
        return soldCountCalculated;
    }

    /**
     * splitOrder is a String key and splitOrderId an Integer key; nothing here relates them.
     */
    public String getSplitOrder() {
        return splitOrder;
    }

    public Integer getSplitOrderId() {
        return splitOrderId;
    }

    /**
     * subTotal and subTotalAfterDiscount are independent values from the payload; no discount is
     * applied in code.
     */
    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public BigDecimal getSubTotalAfterDiscount() {
        return subTotalAfterDiscount;
    }

    /**
     * tax is a String, while tax1 and tax2 are BigDecimal and taxAfterExchange is again a String,
     * so each needs its own handling.
     */
    public String getTax() {
        return tax;
    }

    public BigDecimal getTax1() {
        return tax1;
    }

    public BigDecimal getTax2() {
        return tax2;
    }

    /**
     * taxAfterExchange has no setter in this class.
     */
    public String getTaxAfterExchange() {
        return taxAfterExchange;
    }

    public BigDecimal getTaxDeposit() {
        return taxDeposit;
    }

    public BigDecimal getTaxEhf() {
        return taxEhf;
    }

    public String getTaxName1() {
        return taxName1;
    }

    public String getTaxName2() {
        return taxName2;
    }

    /**
     * total and totalAfterExchange are separate keys, and setTotal changes only the first.
     */
    public BigDecimal getTotal() {
        return total;
    }

    /**
     * No setter exists for this field, so getCADTotal reflects only what deserialization put here.
     */
    public BigDecimal getTotalAfterExchange() {
        return totalAfterExchange;
    }

    public List<AccountTrackingInfo> getTrackings() {
        return trackings;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Bound to the "ups_access_point" key.
     */
    public Ups getUps() {
        return ups;
    }

    /**
     * usedCreditTotal has no setter here.
     */
    public BigDecimal getUsedCreditTotal() {
        return usedCreditTotal;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    /**
     * isPromotion is a primitive boolean bound to "is_b20_promotion", so an absent key or a JSON
     * null leaves false instead of null.
     */
    public boolean isPromotion() {
        return isPromotion;
    }

    /**
     * usedUsd is primitive too, so it reads false whenever the payload omits it.
     */
    public boolean isUsedUsd() {
        return usedUsd;
    }

    /**
     * Setters store the argument as given, with no validation and no copy; a null argument simply
     * clears the field.
     */
    public void setAfterTaxDiscount(BigDecimal afterTaxDiscount) {
        this.afterTaxDiscount = afterTaxDiscount;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBeforeTaxDiscount(BigDecimal beforeTaxDiscount) {
        this.beforeTaxDiscount = beforeTaxDiscount;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingAddressId(Integer billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setBillingCompany(String billingCompany) {
        this.billingCompany = billingCompany;
    }

    public void setBillingStreetAddress2(String billingStreetAddress2) {
        this.billingStreetAddress2 = billingStreetAddress2;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanReturn(Boolean canReturn) {
        this.canReturn = canReturn;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setCheckoutStep(Integer checkoutStep) {
        this.checkoutStep = checkoutStep;
    }

    public void setChequeInfo(ChequeInfo chequeInfo) {
        this.chequeInfo = chequeInfo;
    }

    public void setCombineOrderId(Integer combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public void setCombinedOrderIds(Integer[] combinedOrderIds) {
        this.combinedOrderIds = combinedOrderIds;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentLogin(String commentLogin) {
        this.commentLogin = commentLogin;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDiscount(BigDecimal couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Writes the isDropship field that getDropship reads.
     */
    public void setDropship(Boolean dropship) {
        isDropship = dropship;
    }

    public void setEarnSpoints(Integer earnSpoints) {
        this.earnSpoints = earnSpoints;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFreeShipping(Boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setGrouping_log_id(Integer grouping_log_id) {
        this.grouping_log_id = grouping_log_id;
    }

    public void setInvoiceLink(String invoiceLink) {
        this.invoiceLink = invoiceLink;
    }

    public void setNewCredit(String newCredit) {
        this.newCredit = newCredit;
    }

    public void setNewProductStatus(Integer newProductStatus) {
        this.newProductStatus = newProductStatus;
    }

    public void setOrderCreateType(Integer orderCreateType) {
        this.orderCreateType = orderCreateType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getOrderItems.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderStatusCodeId(Integer orderStatusCodeId) {
        this.orderStatusCodeId = orderStatusCodeId;
    }

    public void setOrderStatusCodeName(String orderStatusCodeName) {
        this.orderStatusCodeName = orderStatusCodeName;
    }

    public void setOrderStatusHistories(List<OrderStatusHistory> orderStatusHistories) {
        this.orderStatusHistories = orderStatusHistories;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setPaymentModuleId(Integer paymentModuleId) {
        this.paymentModuleId = paymentModuleId;
    }

    public void setPickupLocalStore(PickupLocalStore pickupLocalStore) {
        this.pickupLocalStore = pickupLocalStore;
    }

    public void setPickupLocalStoreId(Integer pickupLocalStoreId) {
        this.pickupLocalStoreId = pickupLocalStoreId;
    }

    public void setPickupLocalStoreName(String pickupLocalStoreName) {
        this.pickupLocalStoreName = pickupLocalStoreName;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPostOffice(PostOffice postOffice) {
        this.postOffice = postOffice;
    }

    public void setPostOfficeId(String postOfficeId) {
        this.postOfficeId = postOfficeId;
    }

    public void setPostOfficeName(String postOfficeName) {
        this.postOfficeName = postOfficeName;
    }

    public void setProcessStatus(Integer processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * Writes the isProfile flag, while getProfile returns the Profile object. A bare
     * setProfile(null) does not compile, because both overloads accept null, so cast the argument
     * to pick one.
     */
    public void setProfile(Boolean profile) {
        isProfile = profile;
    }

    public void setPstAddress(Address pstAddress) {
        this.pstAddress = pstAddress;
    }

    /**
     * Sets reSend ("re_send"); setResend below sets the separate isResend field.
     */
    public void setReSend(Boolean reSend) {
        this.reSend = reSend;
    }

    public void setReSendComment(String reSendComment) {
        this.reSendComment = reSendComment;
    }

    public void setRealTimeQuantityCalculated(Boolean realTimeQuantityCalculated) {
        this.realTimeQuantityCalculated = realTimeQuantityCalculated;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefunds(List<Refund> refunds) {
        this.refunds = refunds;
    }

    /**
     * Sets isResend, read back by getResend, not by getReSend.
     */
    public void setResend(Boolean resend) {
        isResend = resend;
    }

    public void setResendOrderId(Integer resendOrderId) {
        this.resendOrderId = resendOrderId;
    }

    /**
     * The parameter is named aReturn because return is a reserved word in Java; it sets isReturn.
     */
    public void setReturn(Boolean aReturn) {
        isReturn = aReturn;
    }

    public void setReviewedProducts(List<Integer> reviewedProducts) {
        this.reviewedProducts = reviewedProducts;
    }

    public void setSalesCalculated(Boolean salesCalculated) {
        this.salesCalculated = salesCalculated;
    }

    public void setScmCalculated(Boolean scmCalculated) {
        this.scmCalculated = scmCalculated;
    }

    public void setScmDistributionCenterId(Integer scmDistributionCenterId) {
        this.scmDistributionCenterId = scmDistributionCenterId;
    }

    public void setSecondReceiverFirstName(String secondReceiverFirstName) {
        this.secondReceiverFirstName = secondReceiverFirstName;
    }

    public void setSecondReceiverLastName(String secondReceiverLastName) {
        this.secondReceiverLastName = secondReceiverLastName;
    }

    public void setShippedAt(String shippedAt) {
        this.shippedAt = shippedAt;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingAddressId(Integer shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
    }

    public void setShippingCost(BigDecimal shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippingModuleId(Integer shippingModuleId) {
        this.shippingModuleId = shippingModuleId;
    }

    public void setShippingModuleName(String shippingModuleName) {
        this.shippingModuleName = shippingModuleName;
    }

    public void setShippingStreetAddress2(String shippingStreetAddress2) {
        this.shippingStreetAddress2 = shippingStreetAddress2;
    }

    public void setShippingTrackingNumber(String shippingTrackingNumber) {
        this.shippingTrackingNumber = shippingTrackingNumber;
    }

    public void setShippingTrackingNumber2(String shippingTrackingNumber2) {
        this.shippingTrackingNumber2 = shippingTrackingNumber2;
    }

    public void setShippingTrackingNumber3(String shippingTrackingNumber3) {
        this.shippingTrackingNumber3 = shippingTrackingNumber3;
    }

    public void setSoldCountCalculated(Boolean soldCountCalculated) {
        this.soldCountCalculated = soldCountCalculated;
    }

    public void setSplitOrder(String splitOrder) {
        this.splitOrder = splitOrder;
    }

    public void setSplitOrderId(Integer splitOrderId) {
        this.splitOrderId = splitOrderId;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubTotalAfterDiscount(BigDecimal subTotalAfterDiscount) {
        this.subTotalAfterDiscount = subTotalAfterDiscount;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTax1(BigDecimal tax1) {
        this.tax1 = tax1;
    }

    public void setTax2(BigDecimal tax2) {
        this.tax2 = tax2;
    }

    public void setTaxDeposit(BigDecimal taxDeposit) {
        this.taxDeposit = taxDeposit;
    }

    public void setTaxEhf(BigDecimal taxEhf) {
        this.taxEhf = taxEhf;
    }

    public void setTaxName1(String taxName1) {
        this.taxName1 = taxName1;
    }

    public void setTaxName2(String taxName2) {
        this.taxName2 = taxName2;
    }

    /**
     * Leaves totalAfterExchange unchanged, so after setTotal(new BigDecimal("10")) on an order
     * whose payload had 25.00 after exchange, getCADTotal still returns 25.00.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setTrackings(List<AccountTrackingInfo> trackings) {
        this.trackings = trackings;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUps(Ups ups) {
        this.ups = ups;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    /**
     * Sets the Profile object; see the Boolean overload above for the null-argument ambiguity.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @SerializedName("total_after_exchange")
    private BigDecimal totalAfterExchange;

    @SerializedName("sub_total_after_discount")
    private BigDecimal subTotalAfterDiscount;

    /**
     * The field name differs from its key "is_b20_promotion"; renaming the field is harmless, but
     * changing the annotation changes what Gson reads.
     */
    @SerializedName("is_b20_promotion")
    private boolean isPromotion;

    @SerializedName("sub_total")
    private BigDecimal subTotal;

    @SerializedName("refund_amount")
    private BigDecimal refundAmount;

    @SerializedName("cart_id")
    private Integer cartId;

    @SerializedName("amount_saved")
    private BigDecimal amountSaved;

    @SerializedName("payment_module_id")
    private Integer paymentModuleId;

    @SerializedName("order_items")
    private List<OrderItem> orderItems;

    @SerializedName("trackings")
    private List<AccountTrackingInfo> trackings;

    @SerializedName("plus_saved_amount")
    private String plusSavedAmount;

    @SerializedName("order_status_histories")
    private List<OrderStatusHistory> orderStatusHistories;

    @SerializedName("invoice_link")
    private String invoiceLink;

    @SerializedName("total")
    private BigDecimal total;

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("activated_at")
    private String activatedAt;

    @SerializedName("remain_credit")
    private BigDecimal remainCredit;

    @SerializedName("warehouse_address")
    private String warehouseAddress;

    /**
     * Deserialized as an Integer array, so a JSON array of numbers maps directly and a missing key
     * leaves null.
     */
    @SerializedName("combined_order_ids")
    private Integer[] combinedOrderIds;

    @SerializedName("order_status_code_id")
    private Integer orderStatusCodeId;

    @SerializedName("shipping_street_address_2")
    private String shippingStreetAddress2;

    @SerializedName("second_receiver_first_name")
    private String secondReceiverFirstName;

    @SerializedName("coupon_discount")
    private BigDecimal couponDiscount;

    @SerializedName("order_status_code_name")
    private String orderStatusCodeName;

    @SerializedName("packages")
    private List<Package> packages;

    @SerializedName("activated")
    private Boolean activated;

    @SerializedName("available_credit")
    private BigDecimal availableCredit;

    @SerializedName("credit_card")
    private CreditCard creditCard;

    @SerializedName("shipping_tracking_number_3")
    private String shippingTrackingNumber3;

    @SerializedName("refunds")
    private List<Refund> refunds;

    @SerializedName("pst_address")
    private Address pstAddress;

    @SerializedName("used_usd")
    private boolean usedUsd;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * The explicit null initializer matches the default for an object field.
     */
    @SerializedName("after_order_coupon")
    private AfterOrderCouponInfo afterOrderCouponInfo = null;

    @SerializedName("scm_calculated")
    private Boolean scmCalculated;

    @SerializedName("grouping_log_id")
    private Integer grouping_log_id;

    @SerializedName("pickup_local_store_id")
    private Integer pickupLocalStoreId;

    @SerializedName("shipping_company")
    private String shippingCompany;

    @SerializedName("pickup_local_store")
    private PickupLocalStore pickupLocalStore;

    @SerializedName("reviewed_products")
    private List<Integer> reviewedProducts;

    @SerializedName("scm_distribution_center_id")
    private Integer scmDistributionCenterId;

    /**
     * The field name says postOffice, but the JSON key is "office_name".
     */
    @SerializedName("office_name")
    private String postOfficeName;

    @SerializedName("earn_spoints")
    private Integer earnSpoints;

    @SerializedName("re_send_comment")
    private String reSendComment;

    @SerializedName("cheque_info")
    private ChequeInfo chequeInfo;

    @SerializedName("free_shipping")
    private Boolean freeShipping;

    @SerializedName("is_resend")
    private Boolean isResend;

    @SerializedName("is_return")
    private Boolean isReturn;

    @SerializedName("shipping_module_id")
    private Integer shippingModuleId;

    /**
     * Bound to "pickup_time_str" rather than a pickup_time key.
     */
    @SerializedName("pickup_time_str")
    private String pickupTime;

    @SerializedName("tax_name_1")
    private String taxName1;

    @SerializedName("before_tax_discount")
    private BigDecimal beforeTaxDiscount;

    @SerializedName("after_tax_discount")
    private BigDecimal afterTaxDiscount;

    @SerializedName("shipping_tracking_number")
    private String shippingTrackingNumber;

    @SerializedName("completed_at")
    private String completedAt;

    @SerializedName("can_return")
    private Boolean canReturn;

    @SerializedName("shipping_cost_after_exchange")
    private BigDecimal shippingCostAfterExchange;

    @SerializedName("used_credit_total")
    private BigDecimal usedCreditTotal;

    @SerializedName("resend_order_id")
    private Integer resendOrderId;

    @SerializedName("comment_login")
    private String commentLogin;

    @SerializedName("billing_street_address_2")
    private String billingStreetAddress2;

    @SerializedName("is_dropship")
    private Boolean isDropship;

    @SerializedName("tax_after_exchange")
    private String taxAfterExchange;

    @SerializedName("sales_calculated")
    private Boolean salesCalculated;

    @SerializedName("re_send")
    private Boolean reSend;

    @SerializedName("shipped_at")
    private String shippedAt;

    @SerializedName("billing_address")
    private Address billingAddress;

    @SerializedName("second_receiver_last_name")
    private String secondReceiverLastName;

    @SerializedName("discount")
    private String discount;

    @SerializedName("post_office_id")
    private String postOfficeId;

    @SerializedName("tax_2")
    private BigDecimal tax2;

    @SerializedName("order_create_type")
    private Integer orderCreateType;

    @SerializedName("email")
    private String email;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("real_time_quantity_calculated")
    private Boolean realTimeQuantityCalculated;

    @SerializedName("can_cancel")
    private Boolean canCancel;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("split_order_id")
    private Integer splitOrderId;

    @SerializedName("shipping_address_id")
    private Integer shippingAddressId;

    @SerializedName("shipping_module_name")
    private String shippingModuleName;

    @SerializedName("new_product_status")
    private Integer newProductStatus;

    @SerializedName("split_order")
    private String splitOrder;

    /**
     * The Ups object is read from the "ups_access_point" key.
     */
    @SerializedName("ups_access_point")
    private Ups ups;

    @SerializedName("gross_profit")
    private String grossProfit;

    @SerializedName("sold_count_calculated")
    private Boolean soldCountCalculated;

    /**
     * orderState maps to the top-level "state" key.
     */
    @SerializedName("state")
    private String orderState;

    @SerializedName("editable")
    private Boolean editable;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("tax_name_2")
    private String taxName2;

    @SerializedName("shipping_tracking_number_2")
    private String shippingTrackingNumber2;

    @SerializedName("shipping_cost")
    private BigDecimal shippingCost;

    @SerializedName("combine_order_id")
    private Integer combineOrderId;

    @SerializedName("tax_deposit")
    private BigDecimal taxDeposit;

    @SerializedName("billing_address_id")
    private Integer billingAddressId;

    @SerializedName("shipping_address")
    private Address shippingAddress;

    @SerializedName("comment")
    private String comment;

    @SerializedName("new_credit")
    private String newCredit;

    @SerializedName("tax_1")
    private BigDecimal tax1;

    @SerializedName("order_message")
    private String orderMessage;

    @SerializedName("checkout_step")
    private Integer checkoutStep;

    @SerializedName("tax_ehf")
    private BigDecimal taxEhf;

    @SerializedName("process_status")
    private Integer processStatus;

    @SerializedName("billing_company")
    private String billingCompany;

    private Boolean isProfile = Boolean.FALSE;

    @SerializedName("post_office")
    private PostOffice postOffice;

    @SerializedName("customer_id")
    private Integer customerId;

    @SerializedName("pickup_local_store_name")
    private String pickupLocalStoreName;

    /**
     * Filled from the "profile" key and returned by getProfile.
     */
    @SerializedName("profile")
    private Profile profile;

    @SerializedName("tax")
    private String tax;

    /**
     * A non-static inner class, so creating one in code needs an enclosing Order, as in order.new
     * ChequeInfo().
     */
    public class ChequeInfo extends BaseModel {

        public String getAddress() {
            return address;
        }

        public String getPayTo() {
            return payTo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayTo(String payTo) {
            this.payTo = payTo;
        }

        /**
         * Both fields are public, so they can be read or written directly as well as through the
         * accessors above; the fields are bound to "address" and "pay_to".
         */
        @SerializedName("address")
        public String address;

        @SerializedName("pay_to")
        public String payTo;
    }

}
