/*
 * Part of the shop server's stand-in (see StubServer): the campaign pages of the home area, all
 * computed from the catalog and the customers' state: the product rankings and their promotion
 * pictures (app/api2/ProductListApi: best_seller, on_sales, top_reviews, daily_deals), the daily
 * bonus calendar and check-in (daily_bonuses), new arrivals (NewArrivalApi), clearance
 * (ClearanceApi), the scene channel pages (SceneChannelApi; the side bar is StoreBrandEndpoints') and the
 * news-feed customizations (ProductDetailApi news_feed_customizations).
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class CampaignEndpoints {
    /** S-points a daily check-in earns; a full week (Monday to Sunday) earns the weekly bonus on top. */
    static final int CHECK_IN_POINTS = 10;
    static final int WEEK_BONUS_POINTS = 50;
    /** Products shown per day in the daily deals. */
    static final int DEALS_PER_DAY = 3;

    /** Customer id to the days the customer checked in. */
    private final Map<Integer, Set<LocalDate>> checkIns = new HashMap<>();

    private CampaignEndpoints() {
    }

    static void register(StubServer s) {
        CampaignEndpoints c = new CampaignEndpoints();
        s.route("GET", "v5.9/products/best_seller", req -> {
            Integer store = req.query("store_id") == null ? null : req.queryInt("store_id", 0);
            return list(req, p -> store == null || Json.num(p, "store_id") == store, "default");
        });
        s.route("GET", "v5.9/products/on_sales", req -> list(req, p -> onSale(req.shop, p)
                && inCatalog(req.shop, p, req.query("catalog_id")), "default"));
        s.route("GET", "v4.0/products/top_reviews", req -> list(req, p -> !Json.list(p, "reviews").isEmpty(), "high_rate"));
        s.route("GET", "v7.2/clearance/products", req -> list(req, p -> clearance(req, p), "discount"));
        s.route("GET", "v7.0/promotion_pictures/best_seller", req -> pictures(req.shop, p -> true));
        s.route("GET", "v7.0/promotion_pictures/on_sales", req -> pictures(req.shop, p -> onSale(req.shop, p)));
        s.route("GET", "v7.2/promotion_pictures/clearance", req -> pictures(req.shop, p -> onSale(req.shop, p)));
        s.route("GET", "v4.0/daily_deals", CampaignEndpoints::dailyDeals);
        s.route("GET", "v5.1/daily_bonuses", c::dailyBonus);
        s.route("POST", "v5.1/daily_bonuses", c::checkIn);
        newArrivals(s);
        sceneChannels(s);
        // A news-feed customization (catalog.json "customizations"): its title, image and products page by page.
        s.route("GET", "v4.0/news_feed_customizations/{newsFeedId}", req -> {
            int id = req.pathInt("newsFeedId");
            for (com.google.gson.JsonElement e : req.shop.data.getAsJsonArray("customizations")) {
                JsonObject feed = e.getAsJsonObject();
                if (Json.num(feed, "id") != id) continue;
                List<JsonObject> list = req.shop.productsById(Json.ints(feed, "product_ids"));
                return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                        page -> Json.obj("title", Json.str(feed, "title"), "image", req.shop.imageUrl(Json.str(feed, "image")),
                                "standard_products", req.shop.standardProducts(page)));
            }
            throw Reply.error(404, "Customization not found");
        });
    }

    // ---- rankings, clearance and daily deals

    static boolean newArrival(JsonObject p) {
        return p.has("new_arrival") && p.get("new_arrival").getAsBoolean();
    }

    /** On sale: some SKU sells below its list price. */
    static boolean onSale(Shop shop, JsonObject p) {
        return discount(p) > 0;
    }

    /** The largest share off the list price among the product's SKUs (0 to 1). */
    static double discount(JsonObject p) {
        double best = 0;
        for (JsonObject sku : Json.list(p, "skus")) {
            double list = Json.dbl(sku, "list_price");
            if (list > 0) best = Math.max(best, (list - Json.dbl(sku, "selling_price")) / list);
        }
        return best;
    }

    static boolean inCatalog(Shop shop, JsonObject p, String catalogId) {
        if (catalogId == null || !catalogId.matches("\\d+") || catalogId.equals("0")) return true;
        return shop.categoryTree(Integer.parseInt(catalogId)).contains(Json.num(p, "category_id"));
    }

    /** Clearance: on-sale products in the price range "prices[]" ("min-max", "min-" or "from_min"), or at certain_price. */
    private static boolean clearance(Request req, JsonObject p) {
        if (!onSale(req.shop, p)) return false;
        double price = req.shop.price(p);
        String range = req.query("prices[]");
        if (range != null && range.matches("from_[0-9.]+") && price < Double.parseDouble(range.substring(5))) return false;
        if (range != null && range.contains("-")) {
            String[] mm = range.split("-", -1);
            if (!mm[0].isEmpty() && price < Double.parseDouble(mm[0])) return false;
            if (mm.length > 1 && !mm[1].isEmpty() && price > Double.parseDouble(mm[1])) return false;
        }
        String certain = req.query("certain_price");
        return certain == null || !certain.matches("[0-9.]+") || Math.abs(price - Double.parseDouble(certain)) < 0.005;
    }

    /**
     * The matching products (also by brand[]) as ProductCategoryData pages, sorted by sort_by or
     * the list's own order; with output_filter_data=1 their FilterInfo instead.
     */
    private static Reply list(Request req, Predicate<JsonObject> filter, String order) {
        Shop shop = req.shop;
        List<String> brandIds = req.queryAll("brand");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (!filter.test(p)) continue;
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(Json.num(p, "brand_id")))) continue;
            list.add(p);
        }
        if ("1".equals(req.query("output_filter_data"))) {
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : list) counts.merge(Json.num(p, "brand_id"), 1, Integer::sum);
            List<Object> options = new ArrayList<>();
            counts.forEach((id, n) -> options.add(Json.obj("name", Json.str(shop.brands.get(id), "name"),
                    "key", String.valueOf(id), "count", n)));
            List<Object> groups = new ArrayList<>();
            groups.add(Json.obj("name", "Brand", "key", "brand", "type", "multi", "options", options));
            if (order.equals("discount")) groups.addAll(priceGroups(shop));
            return Reply.ok(Json.obj("total", list.size(), "filters", groups));
        }
        String sortBy = req.query("sort_by");
        if ((sortBy == null || sortBy.isEmpty() || sortBy.equals("default")) && order.equals("discount")) {
            list.sort(Comparator.comparingDouble(CampaignEndpoints::discount).reversed());
        } else {
            CatalogEndpoints.sort(shop, list, sortBy == null || sortBy.isEmpty() || sortBy.equals("default") ? order : sortBy);
        }
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                page -> Json.obj("standard_products", shop.standardProducts(page)));
    }

    /** Clearance's price groups: each on-sale price below $200 as a certain_price option, and from_200 when some sell from $200. */
    private static List<Object> priceGroups(Shop shop) {
        Map<Double, Integer> prices = new java.util.TreeMap<>();
        int from200 = 0;
        for (JsonObject p : shop.products.values()) {
            if (!onSale(shop, p)) continue;
            double price = shop.price(p);
            if (price >= 200) from200++;
            else prices.merge(price, 1, Integer::sum);
        }
        List<Object> certain = new ArrayList<>();
        prices.forEach((price, n) -> certain.add(Json.obj("name", String.format(Locale.US, "$%.2f", price),
                "key", String.format(Locale.US, "%.2f", price), "count", n)));
        List<Object> ranges = new ArrayList<>();
        if (from200 > 0) ranges.add(Json.obj("name", "From $200", "key", "from_200", "count", from200));
        return List.of(Json.obj("name", "Price", "key", "certain_price", "type", "single", "options", certain),
                Json.obj("name", "Price range", "key", "prices", "type", "single", "options", ranges));
    }

    /** TopicProductBannerInfo: the carousel banners that show one of the list's products. */
    private static Reply pictures(Shop shop, Predicate<JsonObject> filter) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : shop.banners.values()) {
            boolean shows = false;
            for (JsonObject p : shop.productsById(Json.ints(b, "product_ids"))) shows |= filter.test(p);
            if (shows) out.add(smallBanner(shop, b));
        }
        return Reply.ok(Json.obj("promotion_pictures", out));
    }

    /** BannerItemInfo2: the image as a plain URL. */
    static Map<String, Object> smallBanner(Shop shop, JsonObject b) {
        return Json.obj("id", Json.num(b, "id"), "image", shop.imageUrl(Json.str(b, "image")), "link", Json.str(b, "link"),
                "background_color", Json.str(b, "background_color"));
    }

    /** The on-sale products for a day: DEALS_PER_DAY of them, taking turns day by day. */
    private static List<JsonObject> dealsOf(Shop shop, LocalDate day) {
        List<JsonObject> sale = new ArrayList<>();
        for (JsonObject p : shop.products.values()) if (onSale(shop, p)) sale.add(p);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(DEALS_PER_DAY, sale.size()); i++) {
            out.add(sale.get((int) ((day.toEpochDay() * DEALS_PER_DAY + i) % sale.size())));
        }
        return out;
    }

    /** DailyDealData: today's deals and the next two days'. */
    private static Reply dailyDeals(Request req) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Object> future = new ArrayList<>();
        for (int d = 1; d <= 2; d++) {
            LocalDate day = today.plusDays(d);
            future.add(Json.obj("deal_day", day.toString(), "standard_products", req.shop.standardProducts(dealsOf(req.shop, day))));
        }
        return Reply.ok(Json.obj("today_deals", req.shop.standardProducts(dealsOf(req.shop, today)),
                "future_deals", future, "future_cycle", "daily"));
    }

    // ---- daily bonus

    private static LocalDate day(String date) {
        try {
            return date == null || date.isEmpty() ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw Reply.invalid("current_date must be a date (yyyy-mm-dd)");
        }
    }

    private boolean weekFull(Set<LocalDate> days, LocalDate day) {
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) if (!days.contains(monday.plusDays(i))) return false;
        return true;
    }

    /** DailyBonusInfo: the customer's week (Monday to Sunday) around current_date with the days checked in. */
    private Reply dailyBonus(Request req) {
        Shop.Customer c = req.customer();
        return Reply.ok(bonusInfo(req.shop, c, day(req.query("current_date"))));
    }

    private Map<String, Object> bonusInfo(Shop shop, Shop.Customer c, LocalDate today) {
        Set<LocalDate> days = checkIns.getOrDefault(c.id, Set.of());
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Object> calendar = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            calendar.add(Json.obj("day", d.getDayOfMonth(), "weekday", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US),
                    "checked", days.contains(d), "rewardable", i == 6));
        }
        return Json.obj("today", today.getDayOfMonth(), "total_spoints", c.points,
                "notice", days.contains(today) ? "Checked in today. Come back tomorrow!" : "Check in to earn " + CHECK_IN_POINTS + " S-points",
                "banner", shop.imageUrl("daily_bonus"), "calendar", calendar,
                "bonuses", List.of(weekBonus(shop, weekFull(days, today))),
                "check_in_spoints", CHECK_IN_POINTS,
                "reward_change_text", "Check in every day of the week for " + WEEK_BONUS_POINTS + " more S-points");
    }

    private static Map<String, Object> weekBonus(Shop shop, boolean rewarded) {
        return Json.obj("name", "Full week", "description", WEEK_BONUS_POINTS + " S-points for checking in every day of the week",
                "rewarded", rewarded, "image", shop.imageUrl("bonus_week"), "rewarded_image", shop.imageUrl("bonus_week_done"),
                "type", "week");
    }

    /** Signed check-in for current_date (or today): once a day; adds the points to the customer. */
    private Reply checkIn(Request req) {
        Shop.Customer c = req.customer();
        req.requireSigned();
        LocalDate today = day(req.str("current_date"));
        Set<LocalDate> days = checkIns.computeIfAbsent(c.id, k -> new LinkedHashSet<>());
        if (days.contains(today)) throw Reply.invalid("You have already checked in today");
        days.add(today);
        c.points += CHECK_IN_POINTS;
        List<String> types = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        texts.add("+" + CHECK_IN_POINTS + " S-points");
        if (weekFull(days, today)) {
            c.points += WEEK_BONUS_POINTS;
            types.add("week");
            texts.add("+" + WEEK_BONUS_POINTS + " S-points full week bonus");
        }
        return Reply.ok(Json.obj("total_spoints", c.points, "notice", "Checked in today. Come back tomorrow!",
                "rewarded", !types.isEmpty(), "types", types, "spoint_text", "+" + CHECK_IN_POINTS,
                "bonus_texts", texts, "next_bonus_text", "Check in tomorrow for " + CHECK_IN_POINTS + " more S-points",
                "image", req.shop.imageUrl("check_in")));
    }

    // ---- new arrivals

    private static void newArrivals(StubServer s) {
        s.route("GET", "v5.5/new_arrivals_channels/carousel_pictures", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : req.shop.banners.values()) {
                if (req.shop.productsById(Json.ints(b, "product_ids")).stream().anyMatch(CampaignEndpoints::newArrival)) {
                    out.add(Json.obj("id", Json.num(b, "id"), "image", req.shop.image(Json.str(b, "image")),
                            "link", Json.str(b, "link"), "background_color", Json.str(b, "background_color")));
                }
            }
            return Reply.ok(out);
        });
        s.route("GET", "v7.2/new_arrivals_channels/small_banners", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : req.shop.banners.values()) out.add(smallBanner(req.shop, b));
            return Reply.ok(out);
        });
        s.route("GET", "v3.9/products/new_arrivals", req -> {
            Integer store = req.query("store_id") == null ? null : req.queryInt("store_id", 0);
            Integer brand = req.query("brand_id") == null ? null : req.queryInt("brand_id", 0);
            return list(req, p -> newArrival(p) && inCatalog(req.shop, p, req.query("catalog_id"))
                    && (store == null || Json.num(p, "store_id") == store)
                    && (brand == null || Json.num(p, "brand_id") == brand), "new_arrival");
        });
        // Handpicked: new arrivals sold in a brand store are featured, the others global.
        s.route("GET", "v5.5/new_arrivals_channels/handpicked_products", req -> {
            List<JsonObject> featured = new ArrayList<>();
            List<JsonObject> global = new ArrayList<>();
            for (JsonObject p : req.shop.products.values()) {
                if (newArrival(p)) (Json.num(p, "store_id") != 0 ? featured : global).add(p);
            }
            return Reply.ok(Json.obj("featured_products", req.shop.standardProducts(featured),
                    "global_products", req.shop.standardProducts(global)));
        });
        // The channel's products: new arrivals in catalog_id ("" for all), with special_prices=1 only those on sale;
        // catalogs lists the top categories the new arrivals are in.
        s.route("GET", "v5.5/new_arrivals_channels/products", req -> {
            Shop shop = req.shop;
            boolean special = "1".equals(req.query("special_prices")) || "true".equals(req.query("special_prices"));
            List<JsonObject> list = new ArrayList<>();
            Set<Integer> tops = new LinkedHashSet<>();
            for (JsonObject p : shop.products.values()) {
                if (!newArrival(p)) continue;
                int cat = Json.num(p, "category_id");
                while (Json.num(shop.categories.get(cat), "parent_id") != 0) cat = Json.num(shop.categories.get(cat), "parent_id");
                tops.add(cat);
                if (inCatalog(shop, p, req.query("catalog_id")) && (!special || onSale(shop, p))) list.add(p);
            }
            CatalogEndpoints.sort(shop, list, "new_arrival");
            List<Object> catalogs = new ArrayList<>();
            for (int id : tops) catalogs.add(Json.obj("id", id, "name", Json.str(shop.categories.get(id), "name")));
            return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                    page -> Json.obj("standard_products", shop.standardProducts(page), "catalogs", catalogs));
        });
    }

    // ---- scene channels

    private static JsonObject channel(Request req) {
        JsonObject c = req.shop.channels.get(req.pathInt("channelsId"));
        if (c == null) throw Reply.error(404, "Channel not found");
        return c;
    }

    private static List<JsonObject> channelProducts(Request req) {
        return req.shop.productsById(Json.ints(channel(req), "product_ids"));
    }

    /** The categories of the channel's products, in the order they first appear. */
    private static List<JsonObject> channelCategories(Request req) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : channelProducts(req)) out.putIfAbsent(Json.num(p, "category_id"), req.shop.categories.get(Json.num(p, "category_id")));
        return new ArrayList<>(out.values());
    }

    private static String channelLink(JsonObject c) {
        return "pelnelia://scene_channels/" + Json.num(c, "id");
    }

    private static void sceneChannels(StubServer s) {
        // The page: one group per category of the channel's products; banners showing one of them.
        s.route("GET", "v5.4/channels/{channelsId}", req -> {
            JsonObject c = channel(req);
            List<Object> groups = new ArrayList<>();
            for (JsonObject cat : channelCategories(req)) {
                groups.add(Json.obj("group_id", Json.num(cat, "id"), "group_title", Json.str(cat, "name"),
                        "catalog_title", Json.str(cat, "name"), "image", req.shop.imageUrl(Json.str(cat, "image"))));
            }
            List<Object> banners = new ArrayList<>();
            List<Integer> ids = Json.ints(c, "product_ids");
            for (JsonObject b : req.shop.banners.values()) {
                if (Json.ints(b, "product_ids").stream().anyMatch(ids::contains)) banners.add(smallBanner(req.shop, b));
            }
            return Reply.ok(Json.obj("name", Json.str(c, "name"), "description", Json.str(c, "name"),
                    "icon", req.shop.imageUrl(Json.str(c, "image")), "background_image", req.shop.imageUrl(Json.str(c, "image")),
                    "background_color", "#FFFFFF", "banners", banners, "groups", groups));
        });
        s.route("GET", "v5.4/channels/{channelsId}/featured_brands", req -> {
            Map<Integer, Object> out = new LinkedHashMap<>();
            for (JsonObject p : channelProducts(req)) {
                JsonObject b = req.shop.brands.get(Json.num(p, "brand_id"));
                if (b == null || out.containsKey(Json.num(b, "id"))) continue;
                String sku = Json.str(Json.list(p, "skus").get(0), "image");
                out.put(Json.num(b, "id"), Json.obj("name", Json.str(b, "name"), "description", Json.str(b, "description"),
                        "logo", req.shop.imageUrl(Json.str(b, "image")), "sku_image", req.shop.image(sku),
                        "link", "pelnelia://brands/" + Json.num(b, "id"), "background_color", "#FFFFFF"));
            }
            return Reply.ok(new ArrayList<>(out.values()));
        });
        s.route("GET", "v5.9/channels/{channelsId}/featured_space", req -> {
            List<Object> items = new ArrayList<>();
            for (JsonObject cat : channelCategories(req)) {
                items.add(Json.obj("image_url", req.shop.imageUrl(Json.str(cat, "image")), "title", Json.str(cat, "name"),
                        "link", "pelnelia://catalogs/" + Json.num(cat, "id")));
            }
            return Reply.ok(Json.obj("title", Json.str(channel(req), "name"), "items", items));
        });
        s.route("GET", "v5.4/channels/{channelsId}/featured_channels", req -> {
            int id = Json.num(channel(req), "id");
            List<Object> out = new ArrayList<>();
            for (JsonObject c : req.shop.channels.values()) {
                if (Json.num(c, "id") != id) {
                    out.add(Json.obj("image", req.shop.imageUrl(Json.str(c, "image")), "title", Json.str(c, "name"), "link", channelLink(c)));
                }
            }
            return Reply.ok(out);
        });
        s.route("GET", "v5.4/channels/{channelsId}/hot_deals", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : channelProducts(req)) if (onSale(req.shop, p)) list.add(p);
            CatalogEndpoints.sort(req.shop, list, "default");
            return Reply.ok(req.shop.standardProducts(list));
        });
        // A group (a category of the channel): its products page by page, its top sellers and the sibling tags.
        s.route("GET", "v5.4/channels/{channelsId}/groups/{groupId}", req -> {
            int group = req.pathInt("groupId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : channelProducts(req)) if (Json.num(p, "category_id") == group) list.add(p);
            if (list.isEmpty()) throw Reply.error(404, "Group not found");
            CatalogEndpoints.sort(req.shop, list, "default");
            List<JsonObject> best = list.subList(0, Math.min(3, list.size()));
            List<Object> tags = new ArrayList<>();
            for (JsonObject cat : channelCategories(req)) {
                tags.add(Json.obj("id", Json.num(cat, "id"), "title", Json.str(cat, "name"),
                        "link", "pelnelia://catalogs/" + Json.num(cat, "id"), "background_color", "#F2F2F2"));
            }
            return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                    page -> Json.obj("catalogs", tags, "standard_products", req.shop.standardProducts(page),
                            "best_seller", req.shop.standardProducts(best)));
        });
    }
}
