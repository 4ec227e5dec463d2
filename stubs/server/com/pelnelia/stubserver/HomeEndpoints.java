/*
 * Part of the shop server's stand-in (see StubServer): the home page (app/api2/HomeApi): its
 * layout, carousel banners and their products, best sellers, new arrivals, the deal of the day,
 * the departments block and the highline ad, all built from the catalog.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v5.0/configs/homepage_templates", HomeEndpoints::templates);
        s.route("GET", "v5.8/carousel_pictures", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : req.shop.banners.values()) out.add(banner(req.shop, b));
            return Reply.ok(out);
        });
        s.route("GET", "v5.8/carousel_pictures/{bannerId}/products", req -> {
            JsonObject b = req.shop.banners.get(req.pathInt("bannerId"));
            if (b == null) throw Reply.error(404, "Banner not found");
            return Reply.ok(Json.obj("standard_products",
                    req.shop.standardProducts(req.shop.productsById(Json.ints(b, "product_ids")))));
        });
        s.route("GET", "v6.3/homepages/best_sellers", req -> {
            List<JsonObject> list = new ArrayList<>(req.shop.products.values());
            CatalogEndpoints.sort(req.shop, list, req.query("sort_by"));
            return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                    page -> Json.obj("standard_products", req.shop.standardProducts(page)));
        });
        s.route("GET", "v6.3/homepages/new_arrivals", HomeEndpoints::newArrivals);
        s.route("GET", "v4.0/catalogs/homepage", req -> Reply.ok(Json.obj("id", 0,
                "name", Json.str(home(req), "catalogs_title"), "catalogs", req.shop.subCategories(0))));
        s.route("GET", "v5.3/deals_of_day", HomeEndpoints::dealOfDay);
        s.route("GET", "v4.1/hightline_ad", req -> Reply.raw(Json.obj(
                "data", home(req).getAsJsonObject("highline_ad"), "meta", Json.obj("message", "success"))));
    }

    private static JsonObject home(Request req) {
        return req.shop.data.getAsJsonObject("home");
    }

    private static Map<String, Object> banner(Shop shop, JsonObject b) {
        return Json.obj("id", Json.num(b, "id"), "image", shop.image(Json.str(b, "image")),
                "link", Json.str(b, "link"), "background_color", Json.str(b, "background_color"));
    }

    /** Products flagged new_arrival, newest first. */
    private static Reply newArrivals(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : req.shop.products.values()) {
            if (p.has("new_arrival") && p.get("new_arrival").getAsBoolean()) list.add(p);
        }
        CatalogEndpoints.sort(req.shop, list, "new_arrival");
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                page -> Json.obj("standard_products", req.shop.standardProducts(page)));
    }

    /** The day's deal product; the deal ends at midnight UTC. */
    private static Reply dealOfDay(Request req) {
        JsonObject deal = home(req).getAsJsonObject("daily_deal");
        JsonObject p = req.shop.products.get(Json.num(deal, "product_id"));
        String endAt = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().atOffset(ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
        return Reply.ok(Json.obj("end_at", endAt, "bg_color", Json.str(deal, "bg_color"),
                "price_color", Json.str(deal, "price_color"), "timer_text_color", Json.str(deal, "timer_text_color"),
                "bg_image", req.shop.imageUrl(Json.str(deal, "bg_image")), "show_timer", true,
                "standard_product", p == null ? null : req.shop.standardProduct(p)));
    }

    /** HomePageData: the sections of the data file's layout, with items built from the catalog. */
    private static Reply templates(Request req) {
        Shop shop = req.shop;
        JsonObject home = home(req);
        List<Object> contents = new ArrayList<>();
        for (JsonObject section : Json.list(home, "sections")) {
            String type = Json.str(section, "type");
            List<Object> items = new ArrayList<>();
            if (type.equals("banner")) {
                for (JsonObject b : shop.banners.values()) {
                    items.add(item(shop.imageUrl(Json.str(b, "image")), Json.str(b, "title"), Json.str(b, "link")));
                }
            } else if (type.equals("entrances") || type.equals("selling_topics")) {
                for (JsonObject c : shop.channels.values()) {
                    items.add(item(shop.imageUrl(Json.str(c, "image")), Json.str(c, "name"),
                            "pelnelia://scene_channels/" + Json.num(c, "id")));
                }
            } else if (type.equals("brand_stores")) {
                for (JsonObject st : shop.stores.values()) {
                    items.add(item(shop.imageUrl(Json.str(st, "image")), Json.str(st, "name"),
                            "pelnelia://stores/" + Json.num(st, "id")));
                }
            }
            contents.add(Json.obj("title", Json.str(section, "title"), "type", type, "path", Json.str(section, "path"),
                    "items", items));
        }
        return Reply.ok(Json.obj("display_news_feed_promotion_pictures", false,
                "navigation_bar_bg_color", Json.str(home, "navigation_bar_bg_color"),
                "contents", contents,
                "groups", Json.obj("product_groups", home.getAsJsonArray("product_groups"),
                        "catalogs", Json.obj("title", Json.str(home, "catalogs_title"), "type", "catalogs")),
                "daily_bonus_enabled", home.get("daily_bonus_enabled").getAsBoolean(),
                "search_placeholder", Json.str(home, "search_placeholder")));
    }

    private static Map<String, Object> item(String image, String text, String link) {
        return Json.obj("image", image, "text", text, "title", text, "link", link, "icon", image,
                "image_size", Json.obj("width", 64, "height", 64), "size", 1);
    }
}
