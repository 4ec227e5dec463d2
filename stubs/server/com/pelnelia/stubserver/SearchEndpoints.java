/*
 * Part of the shop server's stand-in (see StubServer): product search, autocomplete, recommended
 * keywords and products, and each customer's search history (app/api2/SearchApi), computed from
 * the catalog; and removing a day of the recently viewed list (app/api2/RecentlyViewedApi).
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    /** Customer id to their searches, newest first: content and searched_at. */
    private static final Map<Integer, List<Map<String, Object>>> histories = new LinkedHashMap<>();

    static void register(StubServer s) {
        s.route("GET", "v5.9/search", SearchEndpoints::search);
        s.route("GET", "v3.8/search/autocomplete", SearchEndpoints::autocomplete);
        s.route("GET", "v3.8/search/recommend_keywords", req -> Reply.ok(keywords(req.shop, req.queryInt("size", 10))));
        s.route("GET", "v3.8/search/recommend_products", req -> Reply.ok(req.shop.standardProducts(bestSellers(req.shop))));
        s.route("GET", "v3.8/search/histories", req -> Reply.page(history(req), req.queryInt("page", 1),
                req.queryInt("per_page", 10), page -> page));
        s.route("POST", "v3.8/search/histories", SearchEndpoints::addHistory);
        s.route("DELETE", "v3.8/search/histories", req -> {
            history(req).clear();
            return Reply.message("Search history cleared");
        });
        s.route("POST", "v5.9/recently_vieweds/remove_by_date", SearchEndpoints::removeViewedByDate);
    }

    /** Products whose name, brand or category holds every word of q (case-insensitive). */
    static List<JsonObject> matching(Shop shop, String q) {
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            String text = (Json.str(p, "name") + " " + Json.str(shop.brands.get(Json.num(p, "brand_id")), "name") + " "
                    + Json.str(shop.categories.get(Json.num(p, "category_id")), "name")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) out.add(p);
        }
        return out;
    }

    /** The results page (SearchResponse), or FilterInfo with output_filter_data=1; brand[]/catalog[] filter. */
    private static Reply search(Request req) {
        Shop shop = req.shop;
        String q = req.query("q");
        if (q == null || q.trim().isEmpty()) throw Reply.invalid("q can't be blank");
        List<JsonObject> all = matching(shop, q);
        List<String> brandIds = req.queryAll("brand");
        List<String> catalogIds = req.queryAll("catalog");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all) {
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(Json.num(p, "brand_id")))) continue;
            if (!catalogIds.isEmpty() && catalogIds.stream()
                    .noneMatch(id -> id.matches("\\d+") && shop.categoryTree(Integer.parseInt(id)).contains(Json.num(p, "category_id")))) continue;
            list.add(p);
        }
        if ("1".equals(req.query("output_filter_data"))) return Reply.ok(CatalogEndpoints.filters(shop, all, list.size()));
        CatalogEndpoints.sort(shop, list, req.query("sort_by"));
        boolean inkToner = false;
        for (JsonObject p : all) {
            inkToner |= Json.str(shop.categories.get(Json.num(p, "category_id")), "name").toLowerCase(Locale.ROOT).contains("ink");
        }
        Reply reply = Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20), shop::standardProducts);
        @SuppressWarnings("unchecked")
        Map<String, Object> body = (Map<String, Object>) reply.body;
        body.put("show_ink_toner_finder", inkToner);
        Shop.Customer c = req.optionalCustomer();
        if (c != null && req.queryInt("page", 1) == 1) remember(c, q.trim());
        return reply;
    }

    /** Up to 10 product, brand and category names that start a word with the typed text. */
    private static Reply autocomplete(Request req) {
        String q = req.query("q");
        if (q == null || q.trim().isEmpty()) return Reply.ok(List.of());
        String key = q.trim().toLowerCase(Locale.ROOT);
        Set<String> out = new LinkedHashSet<>();
        Shop shop = req.shop;
        List<JsonObject> names = new ArrayList<>(shop.brands.values());
        names.addAll(shop.categories.values());
        names.addAll(bestSellers(shop));
        names.addAll(shop.products.values());
        for (JsonObject o : names) {
            String name = Json.str(o, "name");
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith(key) || lower.contains(" " + key)) out.add(name);
        }
        return Reply.ok(new ArrayList<>(out).subList(0, Math.min(10, out.size())));
    }

    /** The categories of the best sellers, then their brands, as keywords. */
    private static List<String> keywords(Shop shop, int size) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject p : bestSellers(shop)) out.add(Json.str(shop.categories.get(Json.num(p, "category_id")), "name"));
        for (JsonObject p : bestSellers(shop)) out.add(Json.str(shop.brands.get(Json.num(p, "brand_id")), "name"));
        return new ArrayList<>(out).subList(0, Math.min(Math.max(size, 0), out.size()));
    }

    private static List<JsonObject> bestSellers(Shop shop) {
        List<JsonObject> list = new ArrayList<>(shop.products.values());
        list.sort(Comparator.comparingInt((JsonObject p) -> Json.num(p, "sold")).reversed());
        return list.subList(0, Math.min(10, list.size()));
    }

    private static List<Map<String, Object>> history(Request req) {
        return histories.computeIfAbsent(req.customer().id, id -> new ArrayList<>());
    }

    private static void remember(Shop.Customer c, String content) {
        List<Map<String, Object>> list = histories.computeIfAbsent(c.id, id -> new ArrayList<>());
        list.removeIf(h -> content.equalsIgnoreCase((String) h.get("content")));
        list.add(0, Json.obj("content", content, "searched_at", java.time.Instant.now().toString()));
    }

    /** Body "histories": [{content, searched_at}], kept newest first without repeats. */
    private static Reply addHistory(Request req) {
        Shop.Customer c = req.customer();
        JsonElement e = req.body.get("histories");
        if (e == null || !e.isJsonArray()) throw Reply.invalid("histories can't be blank");
        for (JsonElement h : e.getAsJsonArray()) {
            if (!h.isJsonObject()) continue;
            String content = Json.str(h.getAsJsonObject(), "content");
            if (content != null && !content.trim().isEmpty()) remember(c, content.trim());
        }
        return Reply.ok(history(req));
    }

    /** Body "date" (y-m-d): views are dated the day they are listed (ProductEndpoints), so that day's removes them all. */
    private static Reply removeViewedByDate(Request req) {
        Shop.Customer c = req.customer();
        String date = req.required("date", "date");
        if (date.equals(java.time.LocalDate.now().toString())) req.shop.recentlyViewed.remove(c.id);
        return Reply.ok(date);
    }
}
