/*
 * Part of the shop server's stand-in (see StubServer): product search, autocomplete, recommended
 * keywords and products, each customer's search history and the ink and toner finder (printer
 * brands, their printers, the cartridges that fit one: catalog products with "cartridges")
 * (app/api2/SearchApi), computed from the catalog; and removing a day of the recently viewed list
 * (app/api2/RecentlyViewedApi).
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
        s.route("GET", "v6.1/catalogs/printer_brands", req -> Reply.ok(printerBrands(req.shop)));
        s.route("GET", "v6.1/catalogs/{brandId}/printer_brand_children", req -> Reply.ok(printers(req.shop, req.pathInt("brandId"))));
        s.route("GET", "v6.1/catalogs/{modelId}/selected_printer", SearchEndpoints::selectedPrinter);
    }

    /** Catalog products that name the cartridges fitting them: the finder's printers. */
    private static List<JsonObject> allPrinters(Shop shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.products.values()) if (p.has("cartridges")) out.add(p);
        return out;
    }

    /** FinderInfo list (ids, name): the brands that make a finder printer. */
    private static List<Object> printerBrands(Shop shop) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject p : allPrinters(shop)) ids.add(Json.num(p, "brand_id"));
        List<Object> out = new ArrayList<>();
        for (int id : ids) out.add(Json.obj("ids", String.valueOf(id), "name", Json.str(shop.brands.get(id), "name")));
        return out;
    }

    /** FinderInfo list: the brand's printers, by product id. */
    private static List<Object> printers(Shop shop, int brandId) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : allPrinters(shop)) {
            if (Json.num(p, "brand_id") == brandId) out.add(Json.obj("ids", String.valueOf(Json.num(p, "id")), "name", Json.str(p, "name")));
        }
        return out;
    }

    /** FinderPrinterInfo of a printer: its id is the catalog_ids value a search sends for its cartridges. */
    private static Reply selectedPrinter(Request req) {
        JsonObject p = req.shop.products.get(req.pathInt("modelId"));
        if (p == null || !p.has("cartridges")) throw Reply.error(404, "Printer not found");
        String title = Json.ints(p, "cartridges").size() + " compatible cartridges";
        return Reply.ok(Json.obj("catalog_id", String.valueOf(Json.num(p, "id")), "title", title,
                "name", Json.str(p, "name"), "image_url", req.shop.imageUrl(Json.str(Json.list(p, "skus").get(0), "image"))));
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
        String printer = req.query("catalog_ids");
        if ((q == null || q.trim().isEmpty()) && (printer == null || printer.isEmpty())) throw Reply.invalid("q can't be blank");
        List<JsonObject> all = matching(shop, q == null ? "" : q);
        if (printer != null && !printer.isEmpty()) {
            JsonObject p = printer.matches("\\d+") ? shop.products.get(Integer.parseInt(printer)) : null;
            List<Integer> fits = p == null || !p.has("cartridges") ? List.of() : Json.ints(p, "cartridges");
            all.removeIf(x -> !fits.contains(Json.num(x, "id")));
        }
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
        if (c != null && req.queryInt("page", 1) == 1 && q != null && !q.trim().isEmpty()) remember(c, q.trim());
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
        list.add(0, Json.obj("content", content, "searched_at", Json.time(java.time.OffsetDateTime.now())));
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
