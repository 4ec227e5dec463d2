/*
 * Holds the duo-deal data for one product SKU as read from JSON, with @SerializedName mapping
 * snake_case keys such as sku_id and joinable_groups onto fields. The top level carries the SKU
 * id, the sold and total quantities, three timestamps kept as raw strings, an action string and
 * three nested collections. Option entries each pair a price and number with a Product array,
 * Order entries hold a name and date, and DuoDealGroupInfo entries describe groups. Nothing here
 * parses, validates or links these values, and all accessors are plain getters and setters.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.math.BigDecimal;
import java.util.List;

public class ProductDuoDealInfo extends BaseModel {


    /**
     * Shared action values for callers; the class never compares action against them, so the field
     * may hold any string the payload or setAction supplies.
     */
    public static final String CREATE_DUO_DEAL = "create_duo_deal";
    public static final String JOIN_DUO_DEAL = "join_duo_deal";
    public static final String CHECK_MY_DUO_DEAL = "check_my_duo_deal";

    @SerializedName("sku_id")
    private Integer skuId;
    @SerializedName("sold_quantity")
    private Integer soldQuantity;
    /**
     * begin_at, end_at and preshow_at stay as the server's text, so any date parsing or ordering
     * check between them happens in callers.
     */
    @SerializedName("begin_at")
    private String beginAt;
    @SerializedName("end_at")
    private String endAt;
    @SerializedName("preshow_at")
    private String preshowAt;
    private Integer quantity;

    private String action;
    /**
     * getOptions hands back this same array, so writes through it change this object.
     */
    private Option[] options;
    private List<Order> orders;
    @SerializedName("joinable_groups")
    private List<DuoDealGroupInfo> joinableGroups;


    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Option[] getOptions() {
        return options;
    }

    public void setOptions(Option[] options) {
        this.options = options;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<DuoDealGroupInfo> getJoinableGroups() {
        return joinableGroups;
    }

    public void setJoinableGroups(List<DuoDealGroupInfo> joinableGroups) {
        this.joinableGroups = joinableGroups;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    /**
     * A non-static inner class, so code outside this class creates one through an enclosing
     * instance, as info.new Order(); the same holds for the other three nested types.
     */
    public class Order implements INotProguard {
        private String name;
        private String date;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * One joinable group with its price, number, token, joined and need counts, end time and
     * product id; joined and need are separate Integers with no check tying them together.
     */
    public class DuoDealGroupInfo implements INotProguard{
        private Integer number;
        /**
         * BigDecimal keeps the price exactly as written, so 19.90 stays 19.90 rather than the
         * nearest binary double.
         */
        private BigDecimal price;
        private String name;
        private String token;
        private Integer joined;
        private Integer need;
        /**
         * Group end time, separate from the outer endAt; both use the key end_at but at different
         * nesting levels.
         */
        @SerializedName("end_at")
        private String endAt;
        @SerializedName("product_id")
        private Integer productId;

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Integer getJoined() {
            return joined;
        }

        public void setJoined(Integer joined) {
            this.joined = joined;
        }

        public Integer getNeed() {
            return need;
        }

        public void setNeed(Integer need) {
            this.need = need;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One option: a price and number plus the Product entries it covers, with the products array
     * stored and returned by reference.
     */
    public class Option implements INotProguard{
        private BigDecimal price;
        private Integer number;
        private Product[] products;

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Product[] getProducts() {
            return products;
        }

        public void setProducts(Product[] products) {
            this.products = products;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }
    }

    public class Product implements INotProguard{
        private Integer id;
        /**
         * The annotation names the same key as the field, and the accessors keep the underscore,
         * so callers write getBought_count and setBought_count.
         */
        @SerializedName("bought_count")
        private Integer bought_count;
        /**
         * Bonus points arrive as a String, so any numeric use needs parsing by the caller.
         */
        @SerializedName("bonus_points")
        private String bonusPoints;
         @SerializedName("duo_deal_product_id")
        private Integer duoDealProductId;

        public String getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(String bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public Integer getBought_count() {
            return bought_count;
        }

        public Integer getDuoDealProductId() {
            return duoDealProductId;
        }

        public void setDuoDealProductId(Integer duoDealProductId) {
            this.duoDealProductId = duoDealProductId;
        }

        public void setBought_count(Integer bought_count) {
            this.bought_count = bought_count;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

    }

    public String getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getPreshowAt() {
        return preshowAt;
    }

    public void setPreshowAt(String preshowAt) {
        this.preshowAt = preshowAt;
    }


}
