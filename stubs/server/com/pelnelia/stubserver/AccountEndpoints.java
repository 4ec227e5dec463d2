/*
 * Part of the shop server's stand-in (see StubServer): accounts and sessions (app/api2/AccountApi):
 * registration SMS code, register, sign in, sign out and account info; what the account tab shows
 * besides: the membership progress (membership_info) and the Plus offer (common_plus_member_flash_pass).
 */
package com.pelnelia.stubserver;

import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.Locale;
import java.util.Random;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    private static final Random random = new Random();

    static void register(StubServer s) {
        s.route("POST", "v4.0/members/registration_sms_code", AccountEndpoints::sendRegistrationCode);
        s.route("POST", "v4.0/members", AccountEndpoints::registerMember);
        s.route("POST", "v4.0/sessions", AccountEndpoints::signIn);
        s.route("DELETE", "v4.0/sessions", AccountEndpoints::signOut);
        s.route("GET", "v3.5/accounts/info", req -> Reply.ok(req.customer().toJson()));
        s.route("GET", "v7.6/account/membership_info", AccountEndpoints::membershipInfo);
        // The shop sells no Plus membership (no such product in the catalog): the offer is not shown.
        s.route("GET", "v7.6/common_plus_member_flash_pass", req -> Reply.ok(Json.obj("status", "not_display")));
    }

    /** Digits only, 10 or 11 of them. */
    static String phone(String raw) {
        String digits = raw.replaceAll("[\\s()+-]", "");
        if (!digits.matches("\\d{10,11}")) throw Reply.invalid("Phone number is invalid");
        return digits;
    }

    static String email(String raw) {
        if (!raw.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.invalid("Email is invalid");
        return raw.toLowerCase(Locale.ROOT);
    }

    /** Sends (keeps) a 6-digit code for a phone not yet registered; the code is also answered. */
    private static Reply sendRegistrationCode(Request req) {
        req.requireSigned();
        String phone = phone(req.required("phone", "Phone"));
        if (req.shop.findCustomer(phone) != null) throw Reply.invalid("This phone number is already registered");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        req.shop.codes.put(phone, code);
        return Reply.ok(Json.obj("expires_in", 300, "code", code));
    }

    /** Registers by phone (with the SMS code sent to it) or by e-mail; answers the new session token. */
    private static Reply registerMember(Request req) {
        req.requireSigned();
        String login = req.required("phone", "Phone");
        String password = req.required("plain_password", "Password");
        if (password.length() < 6) throw Reply.invalid("Password is too short (minimum is 6 characters)");
        Shop.Customer c;
        if (login.contains("@")) {
            String email = email(login);
            if (req.shop.findCustomer(email) != null) throw Reply.invalid("This email is already registered");
            c = req.shop.newCustomer(email, null, password);
        } else {
            String phone = phone(login);
            if (req.shop.findCustomer(phone) != null) throw Reply.invalid("This phone number is already registered");
            String code = req.required("sms_code", "Verification code");
            if (!code.equals(req.shop.codes.get(phone))) throw Reply.invalid("Verification code is incorrect");
            req.shop.codes.remove(phone);
            c = req.shop.newCustomer(null, phone, password);
        }
        c.subscribed = req.body.has("subscribed") && req.body.get("subscribed").getAsBoolean();
        return Reply.ok(Json.obj("member_token", req.shop.openSession(c)));
    }

    private static Reply signIn(Request req) {
        req.requireSigned();
        String login = req.str("email") != null ? req.str("email") : req.str("phone");
        if (login == null) throw Reply.invalid("Email or phone can't be blank");
        String password = req.required("plain_password", "Password");
        Shop.Customer c = req.shop.findCustomer(login.contains("@") ? login : login.replaceAll("[\\s()+-]", ""));
        if (c == null || !password.equals(c.password)) throw Reply.invalid("Invalid email, phone or password");
        return Reply.ok(Json.obj("mobile_token", req.shop.openSession(c), "customer", c.toJson()));
    }

    /** Points a customer needs for the Prime (privilege) level. */
    static final int PRIME_POINTS = 1000;

    /**
     * Plus: the shop sells no Plus membership, so nobody has one. Prime: reached at PRIME_POINTS
     * points (the "gold" level of the customer's answer); below it, the progress towards it.
     */
    private static Reply membershipInfo(Request req) {
        Shop.Customer c = req.customer();
        boolean prime = c.points >= PRIME_POINTS;
        int percent = Math.min(100, c.points * 100 / PRIME_POINTS);
        Object primeMember = Json.obj("status", prime ? "active" : "inactive",
                "date", prime ? java.time.LocalDate.now().plusYears(1).toString() : null,
                "spent_condition", String.valueOf(PRIME_POINTS), "progress_percent", percent,
                "text", prime ? "You are a Prime member" : (PRIME_POINTS - c.points) + " more points to Prime");
        Object plusMember = Json.obj("status", "inactive", "date", null, "spent_condition", null,
                "progress_percent", 0, "text", "Join Plus for free shipping");
        return Reply.ok(Json.obj("plus_member", plusMember, "prime_member", primeMember));
    }

    /** Ends the session named by the App-Token header. */
    private static Reply signOut(Request req) {
        req.requireSigned();
        req.customer();
        req.shop.sessions.remove(req.header("App-Token"));
        return Reply.raw(Json.obj("msg", "Signed out"));
    }
}
