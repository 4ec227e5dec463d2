/*
 * Part of the shop server's stand-in (see StubServer): the notification inbox of app/api2/NotificationApi
 * (the notification centre's list, mark read and delete, the push read statistics) and the push
 * switches of the notification settings, kept per customer in memory. The server's own side (a
 * campaign or an order sending a notice) is send().
 */
package com.pelnelia.stubserver;

import com.pelnelia.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationEndpoints {
    private NotificationEndpoints() {
    }

    private static int nextId = 1;
    /** Customer id to its notifications, newest first. */
    private static final Map<Integer, List<Map<String, Object>>> inbox = new LinkedHashMap<>();

    /** The push switches a customer has (all on until changed), by the app's JSON keys. */
    static final String[] PUSH_KINDS = {"system", "account_service", "shopping_cart", "promotion", "logistic", "coupon"};
    private static final Map<Integer, Map<String, Object>> pushSettings = new LinkedHashMap<>();
    /** Customer id to the push records the customer opened (v4.4/notification_statistics). */
    private static final Map<Integer, List<String>> openedRecords = new LinkedHashMap<>();

    static void register(StubServer s) {
        s.route("GET", "v4.0/accounts/app_push_settings", req -> Reply.ok(pushSettingsOf(req.customer().id)));
        s.route("PUT", "v4.0/accounts/app_push_settings", req -> {
            Map<String, Object> settings = pushSettingsOf(req.customer().id);
            for (String kind : PUSH_KINDS) {
                if (req.body.has(kind)) settings.put(kind, req.body.get(kind).getAsBoolean());
            }
            return Reply.ok("Notification settings saved");
        });
        s.route("POST", "v4.4/notification_statistics", req -> {
            String record = req.required("record_id", "Record");
            synchronized (NotificationEndpoints.class) {
                openedRecords.computeIfAbsent(req.customer().id, id -> new ArrayList<>()).add(record);
            }
            return Reply.ok(Json.obj());
        });
        s.route("GET", "v4.6/notifications", req -> Reply.page(inboxOf(req.customer().id),
                req.queryInt("page", 1), req.queryInt("per_page", 24), list -> Json.obj("notifications", list)));
        s.route("PUT", "v4.6/notifications/{notificationId}/read", req -> {
            find(req.customer().id, req.pathInt("notificationId")).put("read", true);
            return Reply.ok(Json.obj());
        });
        s.route("DELETE", "v4.6/notifications/{notificationId}", req -> {
            inboxOf(req.customer().id).remove(find(req.customer().id, req.pathInt("notificationId")));
            return Reply.ok(Json.obj());
        });
    }

    /** Puts a new unread notification at the top of the customer's inbox and returns it. */
    public static synchronized Map<String, Object> send(Shop.Customer customer, String title, String content, String url) {
        Map<String, Object> n = Json.obj("id", nextId++, "title", title, "content", content,
                "created_at", java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")), "image_url", "",
                "urls", url == null ? new ArrayList<>() : List.of(url), "read", false);
        inboxOf(customer.id).add(0, n);
        return n;
    }

    /** The customer's push switches as the server holds them. */
    public static synchronized Map<String, Object> pushSettingsOf(int customerId) {
        return pushSettings.computeIfAbsent(customerId, id -> {
            Map<String, Object> all = new LinkedHashMap<>();
            for (String kind : PUSH_KINDS) all.put(kind, true);
            return all;
        });
    }

    /** The customer's notifications as the server holds them. */
    public static synchronized List<Map<String, Object>> inboxOf(int customerId) {
        return inbox.computeIfAbsent(customerId, id -> new ArrayList<>());
    }

    /** Whether the customer's inbox holds an unread notification (the account's has_unread_notifications). */
    static synchronized boolean hasUnread(int customerId) {
        return inboxOf(customerId).stream().anyMatch(n -> Boolean.FALSE.equals(n.get("read")));
    }

    private static Map<String, Object> find(int customerId, int id) {
        for (Map<String, Object> n : inboxOf(customerId)) {
            if (Integer.valueOf(id).equals(n.get("id"))) return n;
        }
        throw Reply.error(404, "Not found");
    }
}
