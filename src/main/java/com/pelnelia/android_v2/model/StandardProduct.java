/*
 * Models a product family from JSON: shared details such as brand, FAQs, highlights and spec
 * attributes, a list of Product SKUs, and the variant types whose values choose among them. After
 * deserialization, initVariantData links each VariantValue to the SKU ids it stands for and resets
 * its working state, and initSpecAttributes merges the family-wide spec attributes into every
 * Product. getMasterProduct picks and caches the SKU shown by default, and getSku looks one up by
 * id.
 */
package com.pelnelia.android_v2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StandardProduct extends BaseModel {

    /**
     * Every brand field is initialised to an empty string, so its getter returns "" unless a value
     * is assigned.
     */
    public static class BrandDetail extends BaseModel {
        @SerializedName("brand_name")
        private String name = "";
        @SerializedName("brand_img")
        private String brandImg = "";
        private String link = "";
        private String description = "";

        public String getBrandImg() {
            return brandImg;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }

    public static class FeaturedPicture implements Serializable {
        private static final long serialVersionUID = 1L;
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Non-static inner class: each instance holds a reference to its enclosing StandardProduct,
     * and Java serialization of it also writes that enclosing object.
     */
    public class FAQ implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One variant dimension; index is its position in variantTypes, set by initVariantData, and
     * variantValues has no setter, so it is only filled by deserialization.
     */
    public class VariantType implements Serializable {

        private static final long serialVersionUID = 1L;
        private Integer id;
        private int index;
        private String name;

        @SerializedName("variant_values")
        private List<VariantValue> variantValues;

        public Integer getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public List<VariantValue> getVariantValues() {
            return variantValues;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * One choosable value of a VariantType. JSON supplies id, name, color, image and sku_id; the
     * enable, select and sale flags, skuIdList and typeIndex are working state that
     * initVariantData sets and callers change through the setters.
     */
    public class VariantValue implements Serializable {

        private static final long serialVersionUID = 1L;
        private String color;
        private Integer id;
        private String image;
        /**
         * Defaults are enabled, not on sale and not selected; initVariantData puts enable and
         * select back to these values.
         */
        private boolean isEnable = true;
        private boolean isOnSaleShow = false;
        private boolean isSelect = false;
        private String name;

        @SerializedName("sku_id")
        private Integer skuId;
        /**
         * Ids of the Product SKUs this value matches: one entry when sku_id is present, otherwise
         * each product whose variant values carry this id.
         */
        private ArrayList<Integer> skuIdList;
        private int typeIndex;

        /**
         * Static access to name, which has no instance setter; initVariantData uses this pair to
         * read and fill in a missing name.
         */
        public static String readName(VariantValue var) {
            return var.name;
        }

        public static void writeName(VariantValue var, String name) {
            var.name = name;
        }

        public String getColor() {
            return color;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public Integer getSkuId() {
            return skuId;
        }

        public ArrayList<Integer> getSkuIdList() {
            return skuIdList;
        }

        public int getTypeIndex() {
            return typeIndex;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public boolean isOnSaleShow() {
            return isOnSaleShow;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setEnable(boolean enable) {
            this.isEnable = enable;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOnSaleShow(boolean onSaleShow) {
            this.isOnSaleShow = onSaleShow;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public void setSkuIdList(ArrayList<Integer> skuIdList) {
            this.skuIdList = skuIdList;
        }

        public void setTypeIndex(int typeIndex) {
            this.typeIndex = typeIndex;
        }

    }

    private Integer id;

    @SerializedName("avg_stars")
    private String avgStars;

    @SerializedName("brand_detail")
    private BrandDetail brandDetail;

    @SerializedName("competitive_factors")
    private String competitiveFactors;

    private FAQ[] faqs;

    @SerializedName("featured_picture")
    private FeaturedPicture featuredPicture;
    private String introduction;
    /**
     * Cache for getMasterProduct, filled by setMasterProduct or by the first getMasterProduct call
     * that finds a product.
     */
    private Product masterProduct;
    @SerializedName("product_highlights")
    private List<String> productHighlights;
    private List<Product> products;

    @SerializedName("recommend_tags")
    private List<RecommendTags> recommendTags;

    @SerializedName("reviews_count")
    private int reviewsCount = 0;

    /**
     * Family-wide spec attributes that initSpecAttributes merges into each product's prepend list.
     */
    @SerializedName("spec_attributes")
    private List<SpecAttributeItem> specAttributes;
    private String specification;

    @SerializedName("sub_title")
    private String subTitle;

    //当前Product使用的展示类型。该类型即VariantValue的类型
    //image 图片
    //color 色块
    //text 文字
    @SerializedName("variant_display_option")
    private String variantDisplayOption;

    /**
     * Must be non-null for initVariantData; each type's position in this array becomes its index
     * and the typeIndex of its values.
     */
    @SerializedName("variant_types")
    private VariantType[] variantTypes;

    public static final String VARIANT_DISPLAY_OPTION_IMAGE = "image";
    public static final String VARIANT_DISPLAY_OPTION_COLOR = "color";
    public static final String VARIANT_DISPLAY_OPTION_TEXT = "text";
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAvgStars() {
        return avgStars;
    }

    public BrandDetail getBrandDetail() {
        return brandDetail;
    }

    public String getCompetitiveFactors() {
        return competitiveFactors;
    }

    public FAQ[] getFaqs() {
        return faqs;
    }

    public FeaturedPicture getFeaturedPicture() {
        return featuredPicture;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the cached master if set; otherwise the first product whose master flag is true,
     * else the first product, caching whichever it picks. For [A master=false, B master=true] it
     * returns B; for [A master=null, C master=false] it returns A. It returns null when nothing is
     * cached and products is null or empty.
     */
    public Product getMasterProduct() {
        if (masterProduct != null) {
            return masterProduct;
        }
        /*遍历取出 */
        if (products != null) {
            for (Product product : products) {
                // A null product is skipped and a null master flag counts as not master.
                if (product != null && product.getMaster() != null && product.getMaster()) {
                    setMasterProduct(product);
                    break;
                }
            }
        }
        if (masterProduct != null) {
            return masterProduct;
        }

        /*否则取第一个*/
        if (products != null && products.size() > 0) {
            // Fallback takes products.get(0) even though its master flag is false or null.
            setMasterProduct(products.get(0));
        }
        return masterProduct;
    }

    public List<String> getProductHighlights() {
        return productHighlights;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<RecommendTags> getRecommendTags() {
        return recommendTags;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    /**
     * Linear search returning the first product with the given id, or null when none matches;
     * products must be non-null.
     */
    public Product getSku(int id) {
        for (Product product : products) {
            if (id == product.getId()) {
                return product;
            }
        }
        return null;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSubTitle() {
        return subTitle;
    }


    public String getVariantDisplayOption() {
        return variantDisplayOption;
    }

    public VariantType[] getVariantTypes() {
        return variantTypes;
    }

    /**
     * 初始化相同规格
     */
    public void initSpecAttributes() {
        // Without shared attributes nothing is merged and products are left as they are; otherwise
        // products must be non-null, since it is iterated without a check.
        if (specAttributes == null || specAttributes.isEmpty()) {
            return;
        }

        for (Product product : products) {
            if (product.getPrependSpecAttributes() == null || product.getPrependSpecAttributes().isEmpty()) {
                // A product without attributes of its own is given the shared list as a whole.
                product.setPrependSpecAttributes(specAttributes);
            } else {
                /*把商品中没有同名的公共规格按其在公共列表中的位置插入*/
                List<SpecAttributeItem> specAttributeItems = new ArrayList<>(product.getPrependSpecAttributes());
                // Works on a copy while scanning the product's own list by name, inserting each
                // missing shared item at its index in the shared list. Example: shared [Size,
                // Color, Weight] and product [Color]: Size goes in at 0 giving [Size, Color],
                // Color is found and skipped, Weight goes in at 2 giving [Size, Color, Weight].
                for (int i = 0; i < specAttributes.size(); i++) {
                    SpecAttributeItem specAttributeItem = specAttributes.get(i);

                    boolean isSame = false;
                    for (SpecAttributeItem attributeItem : product.getPrependSpecAttributes()) {
                        // Matching is by exact, case-sensitive name equality.
                        if (attributeItem.getName().equals(specAttributeItem.getName())) {
                            isSame = true;
                            break;
                        }
                    }

                    if (!isSame) {
                        specAttributeItems.add(i, specAttributeItem);
                    }

                }

                product.setPrependSpecAttributes(specAttributeItems);
            }
        }
    }

    /**
     * 初始化每个 VariantType 和 VariantValue
     */
    public void initVariantData() {
        // Rebuilds all per-value working state, so earlier selection and enable flags are
        // discarded on each call; variantTypes, each type's value list and products must be
        // non-null.
        for (int i = 0; i < variantTypes.length; i++) {
            {
                VariantType variantType = variantTypes[i];
                variantType.setIndex(i);

                for (VariantValue variantValue : variantType.getVariantValues()) {
                    // A fresh list each call keeps repeated runs from appending duplicate SKU ids.
                    variantValue.setSkuIdList(new ArrayList<Integer>());
                    variantValue.setSelect(false);
                    variantValue.setEnable(true);
                    variantValue.setTypeIndex(i);

                    /*
                     * 处理每个VariantValue对应哪几个商品id
                     * */
                    if (variantValue.getSkuId() != null) {
                        // The sku_id becomes the only entry of skuIdList; if the value's name is
                        // also empty, it is filled from the product whose id equals that sku_id.
                        variantValue.getSkuIdList().add(variantValue.getSkuId());

                        //缺少名字时从对应的商品中取名字
                        if (TextUtils.isEmpty(VariantValue.readName(variantValue))) {
                            for (Product product : products) {
                                if (!variantValue.getSkuId().equals(product.id)) {
                                    continue;
                                }

                                /**
                                 * 找到正确的商品id 后
                                 * 2.1 先在VariantValues当中尝试获取name
                                 * 2.2 VariantValues当中为空的时候在用 sku
                                 * */
                                if (product.getVariantValues() != null && product.getVariantValues().length > 0) {
                                    // Takes the first non-empty name among that product's own
                                    // variant values; if all are empty, the name stays empty.
                                    for (int j = 0; j < product.getVariantValues().length; j++) {
                                        if (!TextUtils.isEmpty(product.getVariantValues()[j].getName())) {
                                            VariantValue.writeName(variantValue, product.getVariantValues()[j].getName());
                                            break;
                                        }
                                    }
                                } else {
                                    // A product with no variant values supplies its sku string as
                                    // the name.
                                    VariantValue.writeName(variantValue, product.getSku());
                                }

                                break;
                            }
                        }
                    } else {
                        /*
                         * 没有sku_id时，用id找到products当中使用它的所有商品
                         */
                        if (variantValue.getId() != null) {
                            // Without a sku_id, the value maps to each product holding a variant
                            // value with the same id. Example: value id 7, P1 with variant ids [7,
                            // 9], P2 with [7], P3 with [8] gives skuIdList [P1.id, P2.id]; a
                            // product listing id 7 twice is added twice. A value with neither
                            // sku_id nor id keeps an empty skuIdList.
                            for (Product product : products) {
                                for (Product.VariantValue productVariant : product.getVariantValues()) {
                                    if (productVariant.getId() != null && variantValue.getId().equals(productVariant.getId())) {
                                        variantValue.getSkuIdList().add(product.getId());
                                    }
                                }
                            }
                        }
                    }

                    /*
                     * 只有一个规格分类时，取第一个skuId对应商品的促销标签
                     * */
                    if (variantTypes.length == 1) {
                        // Only with a single variant type is isOnSaleShow copied, from the product
                        // whose id equals the first entry of skuIdList; with several types, or an
                        // empty list, this method leaves the flag as it was.
                        if (!variantValue.getSkuIdList().isEmpty()) {
                            for (Product product : products) {
                                if (variantValue.getSkuIdList().get(0).intValue() == product.id.intValue()) {
                                    variantValue.setOnSaleShow(product.isOnSale());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setMasterProduct(Product masterProduct) {
        this.masterProduct = masterProduct;
    }

    /**
     * Replacing the list does not reset masterProduct, so a master cached earlier is still
     * returned by getMasterProduct.
     */
    public void setProducts(List<Product> product) {
        this.products = product;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Tag label with a background colour string, both read from JSON.
     */
    public static class RecommendTags extends BaseModel {
        @SerializedName("bg_color")
        private String bgColor;
        private String name;

        public String getBgColor() {
            return bgColor;
        }

        public String getName() {
            return name;
        }
    }

}
