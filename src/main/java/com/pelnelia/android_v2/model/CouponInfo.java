/*
 * Models one coupon from JSON and turns its award fields into display text. analyzeType must run
 * before getTypes is read, since it rebuilds the types list from freeShipping, creditAward,
 * discountAward and gift and then sorts it. For each entry in types, getTypeValue strips currency
 * and sign marks from the matching award string and formats the number. getTypeDec then wraps that
 * value in a localized resource template.
 */
package com.pelnelia.android_v2.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponInfo extends BaseModel {


    /**
     * Type codes are ordered as listed, and analyzeType sorts by them, so TYPE_DISCOUNT always
     * comes first and TYPE_GIFT last in a sorted types list.
     */
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_SAVE_MONEY = 2;
    public static final int TYPE_FREE_SHIPPING = 3;
    public static final int TYPE_CREDIT = 4;
    public static final int TYPE_GIFT = 5;


    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("invalid_message")
    public String invalidMessage;


    /**
     * Possible values of state, kept as plain strings; nothing in this class checks that state
     * holds one of them.
     */
    public static final String STATE_EXPIRED = "expired";
    public static final String STATE_VALID = "can_use";
    public static final String STATE_USED = "used";
    public static final String STATE_SELECT_VALID = "valid";
    public static final String STATE_SELECT_INVALID = "invalid";

    public String state; //valid  、invalid


    @SerializedName("invalid_at")
    private String invalidAt;


    @SerializedName("start_at")
    private String startAt;
    @SerializedName("free_shipping")
    private Boolean freeShipping;

    private String desc; //desc$100-2%Free shipping
    private String notice;
    @SerializedName("notice_fr")
    private String noticeFr;
    private double value; //$100、2%、Free shipping
    /**
     * Null until analyzeType or setTypes runs; analyzeType clears and refills a list set through
     * setTypes, so such a list must be mutable.
     */
    private List<Integer> types; //TYPE_DISCOUNT ~ TYPE_GIFT

    /**
     * Filled from gift_info; analyzeType counts it only when quantity is non-null and non-zero and
     * skuName is non-null.
     */
    @SerializedName("gift_info")
    private Gift gift; //赠品



    /**
     * The text decides the type: any % sign anywhere makes it TYPE_DISCOUNT, otherwise
     * TYPE_SAVE_MONEY, so -8.5% is a percentage and -$10 a fixed amount.
     */
    @SerializedName("discount_award")
    private String discountAward;  //满100打折2%
    @SerializedName("credit_award")
    private String creditAward;  //满100打折$100

    private List<Limit> limit; // 限制信息

    public boolean isCheck = false;

    public List<Limit> getLimit() {
        return limit;
    }

    public void setLimit(List<Limit> limit) {
        this.limit = limit;
    }




    @SerializedName("use_type")
    private String useType;  //1 1～n

    private boolean showDetail = false;


    //满减- 满m减为
    //打折- 满m打折为
    //免邮
    //净减
    public void analyzeType() {
        // Reusing the existing list keeps the same reference for anyone holding getTypes, and
        // clearing it first means repeated calls never pile up duplicates. Example: free shipping
        // true, creditAward -$47(Cash), discountAward -8.5% and a gift with quantity 1 and a name
        // add 3, 4, 1, 5 in that order, and the final sort leaves [1, 3, 4, 5].
        if (types == null) {
            types = new ArrayList<>();
        } else {
            types.clear();
        }

        // freeShipping is a Boolean that stays null when the JSON lacks free_shipping, which
        // counts as no free shipping.
        if (Boolean.TRUE.equals(getFreeShipping())) {
            types.add(TYPE_FREE_SHIPPING);
        }

        // A null or empty creditAward adds nothing; TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(getCreditAward())) {
            types.add(TYPE_CREDIT);
        }

        if (!TextUtils.isEmpty(getDiscountAward())) {

            int type;
            if (getDiscountAward().contains("%")) {
                type = TYPE_DISCOUNT;
            } else {
                type = TYPE_SAVE_MONEY;
            }
            types.add(type);
        }

        // All four conditions must hold; a gift object with quantity 0 or without skuName is not
        // counted as a gift award.
        if (getGift() != null
                && getGift().getQuantity() != null
                && getGift().getQuantity() != 0
                && getGift().getSkuName() != null
        ) {
            types.add(TYPE_GIFT);
        }


        //按类型值从小到大排列
        Collections.sort(types);

    }


    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setInvalidMessage(String invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeFr() {
        return noticeFr;
    }

    public void setNoticeFr(String noticeFr) {
        this.noticeFr = noticeFr;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getInvalidAt() {
        return invalidAt;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }


    public String getStartAt() {
        return startAt;
    }

    public void setInvalidAt(String invalidAt) {
        this.invalidAt = invalidAt;
    }

    public String getState() {
        return state;
    }

    public Boolean getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public String getDiscountAward() {
        return discountAward;
    }

    public void setDiscountAward(String discountAward) {
        this.discountAward = discountAward;
    }

    public String getCreditAward() {
        return creditAward;
    }

    public void setCreditAward(String creditAward) {
        this.creditAward = creditAward;
    }

    /**
     * Read from the gift key, apart from the gift_info object in gift; analyzeType checks that
     * object, not this flag.
     */
    @SerializedName("gift")
    private Boolean hasGift;

    public Boolean getHasGift() {
        return hasGift;
    }

    public void setHasGift(Boolean hasGift) {
        this.hasGift = hasGift;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }




    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }





    //满减-save_money
    public String getTypeDec(Context con, int type) {
        // The value comes from getTypeValue, so the same award-string rules apply; the switch only
        // picks which template, if any, wraps it.
        String val = getTypeValue(con, type);
        switch (type) {
            case TYPE_DISCOUNT://打折 off val$
                val = String.format(con.getString(R.string.str_it_lb_coupon_dec), val);
                break;
            case TYPE_SAVE_MONEY://满减 save val$
                val = String.format(con.getString(R.string.str_it_rb_save_money), val);
                break;
            // Free shipping and gift already get their full text from getTypeValue, so they are
            // returned without wrapping.
            case TYPE_FREE_SHIPPING:
                break;
            case TYPE_GIFT:
                break;
            // TYPE_CREDIT and any unknown type share the cash rebate template, with val as the
            // format argument.
            case TYPE_CREDIT:
            default:
                //  val$ cash rebate
                val = String.format(con.getString(R.string.str_it_rb_cash_rebate), val);

                break;
        }

        return val;
    }


    //get discount type value
    public String getTypeValue(Context con, int type) {
        // #0.# keeps at most one fraction digit and drops a trailing zero: 8.5 gives 8.5 and 10.0
        // gives 10. Both formats follow the device default locale, so the decimal separator may be
        // a comma.
        DecimalFormat df0 = new DecimalFormat("#0.#"); //去掉无效0
        // #0.00 always prints two fraction digits: 47 gives 47.00 and 5.5 gives 5.50.
        DecimalFormat df1 = new DecimalFormat("#0.00"); //保留2位小数

        String val;
        switch (type) {
            case TYPE_DISCOUNT://打折
                // Trace: -8.5% is stripped to 8.5, parsed, and formatted by df0 as 8.5.
                // Double.valueOf throws NumberFormatException when the stripped text is not a
                // number.
                val = df0.format(Double.valueOf(formatCouponDiscountStr(getDiscountAward())));
                break;
            case TYPE_SAVE_MONEY://满减
                val = df1.format(Double.valueOf(formatCouponDiscountStr(getDiscountAward())));
                break;
            case TYPE_FREE_SHIPPING:
                val = con.getString(R.string.str_lb_came_fee);
                break;
            case TYPE_GIFT:
                val = con.getString(R.string.str_lb_free_gift);
                break;
            case TYPE_CREDIT:
                // Trace: -$47(Cash) is stripped to 47 and formatted as 47.00.
                val = df1.format(Double.valueOf(formatCouponDiscountStr(getCreditAward())));
                break;
            // Unknown types fall back to the credit award, so they also need a non-null numeric
            // creditAward.
            default:
                val = df1.format(Double.valueOf(formatCouponDiscountStr(getCreditAward())));
        }

        return val;
    }

    /*
    * -$47(Cash)
-8.5%
    * */
    private String formatCouponDiscountStr(String str) {
        // Removes every $, - and % and then (Cash), so -$47(Cash) becomes 47 and -8.5% becomes
        // 8.5. replace is called on the argument directly, so it must be non-null.
        return str.replace("$", "").replace("-", "").replace("%", "").replace("(Cash)", "").trim();
    }


    /**
     * Gift entry for a coupon, read from product_id, quantity, image_url, standard_product_id and
     * sku_name. The boxed fields stay null when a key is absent, and analyzeType treats that as no
     * gift.
     */
    public static class Gift {
        @SerializedName("product_id")
        private Integer sku; //获得赠品的SKU id
        private Integer quantity; //赠品的数量
        @SerializedName("image_url")
        private String imageUrl; //赠品的Url
        @SerializedName("standard_product_id")
        private Integer spu;//赠品的SPU id
        @SerializedName("sku_name")
        private String skuName; //SKU的名称

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Integer getSku() {
            return sku;
        }

        public String getSkuName() {
            return skuName;
        }

        public Integer getSpu() {
            return spu;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setSku(Integer sku) {
            this.sku = sku;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSpu(Integer spu) {
            this.spu = spu;
        }
    }

    /**
     * One limit entry on the coupon: a type string plus the Contents that name the item, both null
     * when absent from the response.
     */
    public static class Limit implements INotProguard {
        private String type;
        private Contents contents;


        public Contents getContents() {
            return contents;
        }

        public String getType() {
            return type;
        }

        public void setContents(Contents contents) {
            this.contents = contents;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Names the limited item by filter_id, item_id, item_name and item_type; item_id is kept
         * as a string, while filter_id is a nullable Integer.
         */
        public static class Contents implements INotProguard {

            @SerializedName("filter_id")
            private Integer filterId; //偶数表示品类或品牌信息,0值为Category，1值为Property;奇数表示具体ID

            @SerializedName("item_id")
            private String itemId;

            @SerializedName("item_name")
            private String itemName; //品类或品牌名称

            @SerializedName("item_type")
            private String itemType; //品类，品牌，SKU

            public Integer getFilterId() {
                return filterId;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemType() {
                return itemType;
            }

            public void setFilterId(Integer filterId) {
                this.filterId = filterId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }
        }


    }


    public boolean isBestCoupon() {
        return isBestCoupon;
    }

    public void setBestCoupon(boolean bestCoupon) {
        isBestCoupon = bestCoupon;
    }

    private boolean isBestCoupon = false;
}
