/*
 * Part of the shop server's stand-in (see StubServer): each signed-in customer's cart (app/api2/CartApi:
 * cart, add_to_cart, items, remove out-of-stock items, apply/remove coupon, process_zip, similar),
 * the coupons that fit it (CouponApi cart/coupons) and the order its checkout button places (OrderApi placeOrder). Lines hold SKU ids from the catalog; totals,
 * stock, free shipping, coupon discount and tax are worked out from the catalog on every answer.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartEndpoints {
    /** Orders from this subtotal (after the coupon) ship free; below it shipping costs SHIPPING. */
    static final BigDecimal FREE_SHIPPING = new BigDecimal("49.00");
    static final BigDecimal SHIPPING = new BigDecimal("9.99");
    static final BigDecimal TAX_RATE = new BigDecimal("0.13");

    /** One customer's cart. */
    static final class Cart {
        /** SKU id to its line. */
        final Map<Integer, Line> lines = new LinkedHashMap<>();
        String couponHashId;
        String zip;
    }

    static final class Line {
        final int id;
        final int skuId;
        int quantity;

        Line(int id, int skuId, int quantity) {
            this.id = id;
            this.skuId = skuId;
            this.quantity = quantity;
        }
    }

    /** Customer id to cart. */
    private final Map<Integer, Cart> carts = new HashMap<>();

    private CartEndpoints() {
    }

    static void register(StubServer s) {
        CartEndpoints e = new CartEndpoints();
        // A paid order takes its lines out of the customer's cart.
        OrderEndpoints.ON_PAID.add(o -> { Cart c = e.carts.get(o.customerId); if (c != null) c.lines.keySet().removeAll(o.lines.keySet()); });
        s.route("GET", "v8.2/cart", req -> Reply.ok(e.cartInfo(req)));
        s.route("POST", "v8.2/cart/add_to_cart", e::addToCart);
        s.route("POST", "v8.2/cart/items", e::updateQuantity);
        s.route("DELETE", "v8.2/cart/items", e::removeItem);
        s.route("PUT", "v8.2/cart/remove_out_of_stock_cart_items", e::removeOutOfStock);
        s.route("POST", "v8.2/cart/apply_coupon", e::applyCoupon);
        s.route("POST", "v8.2/cart/remove_coupon", e::removeCoupon);
        s.route("PUT", "v8.2/cart/process_zip", e::processZip);
        s.route("GET", "v7.0/cart/similar", CartEndpoints::similar);
        s.route("GET", "v7.0/cart/coupons", e::cartCoupons);
        s.route("POST", "v3.0/orders", e::placeOrder);
    }

    private Cart cart(Request req) {
        return carts.computeIfAbsent(req.customer().id, id -> new Cart());
    }

    /** The product holding the SKU, or null. */
    static JsonObject productOf(Shop shop, int skuId) {
        for (JsonObject p : shop.products.values()) {
            for (JsonObject sku : Json.list(p, "skus")) if (Json.num(sku, "id") == skuId) return p;
        }
        return null;
    }

    static JsonObject sku(JsonObject product, int skuId) {
        for (JsonObject sku : Json.list(product, "skus")) if (Json.num(sku, "id") == skuId) return sku;
        return null;
    }

    /** A body field read as a number (the app sends them as strings), or an "errors" answer. */
    private static int number(JsonObject body, String name, String label) {
        JsonElement e = body == null ? null : body.get(name);
        try {
            return Integer.parseInt(e.getAsString().trim());
        } catch (RuntimeException ex) {
            throw Reply.invalid(label + " is invalid");
        }
    }

    // ---- lines

    /** Adds quantity of the SKU product_id, as far as its stock goes. */
    private Reply addToCart(Request req) {
        Cart cart = cart(req);
        int skuId = number(req.body, "product_id", "Product");
        int quantity = number(req.body, "quantity", "Quantity");
        if (productOf(req.shop, skuId) == null) return Reply.invalid("Product not found");
        if (quantity < 1) return Reply.invalid("Quantity must be at least 1");
        Line line = cart.lines.get(skuId);
        int total = quantity + (line == null ? 0 : line.quantity);
        checkStock(req.shop, skuId, total);
        if (line == null) cart.lines.put(skuId, new Line(req.shop.nextId(), skuId, total));
        else line.quantity = total;
        return Reply.ok(cartInfo(req));
    }

    /** Sets the quantity of the cart's line of SKU cart_item.product_id. */
    private Reply updateQuantity(Request req) {
        Cart cart = cart(req);
        JsonElement item = req.body.get("cart_item");
        JsonObject fields = item != null && item.isJsonObject() ? item.getAsJsonObject() : null;
        Line line = cart.lines.get(number(fields, "product_id", "Product"));
        int quantity = number(fields, "quantity", "Quantity");
        if (line == null) return Reply.invalid("This product is not in your cart");
        if (quantity < 1) return Reply.invalid("Quantity must be at least 1");
        checkStock(req.shop, line.skuId, quantity);
        line.quantity = quantity;
        return Reply.ok(cartInfo(req));
    }

    private static void checkStock(Shop shop, int skuId, int quantity) {
        int left = shop.stock.getOrDefault(skuId, 0);
        if (left <= 0) throw Reply.invalid("This product is out of stock");
        if (quantity > left) throw Reply.invalid("Only " + left + " left in stock");
    }

    /** Removes the line whose id is cart_item_id. */
    private Reply removeItem(Request req) {
        Cart cart = cart(req);
        String id = req.required("cart_item_id", "Cart item");
        if (!cart.lines.values().removeIf(l -> String.valueOf(l.id).equals(id))) {
            return Reply.invalid("Cart item not found");
        }
        return Reply.ok(cartInfo(req));
    }

    private Reply removeOutOfStock(Request req) {
        cart(req).lines.values().removeIf(l -> req.shop.stock.getOrDefault(l.skuId, 0) < l.quantity);
        return Reply.ok(cartInfo(req));
    }

    // ---- coupons

    /** The store coupon whose hash id (also its code) is code, or null. */
    static JsonObject coupon(Shop shop, String code) {
        for (JsonObject st : shop.stores.values()) {
            for (JsonObject c : Json.list(st, "coupons")) {
                if (Json.str(c, "hash_id").equalsIgnoreCase(code)) return c;
            }
        }
        return null;
    }

    /** Why the coupon can't be used on a cart of this subtotal, or null when it can. */
    static String cannotUse(JsonObject coupon, BigDecimal subTotal) {
        if (subTotal.signum() == 0) return "Your cart is empty";
        BigDecimal min = new BigDecimal(Json.str(coupon, "min_total"));
        if (subTotal.compareTo(min) < 0) {
            return "Spend $" + min.subtract(subTotal).setScale(2, RoundingMode.HALF_UP) + " more to use this coupon";
        }
        return null;
    }

    /** The coupon's discount on the subtotal: Percent of it, or a fixed amount at most the subtotal. */
    static BigDecimal discount(JsonObject coupon, BigDecimal subTotal) {
        BigDecimal value = new BigDecimal(Json.str(coupon, "value"));
        BigDecimal off = "Percent".equals(Json.str(coupon, "type"))
                ? subTotal.multiply(value).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) : value;
        return off.min(subTotal).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Applies the coupon named by code "coupon" or "hash_id" when the cart meets its minimum. A refusal
     * comes as "errors" and, where the coupon screens read it, as meta.message.
     */
    private Reply applyCoupon(Request req) {
        Cart cart = cart(req);
        String code = req.str("coupon") != null ? req.str("coupon") : req.required("hash_id", "Coupon code");
        JsonObject coupon = coupon(req.shop, code);
        String reason = coupon == null ? "Coupon code " + code + " is invalid" : cannotUse(coupon, subTotal(req.shop, cart));
        if (reason != null) return Reply.raw(Json.obj("errors", reason, "meta", Json.obj("message", reason)));
        cart.couponHashId = Json.str(coupon, "hash_id");
        return Reply.ok(cartInfo(req));
    }

    private Reply removeCoupon(Request req) {
        cart(req).couponHashId = null;
        return Reply.ok(cartInfo(req));
    }

    /** CartSelectCouponInfo: the shop's coupons split by whether this cart can use them. */
    private Reply cartCoupons(Request req) {
        Cart cart = cart(req);
        BigDecimal subTotal = subTotal(req.shop, cart);
        List<Object> valid = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        for (JsonObject st : req.shop.stores.values()) {
            for (JsonObject c : Json.list(st, "coupons")) {
                String reason = cannotUse(c, subTotal);
                (reason == null ? valid : invalid).add(couponInfo(c, reason));
            }
        }
        return Reply.ok(Json.obj("valid_coupons", valid, "invalid_coupons", invalid));
    }

    static Map<String, Object> couponInfo(JsonObject c, String reason) {
        String hashId = Json.str(c, "hash_id");
        return Json.obj("id", hashId.hashCode() & 0xffff, "hash_id", hashId, "coupon_code", hashId,
                "notice", Json.str(c, "name"), "valid_until", Json.str(c, "valid_until"),
                "description", Json.dbl(c, "min_total") > 0 ? "On orders over $" + Json.str(c, "min_total") : null,
                "discount", Json.obj("type", Json.str(c, "type"), "value", Json.str(c, "value")),
                "cannot_use_reason", reason == null ? null : List.of(reason));
    }

    // ---- shipping

    /** Takes a Canadian postal code (country CA or none) or a US zip (US) for the estimate. */
    private Reply processZip(Request req) {
        Cart cart = cart(req);
        String zip = req.required("zip", "Zip code").toUpperCase().replace(" ", "");
        // The app sends the country's name ("Canada", "United States").
        boolean us = "US".equalsIgnoreCase(req.str("country")) || "United States".equalsIgnoreCase(req.str("country"));
        if (!zip.matches(us ? "\\d{5}" : "[A-Z]\\d[A-Z]\\d[A-Z]\\d")) {
            return Reply.invalid("Please enter a valid " + (us ? "zip" : "postal") + " code");
        }
        cart.zip = us ? zip : zip.substring(0, 3) + " " + zip.substring(3);
        return Reply.ok(cartInfo(req));
    }

    // ---- checkout

    /** The checkout button: an unpaid order of the cart's in-stock lines and its coupon (cart_id is the customer's id). */
    private Reply placeOrder(Request req) {
        Shop.Customer customer = req.customer();
        Cart cart = cart(req);
        if (!String.valueOf(customer.id).equals(req.required("cart_id", "Cart"))) return Reply.invalid("Cart not found");
        OrderEndpoints.Order order = null;
        for (Line l : cart.lines.values()) {
            if (req.shop.stock.getOrDefault(l.skuId, 0) < l.quantity) continue;
            if (order == null) order = OrderEndpoints.newOrder(req.shop, customer, l.skuId, l.quantity);
            else order.lines.put(l.skuId, l.quantity);
        }
        if (order == null) return Reply.invalid("Your cart is empty");
        order.couponHashId = cart.couponHashId;
        return Reply.ok(OrderEndpoints.json(req.shop, order));
    }

    // ---- similar products

    /** The other products of the SKU's category, best sellers first. */
    private static Reply similar(Request req) {
        JsonObject product = productOf(req.shop, req.queryInt("sku_id", 0));
        if (product == null) return Reply.invalid("Product not found");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : req.shop.products.values()) {
            if (p != product && Json.num(p, "category_id") == Json.num(product, "category_id")) list.add(p);
        }
        CatalogEndpoints.sort(req.shop, list, "default");
        return Reply.ok(Json.obj("standard_products", req.shop.standardProducts(list)));
    }

    // ---- the cart answer

    private static BigDecimal money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
    }

    /** The HST on what is taxed (the goods after discount plus shipping), as the cart and the order charge it. */
    static BigDecimal tax(BigDecimal taxed) {
        return taxed.multiply(TAX_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    /** Sum of the in-stock lines. */
    static BigDecimal subTotal(Shop shop, Cart cart) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : cart.lines.values()) {
            if (shop.stock.getOrDefault(l.skuId, 0) < l.quantity) continue;
            JsonObject sku = sku(productOf(shop, l.skuId), l.skuId);
            sum = sum.add(money(Json.dbl(sku, "selling_price")).multiply(BigDecimal.valueOf(l.quantity)));
        }
        return sum;
    }

    /** The postal code the cart's shipping is for: the one entered for the estimate, else the default address's. */
    private static String zip(Cart cart, Shop.Customer customer) {
        if (cart.zip != null) return cart.zip;
        for (JsonObject a : AddressEndpoints.addressesOf(customer)) if ("true".equals(Json.str(a, "default"))) return Json.str(a, "zip");
        return null;
    }

    /** CartInfo: lines grouped "normal" and "out_of_stock" (stock below the quantity), totals, free shipping, coupon, tax. */
    Map<String, Object> cartInfo(Request req) {
        Shop shop = req.shop;
        Shop.Customer customer = req.customer();
        Cart cart = cart(req);
        List<Object> normal = new ArrayList<>();
        List<Object> outOfStock = new ArrayList<>();
        for (Line l : cart.lines.values()) {
            JsonObject p = productOf(shop, l.skuId);
            JsonObject sku = sku(p, l.skuId);
            int left = shop.stock.getOrDefault(l.skuId, 0);
            String variant = Json.str(sku, "variant");
            BigDecimal price = money(Json.dbl(sku, "selling_price"));
            (left < l.quantity ? outOfStock : normal).add(Json.obj("id", l.id, "product_id", l.skuId,
                    "standard_product_id", Json.num(p, "id"), "quantity", l.quantity, "quantity_limited", left,
                    "name", variant == null ? Json.str(p, "name") : Json.str(p, "name") + " - " + variant,
                    "product_image_url", shop.imageUrl(Json.str(sku, "image")), "price", price,
                    "price_with_ehf", price, "former_price", money(Json.dbl(sku, "list_price")),
                    "discount", money(Json.dbl(sku, "list_price") - Json.dbl(sku, "selling_price"))));
        }
        List<Object> groups = new ArrayList<>();
        if (!normal.isEmpty()) groups.add(Json.obj("type", "normal", "items", normal));
        if (!outOfStock.isEmpty()) {
            groups.add(Json.obj("type", "out_of_stock", "message", "Out of stock", "items", outOfStock));
        }

        BigDecimal subTotal = subTotal(shop, cart);
        JsonObject coupon = cart.couponHashId == null ? null : coupon(shop, cart.couponHashId);
        String couponNotice = coupon == null ? null : cannotUse(coupon, subTotal);
        BigDecimal off = coupon == null || couponNotice != null ? BigDecimal.ZERO.setScale(2) : discount(coupon, subTotal);
        BigDecimal afterDiscount = subTotal.subtract(off);
        BigDecimal away = FREE_SHIPPING.subtract(afterDiscount).max(BigDecimal.ZERO);
        boolean free = subTotal.signum() > 0 && away.signum() == 0;
        BigDecimal shipping = subTotal.signum() == 0 || free ? BigDecimal.ZERO.setScale(2) : SHIPPING;
        BigDecimal tax = tax(afterDiscount.add(shipping));
        // The cart shows the module's amounts as sent.
        String total = "$" + afterDiscount.add(shipping).add(tax).toPlainString();
        Map<String, Object> module = Json.obj("name", "Standard shipping", "shipping_cost", "$" + shipping,
                "is_free_shipping", free, "tax_1", "$" + tax, "tax_name_1", "HST", "total", total,
                "total_after_exchange", total);

        return Json.obj("customer_id", customer.id, "cart_items", groups, "sub_total", subTotal,
                "before_tax_discount", off, "sub_total_after_discount", afterDiscount, "current_zip", zip(cart, customer),
                "coupon", coupon == null ? null : couponInfo(coupon, couponNotice), "coupon_notice", couponNotice,
                "free_shipping_value", FREE_SHIPPING, "away_from_free_shipping_value", away,
                "need_shop_more_for_free_shipping", subTotal.signum() > 0 && !free,
                "free_shipping_tip", subTotal.signum() == 0 ? null : free ? "You get free shipping"
                        : "Add $" + away + " more for free shipping",
                "available_shipping_modules_detail", List.of(module));
    }
}
