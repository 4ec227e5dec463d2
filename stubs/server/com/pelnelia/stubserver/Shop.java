/*
 * Part of the shop server's stand-in (see StubServer): its state. The catalog (categories with
 * sub-categories, brands, stores, scene channels, carousel banners, products with their SKUs,
 * prices, stock and reviews, seed customers, home page layout, app config) comes from catalog.json
 * beside this file; customers, sessions and SMS codes are kept in memory. Area endpoint classes
 * add the state they need here.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Shop {

    static final String DATA_DIR = "stubs/server/com/pelnelia/stubserver/";

    final String baseUrl;
    final JsonObject data;
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    final Map<Integer, JsonObject> channels = new LinkedHashMap<>();
    final Map<Integer, JsonObject> banners = new LinkedHashMap<>();
    /** Products (standard products) by id, each with its "skus". */
    public final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    /** Stock left per SKU id; starts from the data file. */
    public final Map<Integer, Integer> stock = new LinkedHashMap<>();

    public final Map<Integer, Customer> customers = new LinkedHashMap<>();
    /** App-Token to customer id. */
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Phone or email to the last SMS/e-mail code sent to it. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** Device-ID header to the device's push token. */
    final Map<String, String> devicePushTokens = new LinkedHashMap<>();
    /** SKU id to the e-mails waiting to hear it is back in stock (ProductEndpoints). */
    public final Map<Integer, List<String>> stockNotifications = new LinkedHashMap<>();
    /** Customer id to their wish list entries (id, sku_id, date), newest first (ProductEndpoints). */
    public final Map<Integer, List<JsonObject>> wishLists = new LinkedHashMap<>();
    /** Review id to the ids of the customers who marked it helpful (ProductEndpoints). */
    public final Map<Integer, java.util.HashSet<Integer>> helpfulVotes = new LinkedHashMap<>();
    /** Customer id to the standard products they opened, latest first (ProductEndpoints). */
    public final Map<Integer, List<Integer>> recentlyViewed = new LinkedHashMap<>();
    /** Customer id to the SKU ids they bought, which they may review; orders add to it. */
    public final Map<Integer, List<Integer>> purchasedSkus = new LinkedHashMap<>();
    /** Order id to order (OrderEndpoints): the customer's, its lines, payment module, total and state. */
    public final Map<Integer, OrderEndpoints.Order> orders = new LinkedHashMap<>();
    private int nextId = 1000;

    /** A customer account. */
    public static final class Customer {
        public final int id;
        public String email;
        public String phone;
        String password;
        public String firstName = "";
        public String lastName = "";
        public int points;
        public BigDecimal credit = BigDecimal.ZERO;
        public boolean subscribed;
        public String pushToken;
        public String language = "en";
        /** Company or organisation (Customer.org). */
        public String org;

        Customer(int id) {
            this.id = id;
        }

        Map<String, Object> toJson() {
            return Json.obj("id", id, "customer_id", id, "email", email, "phone", phone,
                    "first_name", firstName, "last_name", lastName, "nickname", firstName, "org", org,
                    "points", String.valueOf(points), "current_credit", credit, "subscribed", subscribed,
                    "language", language, "level", points >= 1000 ? "gold" : "member",
                    "can_use_coupons", BenefitsEndpoints.usableCoupons(id), "gift_rewards_count",
                    BenefitsEndpoints.availableGiftRewards(id), "is_business", false, "is_reseller", false,
                    "is_reseller_or_vip", false, "has_unread_notifications", NotificationEndpoints.hasUnread(id));
        }
    }

    Shop(String baseUrl) {
        this.baseUrl = baseUrl;
        this.data = load();
        index(categories, "categories");
        index(brands, "brands");
        index(stores, "stores");
        index(channels, "scene_channels");
        index(banners, "banners");
        index(products, "products");
        addPaperRange();
        for (JsonObject p : products.values()) {
            for (JsonObject sku : Json.list(p, "skus")) stock.put(Json.num(sku, "id"), Json.num(sku, "stock"));
        }
        for (JsonObject c : Json.list(data, "customers")) {
            Customer cu = newCustomer(Json.str(c, "email"), Json.str(c, "phone"), Json.str(c, "password"));
            cu.firstName = Json.str(c, "first_name");
            cu.lastName = Json.str(c, "last_name");
            cu.points = Json.num(c, "points");
            cu.credit = new BigDecimal(Json.str(c, "credit"));
        }
    }

    /**
     * The Paper category (catalog.json) holds more than one of the app's pages (24 products):
     * Deskly copy paper in 30 pack sizes, the smaller packs the better sellers.
     */
    private void addPaperRange() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (int i = 1; i <= 30; i++) {
            int id = 400 + i;
            double price = (499 + 100 * i) / 100.0;
            JsonObject p = gson.toJsonTree(Json.obj("id", id, "name", "Deskly Copy Paper, " + 100 * i + " Sheets",
                    "sub_title", "Letter, 20 lb", "category_id", 23, "brand_id", 3, "created_at", "2026-01-05",
                    "sold", 31 - i, "views", 10, "introduction", "Bright white multipurpose paper.",
                    "skus", List.of(Json.obj("id", id * 10 + 1, "sku", "DK-PAPER-" + 100 * i, "image", "p_paper",
                            "list_price", price, "selling_price", price, "stock", 100)),
                    "reviews", List.of())).getAsJsonObject();
            products.put(id, p);
        }
    }

    private static JsonObject load() {
        try (InputStream in = openData("catalog.json"); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file shipped beside this one (catalog.json, the stand-in pages). */
    static InputStream openData(String name) throws IOException {
        InputStream in = Shop.class.getResourceAsStream(name);
        if (in != null) return in;
        Path file = Paths.get(System.getProperty("user.dir"), DATA_DIR + name);
        return Files.newInputStream(file);
    }

    private void index(Map<Integer, JsonObject> into, String key) {
        for (JsonObject o : Json.list(data, key)) into.put(Json.num(o, "id"), o);
    }

    int nextId() {
        return nextId++;
    }

    // ---- customers and sessions

    public Customer newCustomer(String email, String phone, String password) {
        Customer c = new Customer(nextId());
        c.email = email;
        c.phone = phone;
        c.password = password;
        customers.put(c.id, c);
        return c;
    }

    /** The customer whose e-mail or phone is login (e-mail case-insensitive). */
    Customer findCustomer(String login) {
        for (Customer c : customers.values()) {
            if (login.equalsIgnoreCase(c.email) || login.equals(c.phone)) return c;
        }
        return null;
    }

    public String openSession(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, c.id);
        return token;
    }

    public Customer customerOf(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : customers.get(id);
    }

    // ---- catalog

    String imageUrl(String name) {
        return name == null ? null : baseUrl + "/images/" + name + ".png";
    }

    Map<String, Object> image(String name) {
        String url = imageUrl(name);
        return Json.obj("thumb", url, "medium", url, "large", url);
    }

    /** The category's id and the ids of all categories below it. */
    List<Integer> categoryTree(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (JsonObject c : categories.values()) {
            if (Json.num(c, "parent_id") == id) ids.addAll(categoryTree(Json.num(c, "id")));
        }
        return ids;
    }

    boolean isLeaf(int id) {
        return categoryTree(id).size() == 1;
    }

    Map<String, Object> category(JsonObject c) {
        int id = Json.num(c, "id");
        int count = 0;
        List<Integer> tree = categoryTree(id);
        for (JsonObject p : products.values()) if (tree.contains(Json.num(p, "category_id"))) count++;
        return Json.obj("id", id, "name", Json.str(c, "name"), "image", image(Json.str(c, "image")),
                "is_leaf", tree.size() == 1, "parent_id", Json.num(c, "parent_id"), "products_count", count);
    }

    List<Map<String, Object>> subCategories(int parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (Json.num(c, "parent_id") == parentId) out.add(category(c));
        }
        return out;
    }

    /** Lowest selling price among the product's SKUs. */
    double price(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonObject sku : Json.list(p, "skus")) min = Math.min(min, Json.dbl(sku, "selling_price"));
        return min;
    }

    double avgStars(JsonObject p) {
        List<JsonObject> reviews = Json.list(p, "reviews");
        if (reviews.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : reviews) sum += Json.num(r, "stars");
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    /** A product as the app's StandardProduct, with its SKUs as Product. */
    Map<String, Object> standardProduct(JsonObject p) {
        int id = Json.num(p, "id");
        JsonObject brand = brands.get(Json.num(p, "brand_id"));
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> values = new ArrayList<>();
        List<JsonObject> skuList = Json.list(p, "skus");
        for (int i = 0; i < skuList.size(); i++) {
            JsonObject sku = skuList.get(i);
            int skuId = Json.num(sku, "id");
            int left = stock.getOrDefault(skuId, 0);
            double selling = Json.dbl(sku, "selling_price");
            double list = Json.dbl(sku, "list_price");
            String variant = Json.str(sku, "variant");
            String img = Json.str(sku, "image");
            skus.add(Json.obj("id", skuId, "name", Json.str(p, "name"), "sku", Json.str(sku, "sku"),
                    "sku_name", variant == null ? Json.str(p, "name") : Json.str(p, "name") + " - " + variant,
                    "selling_price", BigDecimal.valueOf(selling), "list_price", BigDecimal.valueOf(list),
                    "market_price", BigDecimal.valueOf(list), "former_price", BigDecimal.valueOf(list),
                    "on_sale", selling < list, "out_of_stock", left <= 0, "is_master", i == 0,
                    "display_inventory", left <= 0 ? "Out of stock" : left < 5 ? "Only " + left + " left" : "In stock",
                    "catalog_name", Json.str(categories.getOrDefault(Json.num(p, "category_id"), new JsonObject()), "name"),
                    "is_new_arrival", p.has("new_arrival") && p.get("new_arrival").getAsBoolean(),
                    "image", image(img), "image_files", List.of(image(img)),
                    "variant_values", variant == null ? List.of()
                            : List.of(Json.obj("id", skuId, "name", variant, "variant_type_id", id)),
                    "share_url", baseUrl + "/products/" + id + "?sku=" + skuId, "in_wish_list", false));
            if (variant != null) {
                values.add(Json.obj("id", skuId, "name", variant, "sku_id", skuId, "image", imageUrl(img),
                        "color", Json.str(sku, "color")));
            }
        }
        String variantType = Json.str(p, "variant_type");
        return Json.obj("id", id, "name", Json.str(p, "name"), "sub_title", Json.str(p, "sub_title"),
                "introduction", Json.str(p, "introduction"), "specification", Json.str(p, "specification"),
                "product_highlights", Json.strs(p, "highlights"),
                "avg_stars", String.valueOf(avgStars(p)), "reviews_count", Json.list(p, "reviews").size(),
                "brand_detail", brand == null ? null : Json.obj("id", Json.num(brand, "id"),
                        "brand_name", Json.str(brand, "name"), "brand_img", imageUrl(Json.str(brand, "image")),
                        "link", "pelnelia://brands/" + Json.num(brand, "id"), "description", Json.str(brand, "description")),
                "featured_picture", Json.obj("image", imageUrl(Json.str(skuList.get(0), "image"))),
                "variant_display_option", variantType == null ? null : values.get(0).containsKey("color") ? "color" : "text",
                "variant_types", variantType == null ? List.of()
                        : List.of(Json.obj("id", id, "index", 0, "name", variantType, "variant_values", values)),
                "products", skus);
    }

    List<Map<String, Object>> standardProducts(List<JsonObject> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : list) out.add(standardProduct(p));
        return out;
    }

    List<JsonObject> productsById(List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : ids) if (products.containsKey(id)) out.add(products.get(id));
        return out;
    }
}
