/*
 * Part of the shop server's stand-in (see StubServer): the product detail page (app/api2/ProductDetailApi:
 * standard product, SKU stock, special offers, the recommendation lists the app reaches by @Url,
 * "notify me when in stock"), reviews (app/api2/ReviewApi: list, summary, images, helpful toggle,
 * writing one for a purchased item) and the customer's wish list (app/api2/WishApi).
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class ProductEndpoints {
    private ProductEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v7.11/standard_products/{spuId}", ProductEndpoints::detail);
        s.route("GET", "v7.11/products/{skuId}/info", ProductEndpoints::skuInfo);
        s.route("GET", "v7.8/products/{skuId}/special_offers", ProductEndpoints::specialOffers);
        s.route("GET", "v2.7/customers_also_bought", req -> Reply.ok(req.shop.standardProducts(bestSelling(req.shop, p -> true))));
        s.route("POST", "v2.8/add_in_stock_notify", ProductEndpoints::inStockNotify);
        s.route("GET", "v5.0/standard_products/{spuId}/similar", req -> recommend(req,
                p -> Json.num(p, "category_id") == Json.num(product(req, "spuId"), "category_id")));
        s.route("GET", "v5.0/standard_products/{spuId}/also_buy", req -> recommend(req,
                p -> Json.num(p, "store_id") == Json.num(product(req, "spuId"), "store_id")));
        s.route("GET", "v5.0/standard_products/{spuId}/favourite", req -> recommend(req,
                p -> Json.num(p, "brand_id") == Json.num(product(req, "spuId"), "brand_id")));
        s.route("GET", "v4.0/products/recommend", ProductEndpoints::recommendList);
        s.route("GET", "v5.9/recently_vieweds", ProductEndpoints::recentlyViewed);

        s.route("GET", "v1/reviews/{id}", ProductEndpoints::reviews);
        s.route("GET", "v7.4/standard_products/{spuId}/review_summary", ProductEndpoints::reviewSummary);
        s.route("GET", "v7.4/standard_products/{spuId}/customer_reviews_images", ProductEndpoints::reviewImages);
        s.route("POST", "v2.4/{review_id}/toggle_as_helpful", ProductEndpoints::toggleHelpful);
        s.route("GET", "v2.4/reviews", ProductEndpoints::customerReviews);
        s.route("GET", "v4.1/orders/review_order_items", ProductEndpoints::pendingReviewItems);
        s.route("POST", "v1/products/{id}/reviews", ProductEndpoints::writeReview);

        s.route("POST", "v2.7/wish_products", ProductEndpoints::addWish);
        s.route("POST", "v5.0/wish_products/check", ProductEndpoints::checkWishes);
        s.route("DELETE", "v2.7/wish_products", ProductEndpoints::removeWish);
        s.route("GET", "v5.9/wish_products", ProductEndpoints::wishes);
    }

    // ---- product detail

    /** The standard product named by the path variable, also when it names one of its SKUs. */
    private static JsonObject product(Request req, String var) {
        JsonObject p = req.shop.products.get(req.pathInt(var));
        return p != null ? p : productOfSku(req.shop, req.pathInt(var));
    }

    /** The standard product owning the SKU, or a 404 answer. */
    static JsonObject productOfSku(Shop shop, int skuId) {
        for (JsonObject p : shop.products.values()) {
            if (sku(p, skuId) != null) return p;
        }
        throw Reply.error(404, "Product not found");
    }

    private static JsonObject sku(JsonObject p, int skuId) {
        for (JsonObject sku : Json.list(p, "skus")) if (Json.num(sku, "id") == skuId) return sku;
        return null;
    }

    /** ProductDetailInfo: the StandardProduct with its store and whether the customer wishes each SKU. */
    private static Reply detail(Request req) {
        JsonObject p = product(req, "spuId");
        Map<String, Object> out = req.shop.standardProduct(p);
        Shop.Customer c = req.optionalCustomer();
        if (c != null) {
            List<Integer> viewed = req.shop.recentlyViewed.computeIfAbsent(c.id, k -> new ArrayList<>());
            viewed.remove((Integer) Json.num(p, "id"));
            viewed.add(0, Json.num(p, "id"));
            List<Integer> wished = wishedSkus(req.shop, c);
            for (Object o : (List<?>) out.get("products")) {
                @SuppressWarnings("unchecked") Map<String, Object> sku = (Map<String, Object>) o;
                sku.put("in_wish_list", wished.contains((Integer) sku.get("id")));
            }
        }
        JsonObject store = req.shop.stores.get(Json.num(p, "store_id"));
        if (store != null) {
            double stars = 0;
            int n = 0;
            for (JsonObject q : req.shop.products.values()) {
                if (Json.num(q, "store_id") == Json.num(store, "id") && !Json.list(q, "reviews").isEmpty()) {
                    stars += req.shop.avgStars(q);
                    n++;
                }
            }
            out.put("store", Json.obj("id", Json.num(store, "id"), "name", Json.str(store, "header_name"),
                    "description", Json.str(store, "catalogs_name"), "logo", req.shop.imageUrl(Json.str(store, "image")),
                    "stars", n == 0 ? 5f : (float) (stars / n)));
        }
        return Reply.ok(out);
    }

    /** ProductSkuInfo: the SKU's stock as the detail page shows it. */
    private static Reply skuInfo(Request req) {
        int skuId = req.pathInt("skuId");
        productOfSku(req.shop, skuId);
        int left = req.shop.stock.getOrDefault(skuId, 0);
        return Reply.ok(Json.obj("id", skuId, "out_of_stock", left <= 0,
                "display_inventory", left <= 0 ? "Out of stock" : left < 5 ? "Only " + left + " left" : "In stock",
                "ship_time", left <= 0 ? null : "Ships in 1-2 business days"));
    }

    /** SKUSpecialOfferListInfo: a SKU sold under its list price has the saving as its offer. */
    private static Reply specialOffers(Request req) {
        int skuId = req.pathInt("skuId");
        JsonObject sku = sku(productOfSku(req.shop, skuId), skuId);
        double list = Json.dbl(sku, "list_price");
        double selling = Json.dbl(sku, "selling_price");
        List<Object> offers = new ArrayList<>();
        if (selling < list) {
            offers.add(Json.obj("title", String.format(Locale.ROOT, "Save $%.2f", list - selling),
                    "description", String.format(Locale.ROOT, "%d%% off the list price of $%.2f",
                            Math.round((list - selling) / list * 100), list)));
        }
        return Reply.ok(Json.obj("skuId", skuId, "special_offers", offers));
    }

    /** Records an "e-mail me when it is back" request for an SKU that is out of stock. */
    private static Reply inStockNotify(Request req) {
        String skuText = req.required("sku_id", "Product");
        String email = AccountEndpoints.email(req.required("email", "Email"));
        int skuId;
        try {
            skuId = Integer.parseInt(skuText);
        } catch (NumberFormatException e) {
            throw Reply.invalid("Product is invalid");
        }
        productOfSku(req.shop, skuId);
        if (req.shop.stock.getOrDefault(skuId, 0) > 0) throw Reply.invalid("This product is in stock");
        List<String> emails = req.shop.stockNotifications.computeIfAbsent(skuId, k -> new ArrayList<>());
        if (!emails.contains(email)) emails.add(email);
        return Reply.message("We will e-mail you when it is back in stock");
    }

    private static List<JsonObject> bestSelling(Shop shop, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : shop.products.values()) if (keep.test(p)) list.add(p);
        list.sort(Comparator.comparingInt((JsonObject p) -> Json.num(p, "sold")).reversed());
        return list;
    }

    /** ProductDetailRecommendInfo: the other products that share the given trait, best sellers first. */
    private static Reply recommend(Request req, Predicate<JsonObject> like) {
        int id = Json.num(product(req, "spuId"), "id");
        List<JsonObject> list = bestSelling(req.shop, p -> Json.num(p, "id") != id && like.test(p));
        return Reply.ok(Json.obj("standard_products", req.shop.standardProducts(list)));
    }

    /** RecentlyViewSPUData: the signed-in customer's viewed products, latest first, by offset; how many are left. */
    private static Reply recentlyViewed(Request req) {
        Shop.Customer c = req.customer();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : req.shop.recentlyViewed.getOrDefault(c.id, List.of())) {
            Map<String, Object> p = req.shop.standardProduct(req.shop.products.get(id));
            p.put("viewed_product", Json.obj("id", id, "date", LocalDate.now().toString()));
            out.add(p);
        }
        int offset = Math.min(out.size(), req.queryInt("offset", 0)), to = Math.min(out.size(), offset + req.queryInt("per_page", 20));
        return Reply.raw(Json.obj("success", "true", "data", out.subList(offset, to),
                "meta", Json.obj("pagination", Json.obj("total", out.size(), "left", out.size() - to))));
    }

    /** The "recommended for you" list the app pages through (and filters) by URL: most viewed first. */
    private static Reply recommendList(Request req) {
        Shop shop = req.shop;
        List<String> brandIds = req.queryAll("brand");
        List<JsonObject> all = new ArrayList<>(shop.products.values());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all) {
            if (brandIds.isEmpty() || brandIds.contains(String.valueOf(Json.num(p, "brand_id")))) list.add(p);
        }
        if ("1".equals(req.query("output_filter_data"))) return Reply.ok(CatalogEndpoints.filters(shop, all, list.size()));
        CatalogEndpoints.sort(shop, list, req.query("sort_by") == null ? "pageviews" : req.query("sort_by"));
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 20),
                page -> Json.obj("standard_products", shop.standardProducts(page)));
    }

    // ---- reviews

    private static List<Map<String, Object>> reviewsJson(Request req, JsonObject p, List<JsonObject> reviews) {
        Shop.Customer me = req.optionalCustomer();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : reviews) {
            int id = Json.num(r, "id");
            HashSet<Integer> thanked = req.shop.helpfulVotes.getOrDefault(id, new HashSet<>());
            List<Object> images = new ArrayList<>();
            for (String name : Json.strs(r, "images")) images.add(req.shop.image(name));
            boolean anonym = r.has("is_anonym") && r.get("is_anonym").getAsBoolean();
            String img = Json.str(Json.list(p, "skus").get(0), "image");
            out.add(Json.obj("id", id, "name", anonym ? "Anonymous" : Json.str(r, "name"), "stars", Json.num(r, "stars"),
                    "comment", Json.str(r, "content") == null ? Json.str(r, "title") : Json.str(r, "content"),
                    "created_at", Json.str(r, "created_at"),
                    "customer_id", r.has("customer_id") ? Json.num(r, "customer_id") : null,
                    "customer_verified", r.has("customer_id"), "approved", true, "is_anonym", anonym,
                    "images", images, "prime_img", images.isEmpty() ? null : req.shop.imageUrl(Json.strs(r, "images").get(0)),
                    "standard_product_id", Json.num(p, "id"), "thanked_count", thanked.size(),
                    "thanks", me != null && thanked.contains(me.id),
                    "product", Json.obj("id", Json.num(p, "id"), "name", Json.str(p, "name"), "images", req.shop.image(img))));
        }
        return out;
    }

    /**
     * A product's reviews filtered by stars ("1".."5", or "with_images") and sorted by review_s. The review
     * screens send a star level chosen in their header as review_s (the list's sort order, kept while paging).
     */
    private static Reply reviews(Request req) {
        JsonObject p = product(req, "id");
        String sortBy = req.query("review_s");
        String stars = req.query("stars") != null || "most_helpful".equals(sortBy) ? req.query("stars") : sortBy;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : Json.list(p, "reviews")) {
            if (stars == null || stars.isEmpty() || stars.equals(String.valueOf(Json.num(r, "stars")))
                    || stars.equals("with_images") && !Json.strs(r, "images").isEmpty()) list.add(r);
        }
        Shop shop = req.shop;
        Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject r) -> Json.num(r, "id")).reversed();
        if ("most_helpful".equals(sortBy)) {
            list.sort(Comparator.comparingInt((JsonObject r) -> shop.helpfulVotes.getOrDefault(Json.num(r, "id"),
                    new HashSet<>()).size()).reversed().thenComparing(newest));
        } else {
            list.sort(newest);
        }
        return Reply.page(list, req.queryInt("page", 1), req.queryInt("per_page", 10), page -> reviewsJson(req, p, page));
    }

    /** ReviewSummaryInfo: the average rating, the count and how many customers gave each star level. */
    private static Reply reviewSummary(Request req) {
        JsonObject p = product(req, "spuId");
        List<JsonObject> reviews = Json.list(p, "reviews");
        List<Object> levels = new ArrayList<>();
        for (int level = 5; level >= 1; level--) {
            int n = 0;
            for (JsonObject r : reviews) if (Json.num(r, "stars") == level) n++;
            levels.add(Json.obj("level", level, "customer_amount", n));
        }
        return Reply.ok(Json.obj("rating", String.valueOf(req.shop.avgStars(p)), "ratings_count", reviews.size(),
                "review_stars", levels));
    }

    /** AllReviewImagesInfo: one attachment per image of the product's reviews, newest review first. */
    private static Reply reviewImages(Request req) {
        JsonObject p = product(req, "spuId");
        Shop.Customer me = req.optionalCustomer();
        List<Map<String, Object>> all = new ArrayList<>();
        List<JsonObject> reviews = Json.list(p, "reviews");
        for (int i = reviews.size() - 1; i >= 0; i--) {
            JsonObject r = reviews.get(i);
            int id = Json.num(r, "id");
            HashSet<Integer> thanked = req.shop.helpfulVotes.getOrDefault(id, new HashSet<>());
            List<String> names = Json.strs(r, "images");
            for (int j = 0; j < names.size(); j++) {
                all.add(Json.obj("attachment_id", id + "-" + j, "review_id", String.valueOf(id),
                        "comment", Json.str(r, "content"), "likes", thanked.size(), "is_liked", me != null && thanked.contains(me.id),
                        "rating", Json.num(r, "stars"), "customer_name", Json.str(r, "name"), "image", req.shop.image(names.get(j))));
            }
        }
        return Reply.page(all, req.queryInt("page", 1), req.queryInt("per_page", 20), page -> Json.obj("attachments", page));
    }

    private static JsonObject review(Shop shop, int id, int[] productId) {
        for (JsonObject p : shop.products.values()) {
            for (JsonObject r : Json.list(p, "reviews")) {
                if (Json.num(r, "id") == id) {
                    productId[0] = Json.num(p, "id");
                    return r;
                }
            }
        }
        throw Reply.error(404, "Review not found");
    }

    /** Marks the review helpful for the signed-in customer, or takes the mark back (Thanks). */
    private static Reply toggleHelpful(Request req) {
        Shop.Customer c = req.customer();
        int id = req.pathInt("review_id");
        review(req.shop, id, new int[1]);
        HashSet<Integer> votes = req.shop.helpfulVotes.computeIfAbsent(id, k -> new HashSet<>());
        boolean thanks = votes.add(c.id);
        if (!thanks) votes.remove(c.id);
        return Reply.raw(Json.obj("status", "ok", "messages", thanks ? "Thanks for your feedback" : "Feedback removed",
                "thanks", thanks, "thanked", thanks ? 1 : 0, "thanked_count", votes.size()));
    }

    /** ReviewData: one customer's reviews (the signed-in one when customer_id is left out), or one review. */
    private static Reply customerReviews(Request req) {
        String customerId = req.query("customer_id");
        String reviewId = req.query("review_id");
        Shop.Customer c = customerId == null ? req.customer() : req.shop.customers.get(req.queryInt("customer_id", 0));
        if (c == null && reviewId == null) throw Reply.error(404, "Customer not found");
        List<Map<String, Object>> out = new ArrayList<>();
        int thankedCount = 0;
        for (JsonObject p : req.shop.products.values()) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : Json.list(p, "reviews")) {
                boolean match = reviewId != null ? reviewId.equals(String.valueOf(Json.num(r, "id")))
                        : r.has("customer_id") && Json.num(r, "customer_id") == c.id;
                if (match) mine.add(r);
            }
            for (Map<String, Object> r : reviewsJson(req, p, mine)) {
                thankedCount += (Integer) r.get("thanked_count");
                out.add(r);
            }
        }
        out.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("id")).reversed());
        int per = 10;
        int page = req.queryInt("page", 1);
        List<Map<String, Object>> slice = out.subList(Math.min(out.size(), (page - 1) * per), Math.min(out.size(), page * per));
        return Reply.ok(Json.obj("customer", c == null ? null : c.toJson(), "reviews", slice, "thanked_count", thankedCount));
    }

    /** PendingReviewItemListResponse: the customer's purchased items not yet reviewed. */
    private static Reply pendingReviewItems(Request req) {
        Shop.Customer c = req.customer();
        List<Map<String, Object>> items = new ArrayList<>();
        List<Integer> bought = req.shop.purchasedSkus.getOrDefault(c.id, List.of());
        for (int i = 0; i < bought.size(); i++) {
            int skuId = bought.get(i);
            JsonObject p = productOfSku(req.shop, skuId);
            if (reviewOf(p, c) != null) continue;
            JsonObject sku = sku(p, skuId);
            JsonObject brand = req.shop.brands.get(Json.num(p, "brand_id"));
            items.add(Json.obj("id", skuId, "product_id", skuId, "standard_product_id", Json.num(p, "id"),
                    "name", Json.str(p, "name"), "brand", brand == null ? null : Json.str(brand, "name"),
                    "product_image_url", req.shop.imageUrl(Json.str(sku, "image")), "isReview", false,
                    "unit_price", Json.dbl(sku, "selling_price"), "quantity", 1));
        }
        return Reply.page(items, req.queryInt("page", 1), req.queryInt("per_page", 10), page -> Json.obj("order_items", page));
    }

    private static JsonObject reviewOf(JsonObject p, Shop.Customer c) {
        for (JsonObject r : Json.list(p, "reviews")) {
            if (r.has("customer_id") && Json.num(r, "customer_id") == c.id) return r;
        }
        return null;
    }

    /**
     * Writes the signed-in customer's review of a product they bought (path id: the product's SKU or
     * standard product id): stars 1 to 5, at most one review a product. Answers ReviewResult unwrapped.
     */
    private static Reply writeReview(Request req) {
        Shop.Customer c = req.customer();
        int id = req.pathInt("id");
        JsonObject p = req.shop.products.containsKey(id) ? req.shop.products.get(id) : productOfSku(req.shop, id);
        JsonElement e = req.body.get("review");
        if (e == null || !e.isJsonObject()) throw Reply.invalid("Review can't be blank");
        JsonObject in = e.getAsJsonObject();
        boolean bought = false;
        for (Integer skuId : req.shop.purchasedSkus.getOrDefault(c.id, List.of())) {
            if (sku(p, skuId) != null) bought = true;
        }
        if (!bought) return Reply.raw(Json.obj("success", false, "message", "You can only review products you bought"));
        if (reviewOf(p, c) != null) return Reply.raw(Json.obj("success", false, "message", "You have already reviewed this product"));
        int stars;
        try {
            stars = Integer.parseInt(Json.str(in, "stars"));
        } catch (NumberFormatException | NullPointerException x) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) return Reply.raw(Json.obj("success", false, "message", "Please rate the product"));
        JsonObject r = new JsonObject();
        r.addProperty("id", req.shop.nextId());
        r.addProperty("name", c.firstName == null || c.firstName.isEmpty() ? "Customer" : c.firstName);
        r.addProperty("stars", stars);
        r.addProperty("content", Json.str(in, "comment"));
        r.addProperty("customer_id", c.id);
        r.addProperty("is_anonym", in.has("is_anonym") && in.get("is_anonym").getAsBoolean());
        r.addProperty("created_at", Json.time(java.time.OffsetDateTime.now()));
        JsonArray images = new JsonArray();
        for (String url : Json.strs(in, "attachments_attributes")) images.add(url.replaceAll(".*/|\\.png$", ""));
        r.add("images", images);
        if (!p.has("reviews")) p.add("reviews", new JsonArray());
        p.getAsJsonArray("reviews").add(r);
        return Reply.raw(Json.obj("success", true, "message", "Thank you for your review"));
    }

    // ---- wish list

    private static List<Integer> wishedSkus(Shop shop, Shop.Customer c) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject w : shop.wishLists.getOrDefault(c.id, List.of())) ids.add(Json.num(w, "sku_id"));
        return ids;
    }

    private static int bodyInt(Request req, String name, String label) {
        try {
            return Integer.parseInt(req.required(name, label));
        } catch (NumberFormatException e) {
            throw Reply.invalid(label + " is invalid");
        }
    }

    /** Adds the SKU (product_id) to the customer's wish list once. */
    private static Reply addWish(Request req) {
        Shop.Customer c = req.customer();
        int skuId = bodyInt(req, "product_id", "Product");
        productOfSku(req.shop, skuId);
        List<JsonObject> list = req.shop.wishLists.computeIfAbsent(c.id, k -> new ArrayList<>());
        if (!wishedSkus(req.shop, c).contains(skuId)) {
            JsonObject w = new JsonObject();
            w.addProperty("id", req.shop.nextId());
            w.addProperty("sku_id", skuId);
            w.addProperty("date", LocalDate.now().toString());
            list.add(0, w);
        }
        return Reply.message("Added to your wish list");
    }

    /** Which of the given SKU ids (product_ids) are on the customer's wish list. */
    private static Reply checkWishes(Request req) {
        Shop.Customer c = req.customer();
        List<Integer> wished = wishedSkus(req.shop, c);
        List<Integer> out = new ArrayList<>();
        JsonElement ids = req.body.get("product_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) if (wished.contains(id.getAsInt())) out.add(id.getAsInt());
        }
        return Reply.ok(out);
    }

    /** Removes a wish by its id, or by the SKU id (product_id). */
    private static Reply removeWish(Request req) {
        Shop.Customer c = req.customer();
        boolean byId = req.str("id") != null;
        int key = byId ? bodyInt(req, "id", "Wish") : bodyInt(req, "product_id", "Product");
        List<JsonObject> list = req.shop.wishLists.getOrDefault(c.id, new ArrayList<>());
        if (!list.removeIf(w -> Json.num(w, byId ? "id" : "sku_id") == key)) throw Reply.invalid("It is not on your wish list");
        return Reply.message("Removed from your wish list");
    }

    /**
     * MyFavoriteItemInfo list, newest first, from the item offset the app sends (the wishes it already
     * holds); each lists its product with the wished SKU as the master.
     */
    private static Reply wishes(Request req) {
        Shop.Customer c = req.customer();
        List<JsonObject> list = req.shop.wishLists.getOrDefault(c.id, List.of());
        int offset = Math.min(list.size(), Math.max(0, req.queryInt("offset", 0)));
        List<JsonObject> page = list.subList(offset, Math.min(list.size(), offset + req.queryInt("per_page", 20)));
        List<Object> out = new ArrayList<>();
        for (JsonObject w : page) {
            int skuId = Json.num(w, "sku_id");
            Map<String, Object> item = req.shop.standardProduct(productOfSku(req.shop, skuId));
            for (Object o : (List<?>) item.get("products")) {
                @SuppressWarnings("unchecked") Map<String, Object> sku = (Map<String, Object>) o;
                sku.put("is_master", sku.get("id").equals(skuId));
            }
            item.put("wish_product", Json.obj("id", Json.num(w, "id"), "date", Json.str(w, "date")));
            out.add(item);
        }
        return Reply.raw(Json.obj("success", "true", "data", out, "meta", Json.obj("pagination",
                Json.obj("total", list.size(), "left", list.size() - offset - page.size()))));
    }
}
