/*
 * Holds one product as read from JSON by Gson: @SerializedName maps snake_case keys such as
 * "selling_price" onto camelCase fields, and every getter hands a field straight back with no
 * computation. Prices are BigDecimal, flags mix nullable Boolean with primitive boolean, and
 * nested lists carry images, spec attributes, property tags, videos and special offers. A few
 * setters let client code overwrite values such as wish-list and stock state after parsing. The
 * AsynState field records the product's sync state with the cloud and starts at NO_AYSN.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Product
 *
 */
public class Product extends BaseModel {

    /**
     * The three sync states are described by their own comments; the asynState field starts at
     * NO_AYSN and is changed through setAsynState.
     */
    public enum AsynState{
        /**
         * 没有和云端转台同步
         */
        NO_AYSN,
        /**
         * 正在同步
         */
        AYSN_ING,
        /**
         * 已经和云端同步
         */
        SYNCED
    }

    /**
     *  折扣标签类型<br>
     *  金额标签
     */
    public static final String TAG_TYPE_NUMBER  = "number";
    /**
     *  折扣标签类型<br>
     *  百分比标签
     */
    public static final String TAG_TYPE_PERCENT = "percent";
    /**
     *  折扣标签类型<br>
     *  没有标签
     */
    public static final String TAG_TYPE_NONE    = "none";

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing Product; Gson
     * builds one per element of the "variant_values" array.
     */
    public class VariantValue implements Serializable,INotProguard{
        /**
         * Fixed serialization id, so Java serialization accepts stored instances only while this
         * value stays the same.
         */
        private static final long serialVersionUID = 1L;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }
        public void setName(String name) {
            this.name = name;
        }

        private Integer id;
        private String name;
        @SerializedName("variant_type_id")
        private Integer variantTypeId;
    }

    protected Integer id;

    @SerializedName("catalog_name")
    private String catalogName;
    /**
     * Field and key names differ here: "discontinued" fills discontinue. As a Boolean it stays
     * null when the key is missing.
     */
    @SerializedName("discontinued")
    private Boolean discontinue;
    @SerializedName("earn_spoints")
    private Integer earnSpoints;
    @SerializedName("ehf_tax")
    private BigDecimal ehfTax;
    @SerializedName("former_price")
    private BigDecimal formerPrice;
    @SerializedName("list_price")
    private BigDecimal listPrice;
    @SerializedName("list_price_with_ehf")
    private BigDecimal listPriceWithEhf;
    @SerializedName("market_price")
    private BigDecimal marketPrice;
    @SerializedName("market_price_with_ehf")
    private BigDecimal marketPriceWithEhf;
    @SerializedName("on_sale_end_at")
    private String onSaleEndAt;
    @SerializedName("plus_price")
    private BigDecimal plusPrice;
    @SerializedName("plus_price_countdown")
    private String plusPriceCountdown;
    @SerializedName("quantity_limited")
    private Integer quantityLimited;
    @SerializedName("quantity_limited_string")
    private String quantityLimitedString;
    @SerializedName("resell_price")
    private BigDecimal resellPrice;
    @SerializedName("retail_price")
    private BigDecimal retailPrice;
    @SerializedName("selling_price")
    private BigDecimal sellingPrice;
    @SerializedName("selling_price_after_exchange")
    private BigDecimal sellingPriceAfterExchange;
    @SerializedName("selling_price_with_ehf")
    private BigDecimal sellingPriceWithEhf;
    @SerializedName("selling_price_with_ehf_after_exchange")
    private BigDecimal sellingPriceWithEhfAfterExchange;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("ship_time")
    private String shipTime;
    @SerializedName("sku_name")
    private String skuName;
    @SerializedName("sold_percentage")
    private Integer soldPercentage;
    /**
     * An array rather than a List; getVariantValues returns this same array, so writes by a caller
     * show up in the product.
     */
    @SerializedName("variant_values")
    private VariantValue[] variantValues;
    @SerializedName("is_global_new")
    private Boolean isGlobalNew;
    @SerializedName("in_wish_list")
    private Boolean inWishList;

    // 是否缺货
    @SerializedName("out_of_stock")
    private Boolean outOfStock = null;
    @SerializedName("is_master")
    private Boolean isMaster;
    @SerializedName("is_pre_order")
    private Boolean isPreOrder;
    /**
     * Explicitly null until parsed or set, so callers must null-check before iterating.
     */
    @SerializedName("special_offers")
    private List<SkuSpecialOfferItemInfo> specialOfferInfos = null;

    /**
     * 保修说明
     */
    private String warranty;
    /**
     * Compare against TAG_TYPE_NUMBER, TAG_TYPE_PERCENT or TAG_TYPE_NONE with equals, not ==,
     * because Gson produces new String instances.
     */
    @SerializedName("discount_tag_type")
    private String discountTagType;

    @SerializedName("top_promotion_info")
    private String promotionInfo;

    /**
     * Primitive with initializer false: Gson builds Product through its no-argument constructor,
     * so isOnSale() reads false when "on_sale" is missing and can never be null.
     */
    @SerializedName("on_sale")
    private boolean isOnSale = false;

    @SerializedName("is_new_arrival")
    private boolean isNewArrival = false;

    @SerializedName("display_inventory")
    private String  displayInventory;

    /**
     * 与服务器的同步状态
     */
    private AsynState asynState = AsynState.NO_AYSN;

    /**
     * Primitive without an initializer, so it is false unless the JSON sends true.
     */
    @SerializedName("is_special_ehf_display")
    private boolean isSpecialEhfDisplay;

    @SerializedName("is_pelnelia_choice")
    private boolean isPelneLiaChoice = false;

    public boolean getIsPelneLiaChoice(){
        return isPelneLiaChoice;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    /**
     * 商品类别名称
     */
    public String  getCatalogName(){
        return catalogName;
    }
    public Boolean getDiscontinue() {
        return discontinue;
    }
    public Integer getEarnSpoints() {
        return earnSpoints;
    }
    public BigDecimal getEhfTax() {
        return ehfTax;
    }
    public BigDecimal getFormerPrice() {
        return formerPrice;
    }
    /**
     * Returns the wrapper: writing if (p.getGlobalNew()) throws NullPointerException when
     * "is_global_new" was absent, as with the other Boolean getters.
     */
    public Boolean getGlobalNew() {
        return isGlobalNew;
    }
    public Boolean getInWishList() {
        return inWishList;
    }
    public BigDecimal getListPrice() {
        return listPrice;
    }
    public BigDecimal getListPriceWithEhf() {
        return listPriceWithEhf;
    }
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }
    public BigDecimal getMarketPriceWithEhf() {
        return marketPriceWithEhf;
    }
    public Boolean getMaster() {
        return isMaster;
    }
    public String getOnSaleEndAt() {
        return onSaleEndAt;
    }
    /**
     * null, true and false are distinct values here: null is the initial value, and
     * setOutOfStock(null) brings it back.
     */
    public Boolean getOutOfStock() {
        return outOfStock;
    }
    public BigDecimal getPlusPrice() {
        return plusPrice;
    }
    public String getPlusPriceCountdown() {
        return plusPriceCountdown;
    }
    public Boolean getPreOrder() {
        return isPreOrder;
    }
    public Integer getQuantityLimited() {
        return quantityLimited;
    }
    public String getQuantityLimitedString() {
        return quantityLimitedString;
    }
    public BigDecimal getResellPrice() {
        return resellPrice;
    }
    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public BigDecimal getSellingPriceAfterExchange() {
        return sellingPriceAfterExchange;
    }

    public BigDecimal getSellingPriceWithEhf() {
        return sellingPriceWithEhf;
    }

    public BigDecimal getSellingPriceWithEhfAfterExchange() {
        return sellingPriceWithEhfAfterExchange;
    }

    public String getShareUrl() {
        return shareUrl;
    }
    public String getShipTime() {
        return shipTime;
    }

    private String            sku;

    public String getSku() {
        return sku;
    }

    /**
     * 商品名称
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSkuName() {
        return skuName;
    }
    public Integer getSoldPercentage() {
        return soldPercentage;
    }

    public VariantValue[] getVariantValues() {
        return variantValues;
    }
    /**
     * A single image, kept apart from imageFiles and filled from the key "image".
     */
    private Image image;

    public Image getImage() {
        return image;
    }

    /**
     * 商品详情图片集
     */
    @SerializedName("image_files")
    private List<Image> imageFiles;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this product.
     */
    public List<Image> getImageFiles() {
        return imageFiles;
    }

    /**
     * 规格
     */
    @SerializedName("prepend_spec_attributes")
    private List<SpecAttributeItem> prependSpecAttributes;

    public List<SpecAttributeItem> getPrependSpecAttributes() {
        return prependSpecAttributes;
    }

    /**
     * 设置规格项
     *
     * @param prependSpecAttributes 规格项
     */
    public void setPrependSpecAttributes(List<SpecAttributeItem> prependSpecAttributes) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // appear here.
        this.prependSpecAttributes = prependSpecAttributes;
    }

    /**
     * 商品标志属性
     */
    @SerializedName("property_tags")
    private List<PropertyTag> propertyTags;

    public List<PropertyTag> getPropertyTags() {
        return propertyTags;
    }

    /**
     * 视频地址
     */
    private List<VideoInfo> videos;

    public List<VideoInfo> getVideos() {
        return videos;
    }

    /**
     * 保修说明
     * @return
     */
    public String getWarranty() {
        return warranty;
    }

    /**
     * @param inWishList {@link Product#inWishList}
     */
    public void setInWishList(Boolean inWishList) {
        // Overwrites the parsed value in place; passing null makes getInWishList return null
        // again.
        this.inWishList = inWishList;
    }

    /**
     * @param outOfStock {@link Product#outOfStock}
     */
    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    /**
     * 返回该商品是否在促销打折中
     * @return
     */
    public boolean isOnSale(){
        return isOnSale;
    }

    /**
     * 是否为新品
     * @return
     */
    public boolean isNewArrival(){
        return isNewArrival;
    }

    public List<SkuSpecialOfferItemInfo> getSpecialOfferInfos() {
        return specialOfferInfos;
    }

    public void setSpecialOfferInfos(List<SkuSpecialOfferItemInfo> specialOfferInfos) {
        this.specialOfferInfos = specialOfferInfos;
    }

    public String getDisplayInventory() {
        return displayInventory;
    }

    public void setDisplayInventory(String displayInventory) {
        this.displayInventory = displayInventory;
    }

    public String getDiscountTagType() {
        return discountTagType;
    }

    /**
     * #{@link Product#asynState}
     */
    public void setAsynState(AsynState asynState) {
        // Null is not rejected, so after setAsynState(null) getAsynState returns null instead of a
        // state.
        this.asynState = asynState;
    }
    public AsynState getAsynState() {
        return asynState;
    }

    public boolean isSpecialEhfDisplay() {
        return isSpecialEhfDisplay;
    }
    /**
     * Replaces the parsed ship time string; no formatting or check is applied.
     */
    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }
}
