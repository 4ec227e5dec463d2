/*
 * Part of the shop server's stand-in (see StubServer): the customer's orders after checkout
 * (app/api2/OrderApi: the paged list, its filter options, the list by status, the search by order
 * number or item name, cancelling an order with a reason, and an order's details: one package with
 * all its items, whose tracking number, once the order is paid, answers tracking_info; its items
 * to order again, each available while its SKU is in stock). The orders
 * are the ones checkout keeps (Shop.orders, OrderEndpoints.Order); their status is pending until
 * paid, and canceled once the customer cancels them here. An order's time is when this server first
 * lists it, which is also its completion (completed_at: the checkout completed). A paid order can
 * be returned; its return requests (none until the app's return input
 * creates them, one item each, within the quantity not yet returned) are listed with its items;
 * each request answers alone with its messages, to which the customer adds.
 */
package com.pelnelia.stubserver;

import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrdersEndpoints {
    static final int PER_PAGE = 10;

    /** Cancelled order id to the reason given. */
    static final Map<Integer, String> cancelled = new ConcurrentHashMap<>();

    /** Order id to the time the order was first listed, in the app's API time format. */
    static final Map<Integer, String> placedAt = new ConcurrentHashMap<>();

    /** Order id to its return requests, oldest first. */
    public static final Map<Integer, List<Map<String, Object>>> returns = new ConcurrentHashMap<>();

    private OrdersEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v1/orders", req -> page(req, ordersOf(req, null)));
        s.route("GET", "v4.9/orders/filter_lists", req -> Reply.ok(Json.obj(
                "order_status", List.of(option("All", ""), option("Pending payment", "pending"),
                        option("Paid", "paid"), option("Canceled", "canceled")),
                "date_range", List.of())));
        s.route("GET", "v4.9/orders/filter", req -> page(req, ordersOf(req, req.query("order_status"))));
        s.route("GET", "v4.9/orders/search", OrdersEndpoints::search);
        s.route("DELETE", "v4.1/orders/{orderId}", OrdersEndpoints::cancel);
        s.route("GET", "v1/orders/{orderId}/tracking_info", OrdersEndpoints::tracking);
        s.route("GET", "v5.3/orders/{orderId}/order_items", OrdersEndpoints::reorderItems);
        s.route("GET", "v4.2/orders/{orderId}/return_requests", OrdersEndpoints::returnRequests);
        s.route("GET", "v4.2/return_requests/options", OrdersEndpoints::returnOptions);
        s.route("POST", "v4.2/orders/{orderId}/return_requests", OrdersEndpoints::submitReturn);
        s.route("GET", "v4.2/orders/{orderId}/return_requests/{requestId}", OrdersEndpoints::returnRequest);
        s.route("POST", "v4.2/return_requests/{requestId}/messages", OrdersEndpoints::addReturnMessage);
    }

    private static Map<String, Object> option(String title, String value) {
        return Json.obj("title", title, "value", value);
    }

    public static String status(OrderEndpoints.Order o) {
        if (cancelled.containsKey(o.id)) return "canceled";
        return o.paid ? "paid" : "pending";
    }

    /** The customer's orders, newest first, of the given status (all when null or empty). */
    private static List<OrderEndpoints.Order> ordersOf(Request req, String status) {
        Shop.Customer c = req.customer();
        List<OrderEndpoints.Order> all = new ArrayList<>();
        synchronized (req.shop) {
            for (OrderEndpoints.Order o : req.shop.orders.values()) {
                if (o.customerId == c.id && (status == null || status.isEmpty() || status.equals(status(o)))) all.add(0, o);
            }
        }
        return all;
    }

    private static Reply page(Request req, List<OrderEndpoints.Order> orders) {
        String page = req.query("page"), per = req.query("per_page");
        return Reply.page(orders, page == null ? 1 : Integer.parseInt(page), per == null ? PER_PAGE : Integer.parseInt(per),
                list -> {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (OrderEndpoints.Order o : list) out.add(json(req.shop, o));
                    return out;
                });
    }

    /** Checkout's order JSON with the status this file keeps. */
    static Map<String, Object> json(Shop shop, OrderEndpoints.Order o) {
        Map<String, Object> m = OrderEndpoints.json(shop, o);
        String status = status(o);
        m.put("order_status_code_name", status.equals("canceled") ? "Canceled" : status.equals("paid") ? "Paid" : "Pending payment");
        m.put("state", m.get("order_status_code_name"));
        m.put("can_cancel", !status.equals("canceled"));
        m.put("can_return", status.equals("paid"));
        m.put("order_number", String.valueOf(o.id));
        String time = placedAt.computeIfAbsent(o.id, id -> new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.CANADA).format(new java.util.Date()));
        m.put("completed_at", time);
        m.put("created_at", time);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) m.get("order_items");
        List<Map<String, Object>> packageItems = new ArrayList<>();
        for (Map<String, Object> item : items) {
            com.google.gson.JsonObject product = CartEndpoints.productOf(shop, (Integer) item.get("product_id"));
            item.put("id", o.id * 100 + packageItems.size() + 1);
            item.put("order_id", o.id);
            item.put("standard_product_id", Json.num(product, "id"));
            item.put("unit_price_with_discount", item.get("unit_price"));
            item.put("can_return", status.equals("paid"));
            item.put("model", Json.str(CartEndpoints.sku(product, (Integer) item.get("product_id")), "sku"));
            packageItems.add(Json.obj("product_id", item.get("product_id"), "standard_product_id", Json.num(product, "id"),
                    "name", item.get("name"), "product_image_url", item.get("product_image_url"), "quantity", item.get("quantity")));
        }
        int packageId = o.id * 10 + 1;
        List<Map<String, Object>> trackingNumbers = status.equals("paid")
                ? List.of(Json.obj("id", packageId, "number", "PN" + packageId)) : List.of();
        m.put("packages", List.of(Json.obj("id", packageId, "status_name", m.get("order_status_code_name"),
                "package_items", packageItems, "tracking_numbers", trackingNumbers)));
        return m;
    }

    /** The order's items to order again; an item is available while its SKU has stock left. */
    private static Reply reorderItems(Request req) {
        OrderEndpoints.Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) json(req.shop, o).get("order_items");
        for (Map<String, Object> item : items) {
            item.put("available", req.shop.stock.getOrDefault((Integer) item.get("product_id"), 0) > 0);
        }
        return Reply.ok(Json.obj("order_items", items));
    }

    /** The order's items and its return requests. */
    private static Reply returnRequests(Request req) {
        OrderEndpoints.Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        return Reply.ok(Json.obj("order_items", json(req.shop, o).get("order_items"),
                "return_requests", returns.getOrDefault(o.id, List.of())));
    }

    /** The return types and reasons this shop offers. */
    static final List<Map<String, Object>> RETURN_TYPES = List.of(Json.obj("id", 1, "text", "Refund"), Json.obj("id", 2, "text", "Replacement"));
    static final List<Map<String, Object>> RETURN_REASONS = List.of(Json.obj("id", 1, "text", "Defective"),
            Json.obj("id", 2, "text", "Not as described"), Json.obj("id", 3, "text", "No longer needed"));

    /** One of the customer's paid order items by its id (the order's id times 100 plus its place in the order). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> returnableItem(Request req, int itemId) {
        OrderEndpoints.Order o = req.shop.orders.get(itemId / 100);
        if (o == null || o.customerId != req.customer().id || !status(o).equals("paid")) throw Reply.invalid("Order item not found");
        for (Map<String, Object> item : (List<Map<String, Object>>) json(req.shop, o).get("order_items")) {
            if (item.get("id").equals(itemId)) return item;
        }
        throw Reply.invalid("Order item not found");
    }

    /** The item's quantity less what its return requests already take back. */
    @SuppressWarnings("unchecked")
    private static int returnableQuantity(Map<String, Object> item) {
        int left = (Integer) item.get("quantity");
        for (Map<String, Object> r : returns.getOrDefault((Integer) item.get("order_id"), List.of())) {
            for (Map<String, Object> ri : (List<Map<String, Object>>) r.get("return_items")) {
                if (((Map<String, Object>) ri.get("order_item")).get("id").equals(item.get("id"))) left -= (Integer) ri.get("quantity");
            }
        }
        return left;
    }

    private static String optionText(List<Map<String, Object>> options, int id) {
        for (Map<String, Object> option : options) {
            if (option.get("id").equals(id)) return (String) option.get("text");
        }
        throw Reply.invalid("Please choose a return type and a reason");
    }

    /** What an order item may be returned as, why, and how many of it. */
    private static Reply returnOptions(Request req) {
        Map<String, Object> item = returnableItem(req, Integer.parseInt(req.query("order_item_id")));
        return Reply.ok(Json.obj("return_types", RETURN_TYPES, "reasons", RETURN_REASONS, "can_return_quantity", returnableQuantity(item)));
    }

    /** Records a return request for one of the order's items, up to the quantity still returnable. */
    private static Reply submitReturn(Request req) {
        Map<String, Object> item = returnableItem(req, req.body.get("order_item_id").getAsInt());
        int orderId = req.pathInt("orderId");
        if (!item.get("order_id").equals(orderId)) throw Reply.invalid("Order item not found");
        int quantity = req.body.get("quantity").getAsInt();
        if (quantity < 1 || quantity > returnableQuantity(item)) throw Reply.invalid("Invalid quantity");
        Map<String, Object> returnItem = Json.obj("order_item", item, "quantity", quantity,
                "return_type", optionText(RETURN_TYPES, req.body.get("return_type_id").getAsInt()),
                "reason", optionText(RETURN_REASONS, req.body.get("reason_id").getAsInt()),
                "opened", req.body.has("opened") && req.body.get("opened").getAsBoolean(),
                "comment", req.body.has("comment") ? req.body.get("comment").getAsString() : "",
                "attachments", req.body.has("attachments") ? Json.strs(req.body, "attachments") : List.of());
        Map<String, Object> request = Json.obj("id", req.shop.nextId(), "cancelled", false, "has_new_message", false,
                "created_at", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.CANADA).format(new java.util.Date()),
                "messages", new ArrayList<>(), "return_items", List.of(returnItem));
        returns.computeIfAbsent(orderId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(request);
        return Reply.ok(request);
    }

    /** One of the order's return requests with its items and messages. */
    private static Reply returnRequest(Request req) {
        OrderEndpoints.Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        for (Map<String, Object> r : returns.getOrDefault(o.id, List.of())) {
            if (r.get("id").equals(req.pathInt("requestId"))) return Reply.ok(r);
        }
        throw Reply.invalid("Return request not found");
    }

    /** Adds the customer's message to one of their return requests. */
    @SuppressWarnings("unchecked")
    private static Reply addReturnMessage(Request req) {
        int requestId = req.pathInt("requestId");
        for (Map.Entry<Integer, List<Map<String, Object>>> e : returns.entrySet()) {
            OrderEndpoints.Order o = req.shop.orders.get(e.getKey());
            if (o == null || o.customerId != req.customer().id) continue;
            for (Map<String, Object> r : e.getValue()) {
                if (!r.get("id").equals(requestId)) continue;
                Map<String, Object> message = Json.obj("content", req.body.get("content").getAsString(),
                        "created_at", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.CANADA).format(new java.util.Date()),
                        "from_customer", true, "sender_name", req.customer().firstName,
                        "attachments", req.body.has("attachments") ? Json.strs(req.body, "attachments") : List.of());
                ((List<Object>) r.get("messages")).add(message);
                return Reply.ok(message);
            }
        }
        throw Reply.invalid("Return request not found");
    }

    /** A paid order's tracking number: the order was received and shipped (shipped_at dates the timeline) when placed. */
    private static Reply tracking(Request req) {
        OrderEndpoints.Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        String trackingId = req.query("tracking_id");
        if (!status(o).equals("paid") || !String.valueOf(o.id * 10 + 1).equals(trackingId)) {
            return Reply.raw(Json.obj("errors", "Tracking number not found"));
        }
        String time = json(req.shop, o).get("completed_at").toString();
        return Reply.raw(Json.obj("status_name", "Order received", "tracking", "PN" + trackingId, "shipped_at", time,
                "tracking_info", Json.obj("significant-events", List.of(Json.obj(
                        "event-date", time.substring(0, 10), "event-time", time.substring(11, 19),
                        "event-description", "Order received by the warehouse")))));
    }

    /** Orders whose number or an item's name holds the query (case-insensitive). */
    private static Reply search(Request req) {
        String q = req.query("query");
        if (q == null || q.trim().isEmpty()) throw Reply.invalid("Please enter a keyword");
        String key = q.trim().toLowerCase();
        List<OrderEndpoints.Order> found = new ArrayList<>();
        for (OrderEndpoints.Order o : ordersOf(req, null)) {
            boolean hit = String.valueOf(o.id).contains(key);
            for (Integer sku : o.lines.keySet()) {
                hit |= Json.str(CartEndpoints.productOf(req.shop, sku), "name").toLowerCase().contains(key);
            }
            if (hit) found.add(o);
        }
        return page(req, found);
    }

    /** Cancels the customer's order; a reason is required and a cancelled order stays cancelled. */
    private static Reply cancel(Request req) {
        OrderEndpoints.Order o = req.shop.orders.get(req.pathInt("orderId"));
        if (o == null || o.customerId != req.customer().id) throw Reply.invalid("Order not found");
        String reason = req.query("reason");
        if (reason == null || reason.trim().isEmpty()) throw Reply.invalid("Please choose a reason");
        if (cancelled.putIfAbsent(o.id, reason.trim()) != null) throw Reply.invalid("This order has already been canceled");
        return Reply.raw(Json.obj("success", "true", "data", json(req.shop, o), "meta", Json.obj("message", "success")));
    }
}
