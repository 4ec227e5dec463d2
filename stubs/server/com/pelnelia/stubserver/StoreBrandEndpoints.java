/*
 * Part of the shop server's stand-in (see StubServer): the brand list and a brand's page
 * (app/api2/BrandsApi), one store's pages (app/api2/StoreApi), the catalog side bar's scene
 * channels (SceneChannelApi sidebar_nav_items) and receiving a store's coupons (CouponApi
 * coupon_promotions and binding_customer), all built from the catalog; the coupons each customer
 * has received are kept here.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class StoreBrandEndpoints {
    /** Coupon hash id to the ids of the customers who received it. */
    private final Map<String, Set<Integer>> received = new HashMap<>();

    private StoreBrandEndpoints() {
    }

    static void register(StubServer s) {
        StoreBrandEndpoints e = new StoreBrandEndpoints();
        s.route("GET", "v5.4/brands/brands", StoreBrandEndpoints::brandsPage);
        s.route("GET", "v5.9/brands/{brandId}", StoreBrandEndpoints::brandDetail);
        s.route("GET", "v5.1/stores/{storeId}", StoreBrandEndpoints::storeHome);
        s.route("GET", "v5.1/stores/{storeId}/promotion_pictures", StoreBrandEndpoints::storeBanners);
        s.route("GET", "v5.1/stores/{storeId}/catalogs", req -> Reply.ok(storeCategories(req, 0)));
        s.route("GET", "v5.1/stores/{storeId}/catalogs/{catalogId}",
                req -> Reply.ok(storeCategories(req, Json.num(category(req.shop, req.pathInt("catalogId")), "id"))));
        s.route("GET", "v5.1/stores/{storeId}/related_products", StoreBrandEndpoints::relatedProducts);
        s.route("GET", "v5.1/stores/{storeId}/related_brands", StoreBrandEndpoints::relatedBrands);
        s.route("GET", "v5.9/stores/{storeId}/products", StoreBrandEndpoints::storeProducts);
        s.route("GET", "v5.4/channels/sidebar_nav_items", StoreBrandEndpoints::sidebarChannels);
        s.route("GET", "v5.6/coupons/coupon_promotions", e::couponPromotion);
        s.route("POST", "v5.1/coupons/binding_customer", e::receiveCoupon);
    }

    // ---- brands

    /** Brands with a store are featured; all brands are grouped by the first letter of their name ("#" if none). */
    private static Reply brandsPage(Request req) {
        Shop shop = req.shop;
        List<Object> featured = new ArrayList<>();
        for (JsonObject st : shop.stores.values()) {
            JsonObject b = shop.brands.get(Json.num(st, "brand_id"));
            if (b != null) {
                featured.add(Json.obj("image", shop.imageUrl(Json.str(b, "image")), "title", Json.str(b, "name"),
                        "link", "pelnelia://stores/" + Json.num(st, "id")));
            }
        }
        TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonObject b : shop.brands.values()) {
            char c = Character.toUpperCase(Json.str(b, "name").charAt(0));
            byLetter.computeIfAbsent(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#", k -> new ArrayList<>()).add(b);
        }
        Map<String, Object> groups = new TreeMap<>();
        byLetter.forEach((letter, list) -> {
            list.sort((a, b) -> Json.str(a, "name").compareToIgnoreCase(Json.str(b, "name")));
            List<Object> items = new ArrayList<>();
            for (JsonObject b : list) {
                items.add(Json.obj("id", Json.num(b, "id"), "name", Json.str(b, "name"),
                        "img", shop.imageUrl(Json.str(b, "image")), "link", "pelnelia://brands/" + Json.num(b, "id")));
            }
            groups.put(letter, items);
        });
        return Reply.ok(Json.obj("featured_brands", featured, "brands_group_by_letter", groups));
    }

    /** BrandsDetailInfo: the brand's products, filtered and sorted, one page; or their FilterInfo. */
    private static Reply brandDetail(Request req) {
        Shop shop = req.shop;
        JsonObject brand = shop.brands.get(req.pathInt("brandId"));
        if (brand == null) throw Reply.error(404, "Brand not found");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (Json.num(p, "brand_id") == Json.num(brand, "id")) all.add(p);
        }
        return productPage(req, all, page -> Json.obj("title", Json.str(brand, "name"),
                "image_url", shop.imageUrl(Json.str(brand, "image")), "standard_products", shop.standardProducts(page)));
    }

    // ---- stores

    private static JsonObject store(Request req) {
        JsonObject st = req.shop.stores.get(req.pathInt("storeId"));
        if (st == null) throw Reply.error(404, "Store not found");
        return st;
    }

    private static List<JsonObject> productsOf(Shop shop, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (Json.num(p, "store_id") == Json.num(store, "id")) out.add(p);
        }
        return out;
    }

    /** StoreHomeInfo: the store with its brand's description; new arrivals and best sellers show when it has some. */
    private static Reply storeHome(Request req) {
        Shop shop = req.shop;
        JsonObject st = store(req);
        JsonObject brand = shop.brands.getOrDefault(Json.num(st, "brand_id"), new JsonObject());
        boolean newArrivals = false;
        boolean sold = false;
        for (JsonObject p : productsOf(shop, st)) {
            newArrivals |= p.has("new_arrival") && p.get("new_arrival").getAsBoolean();
            sold |= Json.num(p, "sold") > 0;
        }
        JsonObject banner = st.getAsJsonObject("banner");
        return Reply.ok(Json.obj("online", true, "name", Json.str(st, "name"), "description", Json.str(brand, "description"),
                "header_name", Json.str(st, "header_name"), "catalogs_name", Json.str(st, "catalogs_name"),
                "logo", shop.imageUrl(Json.str(st, "image")),
                "banner", banner == null ? null : Json.obj("image_url", shop.imageUrl(Json.str(banner, "image")),
                        "link", Json.str(banner, "link")),
                "display_new_arrival", newArrivals, "new_arrival_icon", shop.imageUrl(Json.str(st, "new_arrival_icon")),
                "display_best_seller", sold, "best_seller_icon", shop.imageUrl(Json.str(st, "best_seller_icon"))));
    }

    /** The carousel banners that show any of the store's products. */
    private static Reply storeBanners(Request req) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : productsOf(req.shop, store(req))) ids.add(Json.num(p, "id"));
        List<Object> out = new ArrayList<>();
        for (JsonObject b : req.shop.banners.values()) {
            if (Json.ints(b, "product_ids").stream().anyMatch(ids::contains)) {
                out.add(Json.obj("image", req.shop.imageUrl(Json.str(b, "image")), "link", Json.str(b, "link")));
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject category(Shop shop, int id) {
        JsonObject c = shop.categories.get(id);
        if (c == null) throw Reply.error(404, "Catalog not found");
        return c;
    }

    /** The categories right below parentId that hold any of the store's products. */
    private static List<Map<String, Object>> storeCategories(Request req, int parentId) {
        Shop shop = req.shop;
        List<JsonObject> products = productsOf(shop, store(req));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : shop.categories.values()) {
            if (Json.num(c, "parent_id") != parentId) continue;
            List<Integer> tree = shop.categoryTree(Json.num(c, "id"));
            if (products.stream().anyMatch(p -> tree.contains(Json.num(p, "category_id")))) out.add(shop.category(c));
        }
        return out;
    }

    /** The store's products (of catalog_id if given), best sellers first, by page/per_page. */
    private static Reply relatedProducts(Request req) {
        List<JsonObject> list = inCatalog(req, productsOf(req.shop, store(req)));
        CatalogEndpoints.sort(req.shop, list, null);
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                page -> Json.obj("standard_products", req.shop.standardProducts(page)));
    }

    /** The brands of the other stores. */
    private static Reply relatedBrands(Request req) {
        JsonObject st = store(req);
        List<Object> out = new ArrayList<>();
        for (JsonObject other : req.shop.stores.values()) {
            JsonObject b = req.shop.brands.get(Json.num(other, "brand_id"));
            if (other == st || b == null) continue;
            out.add(Json.obj("image", req.shop.imageUrl(Json.str(b, "image")), "description", Json.str(b, "description"),
                    "store_id", Json.num(other, "id")));
        }
        return Reply.ok(Json.obj("brands", out));
    }

    private static Reply storeProducts(Request req) {
        Shop shop = req.shop;
        List<JsonObject> all = inCatalog(req, productsOf(shop, store(req)));
        return productPage(req, all, page -> Json.obj("standard_products", shop.standardProducts(page)));
    }

    private static List<JsonObject> inCatalog(Request req, List<JsonObject> products) {
        String catalogId = req.query("catalog_id");
        if (catalogId == null || catalogId.isEmpty()) return products;
        List<Integer> tree = req.shop.categoryTree(Json.num(category(req.shop, req.queryInt("catalog_id", 0)), "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) if (tree.contains(Json.num(p, "category_id"))) out.add(p);
        return out;
    }

    /** all filtered by brand[] and catalog[], sorted by sort_by, one page wrapped by wrap; or FilterInfo when output_filter_data=1. */
    private static Reply productPage(Request req, List<JsonObject> all, java.util.function.Function<List<JsonObject>, Object> wrap) {
        Shop shop = req.shop;
        List<String> brandIds = req.queryAll("brand");
        List<String> catalogIds = req.queryAll("catalog");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all) {
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(Json.num(p, "brand_id")))) continue;
            if (!catalogIds.isEmpty() && catalogIds.stream().noneMatch(id -> id.matches("\\d+")
                    && shop.categoryTree(Integer.parseInt(id)).contains(Json.num(p, "category_id")))) continue;
            list.add(p);
        }
        if ("1".equals(req.query("output_filter_data"))) return Reply.ok(CatalogEndpoints.filters(shop, all, list.size()));
        CatalogEndpoints.sort(shop, list, req.query("sort_by"));
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20), wrap);
    }

    // ---- catalog side bar

    private static Reply sidebarChannels(Request req) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : req.shop.channels.values()) {
            out.add(Json.obj("image", req.shop.imageUrl(Json.str(c, "image")), "title", Json.str(c, "name"),
                    "link", "pelnelia://scene_channels/" + Json.num(c, "id")));
        }
        return Reply.ok(out);
    }

    // ---- store coupons

    /**
     * ClickCouponReceiveInfo of a store (name=Store, id=store id), a scene channel page (name=SceneChannel)
     * or the new arrivals page (name=NewArrival, catalog.json's new_arrivals_promotion):
     * its coupons, each marked took for the signed-in customer, and its words' colour (text_color).
     */
    private Reply couponPromotion(Request req) {
        boolean channel = "SceneChannel".equals(req.query("name"));
        boolean newArrivals = "NewArrival".equals(req.query("name"));
        JsonObject st = "Store".equals(req.query("name")) ? req.shop.stores.get(req.queryInt("id", 0))
                : channel ? req.shop.channels.get(req.queryInt("id", 0))
                : newArrivals ? req.shop.data.getAsJsonObject("new_arrivals_promotion") : null;
        if (st == null) throw Reply.error(404, "Promotion not found");
        Shop.Customer customer = req.optionalCustomer();
        List<Object> coupons = new ArrayList<>();
        for (JsonObject c : Json.list(st, "coupons")) {
            Set<Integer> takers = received.getOrDefault(Json.str(c, "hash_id"), Set.of());
            int quantity = Json.num(c, "quantity");
            coupons.add(Json.obj("hash_id", Json.str(c, "hash_id"), "notice", Json.str(c, "name"),
                    "description", Json.dbl(c, "min_total") > 0 ? "On orders over $" + Json.str(c, "min_total") : null,
                    "discount", Json.obj("type", Json.str(c, "type"), "value", Json.str(c, "value")),
                    "valid_until", Json.str(c, "valid_until"), "is_oos", takers.size() >= quantity,
                    "progress", takers.size() * 100 / quantity,
                    "took", customer != null && takers.contains(customer.id),
                    "link", newArrivals ? "pelnelia://new_arrivals"
                            : (channel ? "pelnelia://scene_channels/" : "pelnelia://stores/") + Json.num(st, "id")));
        }
        return Reply.ok(Json.obj("title", Json.str(st, "name"), "text_color", Json.str(st, "text_color"), "coupons", coupons));
    }

    /** Gives the signed-in customer the coupon hash_id once, while any are left; refusals come in meta.errors. */
    private Reply receiveCoupon(Request req) {
        Shop.Customer customer = req.customer();
        // A coupon link (pelnelia://coupon/:couponCode) names the coupon by its code under "coupon".
        String hashId = req.body.has("hash_id") ? req.required("hash_id", "Coupon") : req.required("coupon", "Coupon");
        List<JsonObject> owners = new ArrayList<>(req.shop.stores.values());
        owners.addAll(req.shop.channels.values());
        owners.add(req.shop.data.getAsJsonObject("new_arrivals_promotion"));
        for (JsonObject st : owners) {
            for (JsonObject c : Json.list(st, "coupons")) {
                if (!hashId.equals(Json.str(c, "hash_id"))) continue;
                Set<Integer> takers = received.computeIfAbsent(hashId, k -> new HashSet<>());
                if (takers.contains(customer.id)) return refused("You have already received this coupon");
                if (takers.size() >= Json.num(c, "quantity")) return refused("This coupon is out of stock");
                takers.add(customer.id);
                BenefitsEndpoints.receivedCoupon(customer, c);
                return Reply.message("Coupon received");
            }
        }
        return refused("Coupon not found");
    }

    private static Reply refused(String message) {
        return Reply.raw(Json.obj("success", "false", "meta", Json.obj("errors", message)));
    }
}
