/*
 * Part of the shop server's stand-in (see StubServer): the catalog tree and catalog product lists
 * with their filters (app/api2/CatalogApi), a catalog's promotion pictures (ProductListApi).
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v3.9/catalogs", req -> Reply.ok(req.shop.subCategories(0)));
        s.route("GET", "v3.9/catalogs/{catalog_id}", req -> Reply.ok(req.shop.subCategories(category(req).get("id").getAsInt())));
        s.route("GET", "v5.9/catalogs/{catalog_id}/products", CatalogEndpoints::products);
        s.route("GET", "v3.9/catalogs/{catalogId}/promotion_pictures", CatalogEndpoints::banners);
    }

    /** CatalogBannerItemData: the carousel banners that show any product of the category (or its sub-categories). */
    private static Reply banners(Request req) {
        JsonObject c = req.shop.categories.get(req.pathInt("catalogId"));
        if (c == null) throw Reply.error(404, "Catalog not found");
        List<Integer> tree = req.shop.categoryTree(Json.num(c, "id"));
        List<Object> out = new ArrayList<>();
        for (JsonObject b : req.shop.banners.values()) {
            if (Json.ints(b, "product_ids").stream().anyMatch(id -> req.shop.products.containsKey(id)
                    && tree.contains(Json.num(req.shop.products.get(id), "category_id")))) {
                out.add(Json.obj("id", Json.num(b, "id"), "image", req.shop.imageUrl(Json.str(b, "image")), "url", Json.str(b, "link")));
            }
        }
        return Reply.ok(out);
    }

    static JsonObject category(Request req) {
        JsonObject c = req.shop.categories.get(req.pathInt("catalog_id"));
        if (c == null) throw Reply.error(404, "Catalog not found");
        return c;
    }

    /** The category's products (its sub-categories' too), filtered by brand[] and catalog[]. */
    private static Reply products(Request req) {
        Shop shop = req.shop;
        List<Integer> tree = shop.categoryTree(Json.num(category(req), "id"));
        List<String> brandIds = req.queryAll("brand");
        List<String> catalogIds = req.queryAll("catalog");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (tree.contains(Json.num(p, "category_id"))) all.add(p);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all) {
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(Json.num(p, "brand_id")))) continue;
            if (!catalogIds.isEmpty() && catalogIds.stream()
                    .noneMatch(id -> id.matches("\\d+") && shop.categoryTree(Integer.parseInt(id)).contains(Json.num(p, "category_id")))) continue;
            list.add(p);
        }
        if ("1".equals(req.query("output_filter_data"))) return Reply.ok(filters(shop, all, list.size()));
        sort(shop, list, req.query("sort_by"));
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                page -> Json.obj("standard_products", shop.standardProducts(page)));
    }

    /** FilterInfo: brand and sub-catalog options with their product counts. */
    static Map<String, Object> filters(Shop shop, List<JsonObject> products, int total) {
        Map<Integer, Integer> brandCounts = new LinkedHashMap<>();
        Map<Integer, Integer> catalogCounts = new LinkedHashMap<>();
        for (JsonObject p : products) {
            brandCounts.merge(Json.num(p, "brand_id"), 1, Integer::sum);
            catalogCounts.merge(Json.num(p, "category_id"), 1, Integer::sum);
        }
        List<Object> brandOptions = new ArrayList<>();
        brandCounts.forEach((id, n) -> brandOptions.add(Json.obj("name", Json.str(shop.brands.get(id), "name"),
                "key", String.valueOf(id), "count", n)));
        List<Object> catalogOptions = new ArrayList<>();
        catalogCounts.forEach((id, n) -> catalogOptions.add(Json.obj("name", Json.str(shop.categories.get(id), "name"),
                "key", String.valueOf(id), "count", n)));
        return Json.obj("total", total, "filters", List.of(
                Json.obj("name", "Brand", "key", "brand", "type", "multi", "options", brandOptions),
                Json.obj("name", "Category", "key", "catalog", "type", "catalog", "options", catalogOptions)));
    }

    /** Sorts by the app's SortByParam values; "default" and unknown values sort best sellers first. */
    static void sort(Shop shop, List<JsonObject> list, String sortBy) {
        Comparator<JsonObject> bestSelling = Comparator.comparingInt((JsonObject p) -> Json.num(p, "sold")).reversed();
        Comparator<JsonObject> c;
        switch (sortBy == null ? "default" : sortBy) {
            case "new_arrival":
                c = Comparator.comparing((JsonObject p) -> Json.str(p, "created_at")).reversed();
                break;
            case "high_rate":
                c = Comparator.comparingDouble((JsonObject p) -> shop.avgStars(p)).reversed();
                break;
            case "price_asc":
                c = Comparator.comparingDouble(shop::price);
                break;
            case "price_desc":
                c = Comparator.comparingDouble(shop::price).reversed();
                break;
            case "pageviews":
                c = Comparator.comparingInt((JsonObject p) -> Json.num(p, "views")).reversed();
                break;
            default:
                c = bestSelling;
        }
        list.sort(c.thenComparing(bestSelling));
    }
}
