/*
 * Part of the shop server's stand-in (see StubServer): checkout of an order (app/api2/OrderApi: the
 * order, its update with payment module / card profile / store credit / shipping module / addresses,
 * its shipping modules, available payment modules, and the payments by store credit, saved card
 * profile (the security code asked first), credit card, PayPal web (the stand-in page paypal.html;
 * the order's status check after_paypal captures the payment) and Google Pay's app_pay), the card
 * check of a card typed at checkout (verify_card, with its captcha switch off) and the
 * products recommended after an order (SearchApi recommend_products). Store credit is
 * the shop's own and is paid from the customer's balance. The card charge, PayPal and Google Pay are
 * billing services: their gateway stand-in answers unpaid unless a test's own call sets it
 * (cardGatewayPays, paypalPays). An order takes its cart's coupon and is discounted, shipped and taxed
 * as the cart is (CartEndpoints.discount, FREE_SHIPPING, tax). A paid order
 * keeps the store credit it took and lets its customer review the SKUs it holds (Shop.purchasedSkus).
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderEndpoints {
    /** Payment modules: 1 PayPal, 2 credit card, 6 store credit, 39 Google Pay. */
    static final int PAYPAL = 1, CARD = 2, STORE_CREDIT = 6, GOOGLE_PAY = 39;

    /** What else a paid order changes on the server (the cart's paid lines go: CartEndpoints). */
    static final List<java.util.function.Consumer<Order>> ON_PAID = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The card gateway's answer: unpaid unless a test sets it. */
    public static volatile boolean cardGatewayPays = false;
    /** PayPal's answer on capturing an approved payment: unpaid unless a test sets it. */
    public static volatile boolean paypalPays = false;
    static final String PAYPAL_DECLINED = "PayPal has not approved this payment";

    /** An order of one customer. */
    public static final class Order {
        public final int id;
        public final int customerId;
        /** SKU id to quantity. */
        public final Map<Integer, Integer> lines = new LinkedHashMap<>();
        public Integer paymentModuleId;
        public Integer shippingModuleId;
        /** The customer's saved card (AddressEndpoints' profiles) the order pays with. */
        public Integer profileId;
        public boolean useCredit;
        /** The cart's coupon when the order was placed (CartEndpoints.placeOrder). */
        public String couponHashId;
        public boolean paid;
        /** The store credit the payment took from the balance (null until paid). */
        public BigDecimal paidCredit;
        public JsonObject shippingAddress;
        public JsonObject billingAddress;

        Order(int id, int customerId) {
            this.id = id;
            this.customerId = customerId;
        }
    }

    private OrderEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v1/orders/{orderId}", OrderEndpoints::orderInfo);
        s.route("PUT", "v6.0/orders/{orderId}", OrderEndpoints::update);
        s.route("GET", "v3.10/orders/{orderId}/shipping_modules", req -> Reply.ok(Json.obj("shipping_modules", shippingModules(req.shop, order(req)))));
        s.route("PUT", "v3.0/orders/{orderId}/payment/profile", OrderEndpoints::payByProfile);
        s.route("GET", "v3.8/search/recommend_products", OrderEndpoints::recommendations);
        s.route("PUT", "v7.11/orders/{orderId}/verify_card", OrderEndpoints::verifyCard);
        s.route("GET", "v6.0/rucaptcha_switchs", req -> Reply.ok(Json.obj("profile", false, "checkout", false, "login", false)));
        s.route("GET", "v7.12/orders/available_payment_modules", req -> Reply.ok(List.of(Json.obj("id", PAYPAL, "name", "PayPal"),
                Json.obj("id", CARD, "name", "Credit card"), Json.obj("id", STORE_CREDIT, "name", "Store credit"),
                Json.obj("id", GOOGLE_PAY, "name", "Google Pay"))));
        s.route("PUT", "v3.0/orders/{orderId}/payment/store_credit", OrderEndpoints::payByStoreCredit);
        s.route("PUT", "v6.0/orders/{orderId}/payment/credit_card", req -> payByGateway(req, cardGatewayPays, "Your card was declined"));
        s.route("PUT", "v3.9/orders/{orderId}/payment/paypal_web", OrderEndpoints::paypalWeb);
        s.route("PUT", "v3.0/orders/{orderId}/payment/paypal_capture", req -> payByGateway(req, paypalPays, PAYPAL_DECLINED));
        byte[] paypalPage = page("paypal.html");
        s.route("GET", "paypal/checkout", req -> Reply.html(paypalPage));
        s.route("PUT", "v7.12/orders/{orderId}/payment/app_pay", OrderEndpoints::appPay);
    }

    /** A new unpaid order of the customer for quantity of the SKU (what checkout starts from). */
    public static Order newOrder(Shop shop, Shop.Customer c, int skuId, int quantity) {
        synchronized (shop) {
            Order o = new Order(shop.nextId(), c.id);
            o.lines.put(skuId, quantity);
            shop.orders.put(o.id, o);
            return o;
        }
    }

    private static Order order(Request req) {
        Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        return o;
    }

    /** Standard (free from CartEndpoints.FREE_SHIPPING after the coupon) and express delivery. */
    static List<Map<String, Object>> shippingModules(Shop shop, Order o) {
        BigDecimal standard = afterDiscount(shop, o).compareTo(CartEndpoints.FREE_SHIPPING) >= 0 ? BigDecimal.ZERO : CartEndpoints.SHIPPING;
        return List.of(
                Json.obj("id", 1, "name", "Standard", "eta", "3-5 business days", "price", standard),
                Json.obj("id", 2, "name", "Express", "eta", "1-2 business days", "price", new BigDecimal("19.99")));
    }

    /** The order's chosen shipping module, null until one is chosen. */
    static Map<String, Object> shippingModule(Shop shop, Order o) {
        for (Map<String, Object> m : shippingModules(shop, o)) {
            if (m.get("id").equals(o.shippingModuleId)) return m;
        }
        return null;
    }

    static BigDecimal shippingCost(Shop shop, Order o) {
        Map<String, Object> m = shippingModule(shop, o);
        return m == null ? BigDecimal.ZERO : (BigDecimal) m.get("price");
    }

    /** The coupon's discount by the cart's rule: none when the order's goods don't meet its minimum. */
    static BigDecimal couponDiscount(Shop shop, Order o) {
        JsonObject coupon = o.couponHashId == null ? null : CartEndpoints.coupon(shop, o.couponHashId);
        BigDecimal subTotal = subTotal(shop, o);
        return coupon == null || CartEndpoints.cannotUse(coupon, subTotal) != null
                ? BigDecimal.ZERO.setScale(2) : CartEndpoints.discount(coupon, subTotal);
    }

    static BigDecimal afterDiscount(Shop shop, Order o) {
        return subTotal(shop, o).subtract(couponDiscount(shop, o));
    }

    static BigDecimal tax(Shop shop, Order o) {
        return CartEndpoints.tax(afterDiscount(shop, o).add(shippingCost(shop, o)));
    }

    static BigDecimal total(Shop shop, Order o) {
        return afterDiscount(shop, o).add(shippingCost(shop, o)).add(tax(shop, o));
    }

    private static JsonObject profile(Shop shop, Order o) {
        if (o.profileId == null) return null;
        for (JsonObject card : AddressEndpoints.cardsOf(shop.customers.get(o.customerId))) {
            if (Json.num(card, "id") == o.profileId) return card;
        }
        return null;
    }

    /** A card order's billing address is its card's (the saved card's, else the one typed or sent); else the shipping address. */
    private static JsonObject billingAddress(Shop shop, Order o) {
        JsonObject card = profile(shop, o);
        JsonObject billing = card != null && card.has("billing_address") ? card.getAsJsonObject("billing_address") : o.billingAddress;
        return Integer.valueOf(CARD).equals(o.paymentModuleId) && billing != null ? billing : o.shippingAddress;
    }

    static BigDecimal subTotal(Shop shop, Order o) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map.Entry<Integer, Integer> l : o.lines.entrySet()) {
            JsonObject sku = CartEndpoints.sku(CartEndpoints.productOf(shop, l.getKey()), l.getKey());
            sum = sum.add(BigDecimal.valueOf(Json.dbl(sku, "selling_price")).setScale(2, java.math.RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(l.getValue())));
        }
        return sum;
    }

    /** The store credit the order uses: what it took when paid, else the balance up to the total when chosen. */
    private static BigDecimal usedCredit(Shop shop, Order o, Shop.Customer c) {
        if (o.paidCredit != null) return o.paidCredit;
        if (!o.useCredit || o.paid) return BigDecimal.ZERO;
        return c.credit.min(total(shop, o));
    }

    static Map<String, Object> json(Shop shop, Order o) {
        Shop.Customer c = shop.customers.get(o.customerId);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> l : o.lines.entrySet()) {
            JsonObject product = CartEndpoints.productOf(shop, l.getKey());
            JsonObject sku = CartEndpoints.sku(product, l.getKey());
            items.add(Json.obj("product_id", l.getKey(), "name", Json.str(product, "name"),
                    "product_image_url", shop.imageUrl(Json.str(sku, "image")), "quantity", l.getValue(),
                    "unit_price", Json.dbl(sku, "selling_price")));
        }
        BigDecimal subTotal = subTotal(shop, o);
        BigDecimal off = couponDiscount(shop, o);
        BigDecimal total = total(shop, o);
        BigDecimal used = usedCredit(shop, o, c);
        Map<String, Object> module = shippingModule(shop, o);
        return Json.obj("id", o.id, "user_id", o.customerId, "email", c.email, "order_items", items,
                "sub_total", subTotal, "sub_total_after_discount", subTotal.subtract(off), "before_tax_discount", off,
                "coupon_discount", off, "coupon_code", off.signum() > 0 ? o.couponHashId : null, "shipping_cost", shippingCost(shop, o), "total", total,
                "total_after_exchange", total.subtract(used), "shipping_cost_after_exchange", shippingCost(shop, o),
                "tax_1", tax(shop, o), "tax_name_1", "HST", "tax_after_exchange", tax(shop, o),
                "earn_spoints", total.intValue(),
                "payment_module_id", o.paymentModuleId, "shipping_module_id", o.shippingModuleId,
                "shipping_module_name", module == null ? null : module.get("name"), "arrival_time", module == null ? null : module.get("eta"), "profile", profile(shop, o),
                "available_credit", c.credit, "used_credit_total", used,
                "remain_credit", o.paid ? c.credit : c.credit.subtract(used),
                "shipping_address", o.shippingAddress, "billing_address", billingAddress(shop, o),
                "order_status_code_name", o.paid ? "Paid" : "Pending payment", "amount_saved", off);
    }

    /** Saves what the body's "order" holds; credit that covers the whole total makes it a store-credit order. */
    private static Reply update(Request req) {
        Order o = order(req);
        if (o.paid) return Reply.invalid("This order has already been paid");
        JsonElement e = req.body.get("order");
        JsonObject f = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        if (f.has("payment_module_id")) {
            int id = f.get("payment_module_id").getAsInt();
            if (!List.of(PAYPAL, CARD, STORE_CREDIT, GOOGLE_PAY).contains(id)) return Reply.invalid("Payment method is not available");
            o.paymentModuleId = id;
        }
        if (f.has("pre_use_credit")) o.useCredit = f.get("pre_use_credit").getAsBoolean();
        if (f.has("shipping_module_id")) {
            int id = f.get("shipping_module_id").getAsInt();
            if (id != 1 && id != 2) return Reply.invalid("Shipping method is not available");
            o.shippingModuleId = id;
        }
        if (f.has("profile_id")) {
            o.profileId = f.get("profile_id").getAsInt();
            if (profile(req.shop, o) == null) return Reply.invalid("Credit card not found");
        }
        if (f.has("shipping_address_attributes")) o.shippingAddress = f.getAsJsonObject("shipping_address_attributes");
        if (f.has("billing_address_attributes")) o.billingAddress = f.getAsJsonObject("billing_address_attributes");
        Shop.Customer c = req.customer();
        if (o.useCredit && c.credit.compareTo(total(req.shop, o)) >= 0) o.paymentModuleId = STORE_CREDIT;
        return Reply.ok(json(req.shop, o));
    }

    /** Marks the order paid, the credit it used taken from the customer's balance. */
    private static Reply paid(Request req, Order o, BigDecimal credit) {
        Shop.Customer customer = req.customer();
        customer.credit = customer.credit.subtract(credit);
        o.paidCredit = credit;
        o.paid = true;
        List<Integer> bought = req.shop.purchasedSkus.computeIfAbsent(o.customerId, k -> new ArrayList<>());
        for (Integer sku : o.lines.keySet()) if (!bought.contains(sku)) bought.add(sku);
        for (java.util.function.Consumer<Order> c : ON_PAID) c.accept(o);
        return Reply.raw(Json.obj("data", json(req.shop, o)));
    }

    private static Reply payByStoreCredit(Request req) {
        Order o = order(req);
        if (o.paid) return Reply.invalid("This order has already been paid");
        Shop.Customer c = req.customer();
        BigDecimal total = total(req.shop, o);
        if (c.credit.compareTo(total) < 0) return Reply.invalid("Your store credit does not cover this order");
        return paid(req, o, total);
    }

    private static Reply payByGateway(Request req, boolean pays, String declined) {
        Order o = order(req);
        if (o.paid) return Reply.invalid("This order has already been paid");
        return pays ? paid(req, o, usedCredit(req.shop, o, req.customer())) : Reply.invalid(declined);
    }

    /**
     * Charges the order's saved card: the security code is asked first (error_redirect
     * profile_cc_ver_failed), then the card gateway answers.
     */
    private static Reply payByProfile(Request req) {
        Order o = order(req);
        if (o.paid) return Reply.invalid("This order has already been paid");
        if (profile(req.shop, o) == null) return Reply.invalid("Please choose a credit card");
        JsonElement ccv = req.body.get("ccv");
        if (ccv == null || !ccv.getAsString().matches("\\d{3,4}")) {
            return Reply.raw(Json.obj("errors", "Please confirm the security code of your card",
                    "error_redirect", "profile_cc_ver_failed"));
        }
        return payByGateway(req, cardGatewayPays, "Your card was declined");
    }

    /**
     * Checks a card typed at checkout (number, holder, expiry, security code, billing address):
     * field errors come back under attributes_errors; a good card makes the order a card order,
     * and "create" also saves it as the customer's profile the order pays with.
     */
    private static Reply verifyCard(Request req) {
        Order o = order(req);
        JsonObject card = req.body.has("profile") ? req.body.getAsJsonObject("profile") : new JsonObject();
        JsonObject billing = req.body.has("billing_address") ? req.body.getAsJsonObject("billing_address") : new JsonObject();
        Map<String, Object> errors = new LinkedHashMap<>();
        String number = Json.str(card, "number");
        if (number == null || !number.matches("\\d{13,19}")) errors.put("number", List.of("is invalid"));
        if (blank(Json.str(card, "holder_name"))) errors.put("holder_name", List.of("can't be blank"));
        if (blank(Json.str(card, "expiration_date"))) errors.put("expiration_date", List.of("can't be blank"));
        String ccv = Json.str(card, "ccv");
        if (ccv == null || !ccv.matches("\\d{3,4}")) errors.put("ccv", List.of("is invalid"));
        for (String field : new String[]{"first_name", "last_name", "street_address", "city", "zip"}) {
            if (blank(Json.str(billing, field))) errors.put(field, List.of("can't be blank"));
        }
        if (!errors.isEmpty()) {
            return Reply.raw(Json.obj("errors", "Please check your card details", "error_type", "", "attributes_errors", errors));
        }
        o.paymentModuleId = CARD;
        o.billingAddress = billing;
        if ("create".equals(Json.str(req.body, "verify_action"))) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", req.shop.nextId());
            saved.addProperty("last_digits", number.substring(number.length() - 4));
            saved.addProperty("number", "************" + number.substring(number.length() - 4));
            saved.addProperty("holder_name", Json.str(card, "holder_name"));
            saved.addProperty("card_type", Json.str(card, "card_type"));
            saved.addProperty("expiration_date", Json.str(card, "expiration_date"));
            saved.add("billing_address", billing);
            AddressEndpoints.cardsOf(req.customer()).add(saved);
            o.profileId = Json.num(saved, "id");
        }
        return Reply.raw(Json.obj("data", json(req.shop, o), "error_type", ""));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The best sellers the success page recommends after an order. */
    private static Reply recommendations(Request req) {
        List<JsonObject> list = new ArrayList<>(req.shop.products.values());
        list.sort((a, b) -> Integer.compare(Json.num(b, "sold"), Json.num(a, "sold")));
        return Reply.ok(req.shop.standardProducts(list.subList(0, Math.min(8, list.size()))));
    }

    /**
     * The order, as the summary asks for it; after_paypal=1 (its check once the PayPal page reports
     * the payment approved) captures the PayPal payment first.
     */
    private static Reply orderInfo(Request req) {
        Order o = order(req);
        if (!o.paid && "1".equals(req.query("after_paypal"))) return payByGateway(req, paypalPays, PAYPAL_DECLINED);
        return Reply.ok(OrdersEndpoints.json(req.shop, o));
    }

    private static byte[] page(String name) {
        try (java.io.InputStream in = Shop.openData(name)) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The PayPal stand-in page (paypal.html) the app opens in its web view. */
    private static Reply paypalWeb(Request req) {
        Order o = order(req);
        return Reply.raw(Json.obj("url", req.shop.baseUrl + "/paypal/checkout?order=" + o.id));
    }

    /** Google Pay's token is checked by the wallet; a body without one is refused. */
    private static Reply appPay(Request req) {
        Order o = order(req);
        if (req.body.entrySet().isEmpty()) return Reply.invalid("Google Pay did not return a payment");
        return payByGateway(req, true, null);
    }
}
