/*
 * Part of the shop server's stand-in (see StubServer): the customer's benefits: app/api2/SpointApi
 * (S-points balance and history, store credit history, the redeem rules and redeeming points for
 * store credit), the customer's coupons (CouponApi v7.9/coupons: those received through
 * binding_customer, see StoreBrandEndpoints) and gift rewards by status (AccountApi gift_rewards),
 * kept per customer in memory over Shop.Customer's points and credit. The server's own side (an
 * order or a campaign giving points or a gift reward, a refund giving credit) is earnPoints(),
 * giveGiftReward() and giveCredit().
 */
package com.pelnelia.stubserver;

import com.pelnelia.stubserver.StubServer.Reply;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BenefitsEndpoints {
    private BenefitsEndpoints() {
    }

    /** Points asked for each dollar of store credit. */
    static final int POINTS_PER_DOLLAR = 100;
    /** The store credit amounts points can be redeemed for. */
    static final int[] CREDIT_RULES = {5, 10, 20};

    /** Customer id to its point records and store credit history, newest first. */
    private static final Map<Integer, List<Map<String, Object>>> pointRecords = new LinkedHashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> creditHistory = new LinkedHashMap<>();
    /** Customer id to the coupons it received and to its gift rewards, newest first. */
    private static final Map<Integer, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> giftRewards = new LinkedHashMap<>();

    static void register(StubServer s) {
        s.route("GET", "v2.6/spoints_club/points_balance", req -> {
            Shop.Customer c = req.customer();
            return Reply.page(recordsOf(pointRecords, c.id), req.queryInt("page", 1), 20,
                    list -> Json.obj("points", c.points, "point_records", list));
        });
        s.route("GET", "v2.6/spoints_club/credit_histories", req -> {
            Shop.Customer c = req.customer();
            return Reply.page(recordsOf(creditHistory, c.id), req.queryInt("page", 1), 20,
                    list -> Json.obj("store_credits", c.credit.toPlainString(), "store_credits_str",
                            "$" + c.credit.setScale(2).toPlainString(), "store_credit_histories", list));
        });
        s.route("GET", "v7.9/coupons", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (BenefitsEndpoints.class) {
                for (Map<String, Object> c : recordsOf(coupons, req.customer().id)) {
                    Map<String, Object> coupon = new LinkedHashMap<>(c);
                    coupon.put("status", couponStatus(c));
                    list.add(coupon);
                }
            }
            return Reply.ok(list);
        });
        s.route("GET", "v7.7/accounts/gift_rewards", req -> {
            String status = req.query("available_status");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (BenefitsEndpoints.class) {
                for (Map<String, Object> r : recordsOf(giftRewards, req.customer().id)) {
                    String st = giftStatus(r);
                    if (status == null || status.equals(st)) {
                        Map<String, Object> reward = new LinkedHashMap<>(r);
                        reward.put("available_status", st);
                        list.add(reward);
                    }
                }
            }
            return Reply.page(list, req.queryInt("page", 1), req.queryInt("per", 20), page -> page);
        });
        s.route("GET", "v2.6/spoints_club/rules", req -> Reply.raw(rules(req.customer())));
        s.route("POST", "v4.10/spoints_club/redeem", req -> {
            Shop.Customer c = req.customer();
            synchronized (BenefitsEndpoints.class) {
                if (req.body.has("store_credit")) return Reply.raw(redeemStoreCredit(c, req.body.get("store_credit").getAsInt()));
            }
            return Reply.raw(Json.obj("errors", "Nothing to redeem"));
        });
    }

    private static String couponStatus(Map<String, Object> c) {
        return java.time.LocalDate.parse((String) c.get("valid_until")).isBefore(java.time.LocalDate.now()) ? "expired" : "can_use";
    }

    private static String giftStatus(Map<String, Object> r) {
        return !((String) r.get("claimed_at")).isEmpty() ? "claimed"
                : OffsetDateTime.parse((String) r.get("expired_at"), FORMAT).isBefore(OffsetDateTime.now()) ? "expired" : "available";
    }

    /** How many of the customer's coupons can still be used (the account's can_use_coupons). */
    static synchronized int usableCoupons(int customerId) {
        return (int) recordsOf(coupons, customerId).stream().filter(c -> couponStatus(c).equals("can_use")).count();
    }

    /** How many of the customer's gift rewards are available (the account's gift_rewards_count). */
    static synchronized int availableGiftRewards(int customerId) {
        return (int) recordsOf(giftRewards, customerId).stream().filter(r -> giftStatus(r).equals("available")).count();
    }

    /** Gives the customer points, as an order or a campaign does, with a record of why. */
    public static synchronized void earnPoints(Shop.Customer c, int points, String reason) {
        c.points += points;
        recordsOf(pointRecords, c.id).add(0, Json.obj("point", "+" + points, "reason", reason, "created_at", now(), "active", true));
    }

    /** Keeps a coupon the customer received (binding_customer) among the customer's coupons. */
    static synchronized void receivedCoupon(Shop.Customer c, com.google.gson.JsonObject coupon) {
        recordsOf(coupons, c.id).add(0, Json.obj("id", recordsOf(coupons, c.id).size() + 1, "hash_id", Json.str(coupon, "hash_id"),
                "description", Json.str(coupon, "name"), "discount", Json.obj("type", Json.str(coupon, "type"), "value", Json.str(coupon, "value")),
                "valid_until", Json.str(coupon, "valid_until"), "use_type", "click"));
    }

    /** Gives the customer a gift reward, as a campaign does, expiring in the given days (negative: already expired). */
    public static synchronized void giveGiftReward(Shop.Customer c, String name, int expiresInDays) {
        recordsOf(giftRewards, c.id).add(0, Json.obj("name", name, "image_url", "", "is_today_reward", false,
                "expired_at", OffsetDateTime.now().plusDays(expiresInDays).format(FORMAT), "claimed_at", ""));
    }

    /** Gives the customer store credit, as a refund does, with a line in its history. */
    public static synchronized void giveCredit(Shop.Customer c, BigDecimal amount, String info) {
        c.credit = c.credit.add(amount);
        recordsOf(creditHistory, c.id).add(0, Json.obj("credit_amount", amount.toPlainString(), "history_type", 0,
                "info", info, "created_at", now()));
    }

    private static Map<String, Object> rules(Shop.Customer c) {
        List<Map<String, Object>> credit = new ArrayList<>();
        for (int dollars : CREDIT_RULES) {
            credit.add(Json.obj("name", "$" + dollars + " store credit", "points", String.valueOf(dollars * POINTS_PER_DOLLAR),
                    "price", String.valueOf(dollars), "store_credit", dollars, "active", c.points >= dollars * POINTS_PER_DOLLAR));
        }
        return Json.obj("email", c.email, "name", (c.firstName + " " + c.lastName).trim(), "short_name", c.firstName,
                "points", c.points, "store_credit_rules", credit, "gift_cards", new ArrayList<>(), "gift_products", new ArrayList<>());
    }

    private static Map<String, Object> redeemStoreCredit(Shop.Customer c, int dollars) {
        boolean known = false;
        for (int d : CREDIT_RULES) known |= d == dollars;
        if (!known) return Json.obj("errors", "This reward is not available");
        int cost = dollars * POINTS_PER_DOLLAR;
        if (c.points < cost) return Json.obj("errors", "You don't have enough S-points");
        c.points -= cost;
        c.credit = c.credit.add(BigDecimal.valueOf(dollars));
        recordsOf(pointRecords, c.id).add(0, Json.obj("point", "-" + cost, "reason", "Redeemed for $" + dollars + " store credit",
                "created_at", now(), "active", true));
        recordsOf(creditHistory, c.id).add(0, Json.obj("credit_amount", String.valueOf(dollars), "history_type", 0,
                "info", "S-points redeemed", "created_at", now()));
        return rules(c);
    }

    private static List<Map<String, Object>> recordsOf(Map<Integer, List<Map<String, Object>>> all, int customerId) {
        return all.computeIfAbsent(customerId, id -> new ArrayList<>());
    }

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private static String now() {
        return OffsetDateTime.now().format(FORMAT);
    }
}
