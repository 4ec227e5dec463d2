/*
 * Part of the shop server's stand-in (see StubServer): the account endpoints of app/api2/AccountApi
 * beyond sign-in and registration (AccountEndpoints): password reset by SMS or e-mail, change of
 * password, name, company, e-mail, phone binding and account merge, interest tags, account deletion,
 * and whether the customer gets news by e-mail and SMS (the settings screen's two switches).
 * Codes sent by SMS or e-mail are kept in Shop.codes and also answered, as the registration code is.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AccountSettingsEndpoints {
    private AccountSettingsEndpoints() {
    }

    private static final Random random = new Random();
    /** Password reset token to the customer id it resets. */
    private static final Map<String, Integer> resetTokens = new LinkedHashMap<>();
    /** Customer id to its e-mail and SMS switches (both on until changed). */
    private static final Map<Integer, boolean[]> notifyBy = new LinkedHashMap<>();
    /** Customer id to the interest tag ids the customer chose. */
    public static final Map<Integer, List<Integer>> interests = new LinkedHashMap<>();

    static void register(StubServer s) {
        s.route("POST", "v3.5/passwords/sms_code", AccountSettingsEndpoints::sendPasswordCode);
        s.route("GET", "v3.5/passwords/verify_sms_code", AccountSettingsEndpoints::verifyPasswordCode);
        s.route("PUT", "v3.5/passwords", AccountSettingsEndpoints::resetPassword);
        s.route("PUT", "v3.5/passwords/by_email", AccountSettingsEndpoints::sendPasswordEmail);
        s.route("POST", "v2.2/member/reset_password", AccountSettingsEndpoints::changePassword);
        s.route("PUT", "v1/members", AccountSettingsEndpoints::updateMember);
        s.route("PUT", "v3.5/accounts", AccountSettingsEndpoints::saveInterests);
        s.route("GET", "v3.5/accounts/recommend_tags", AccountSettingsEndpoints::recommendTags);
        s.route("GET", "v7.8/members/send_verification_code", AccountSettingsEndpoints::sendEmailChangeCode);
        s.route("PUT", "v7.8/members/update_email", AccountSettingsEndpoints::updateEmail);
        s.route("POST", "v3.5/accounts/email", AccountSettingsEndpoints::addEmail);
        s.route("GET", "v3.9.1/bind_phone_check_logic", AccountSettingsEndpoints::checkPhoneBind);
        s.route("POST", "v3.5/accounts/bind_phone_sms_code", AccountSettingsEndpoints::sendBindPhoneCode);
        s.route("POST", "v3.5/accounts/phone", AccountSettingsEndpoints::bindPhone);
        s.route("POST", "v3.9.1/merge_customer", AccountSettingsEndpoints::mergeCustomer);
        s.route("DELETE", "v6.0/members", AccountSettingsEndpoints::deleteMember);
        s.route("GET", "v3.5/accounts/notifications", req -> {
            boolean[] by = notifyBy.computeIfAbsent(req.customer().id, id -> new boolean[] {true, true});
            return Reply.ok(Json.obj("by_email", by[0], "by_sms", by[1]));
        });
        s.route("PUT", "v3.5/accounts/notifications", req -> {
            boolean[] by = notifyBy.computeIfAbsent(req.customer().id, id -> new boolean[] {true, true});
            if (req.body.has("by_email")) by[0] = req.body.get("by_email").getAsBoolean();
            if (req.body.has("by_sms")) by[1] = req.body.get("by_sms").getAsBoolean();
            return Reply.ok("Notification settings saved");
        });
        s.route("PUT", "v4.5/accounts/update_prime_notice", req -> {
            req.customer();
            return Reply.ok(Json.obj());
        });
    }

    /** The code last sent to an e-mail address or phone and not yet used: what its owner's inbox shows. */
    public static String codeSentTo(Shop shop, String address) {
        return shop.codes.get(address);
    }

    private static String newCode(Shop shop, String key) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        shop.codes.put(key, code);
        return code;
    }

    /** The code last sent to key, or an "errors" answer; the code is used up. */
    private static void useCode(Shop shop, String key, String code) {
        if (code == null || !code.equals(shop.codes.get(key))) {
            throw Reply.invalid("Verification code is incorrect");
        }
        shop.codes.remove(key);
    }

    /** BaseResponse whose meta.message is "success", as the e-mail change screens read it. */
    private static Reply metaSuccess() {
        return Reply.raw(Json.obj("success", "true", "meta", Json.obj("message", "success")));
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 6) throw Reply.invalid("Password is too short (minimum is 6 characters)");
    }

    // ---- forgot / reset password

    private static Reply sendPasswordCode(Request req) {
        String phone = AccountEndpoints.phone(req.required("phone", "Phone"));
        if (req.shop.findCustomer(phone) == null) throw Reply.invalid("This phone number is not registered");
        return Reply.ok(Json.obj("expires_in", 300, "code", newCode(req.shop, phone)));
    }

    /** A right SMS code gives a one-time reset token for the phone's customer. */
    private static Reply verifyPasswordCode(Request req) {
        String raw = req.query("phone");
        if (raw == null || raw.isBlank()) throw Reply.invalid("Phone can't be blank");
        String phone = AccountEndpoints.phone(raw);
        Shop.Customer c = req.shop.findCustomer(phone);
        if (c == null) throw Reply.invalid("This phone number is not registered");
        useCode(req.shop, phone, req.query("sms_code"));
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.put(token, c.id);
        return Reply.ok(Json.obj("reset_token", token));
    }

    /** Sets the password of the reset token's customer (from an SMS code or the e-mailed code). */
    private static Reply resetPassword(Request req) {
        String token = req.required("reset_token", "Reset token");
        String password = req.required("password", "Password");
        Integer id = resetTokens.get(token);
        if (id == null || !req.shop.customers.containsKey(id)) throw Reply.invalid("Reset token is invalid or expired");
        checkNewPassword(password);
        resetTokens.remove(token);
        req.shop.customers.get(id).password = password;
        return Reply.raw(Json.obj("msg", "Your password has been reset"));
    }

    /** "E-mails" a reset token to a registered address: it is kept as that address's code. */
    private static Reply sendPasswordEmail(Request req) {
        String email = AccountEndpoints.email(req.required("email", "Email"));
        Shop.Customer c = req.shop.findCustomer(email);
        if (c == null) throw Reply.invalid("This email is not registered");
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.put(token, c.id);
        req.shop.codes.put(email, token);
        return Reply.raw(Json.obj("msg", "An email with instructions has been sent to " + email));
    }

    // ---- signed-in settings

    /** Change of password: the old one must match, the two new ones must agree. */
    private static Reply changePassword(Request req) {
        Shop.Customer c = req.customer();
        String old = req.required("old_password", "Current password");
        String password = req.required("password", "New password");
        if (!old.equals(c.password)) throw Reply.invalid("Current password is incorrect");
        if (!password.equals(req.str("password_confirmation"))) {
            throw Reply.invalid("Password confirmation doesn't match Password");
        }
        checkNewPassword(password);
        c.password = password;
        return Reply.message("Your password has been changed");
    }

    /** Name and company (org) from the "member" object; answers the customer unwrapped. */
    private static Reply updateMember(Request req) {
        Shop.Customer c = req.customer();
        JsonElement m = req.body.get("member");
        JsonObject member = m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
        String first = Json.str(member, "first_name");
        String last = Json.str(member, "last_name");
        if (member.has("first_name") && (first == null || first.isBlank())) throw Reply.invalid("First name can't be blank");
        if (member.has("last_name") && (last == null || last.isBlank())) throw Reply.invalid("Last name can't be blank");
        if (first != null) c.firstName = first.trim();
        if (last != null) c.lastName = last.trim();
        if (member.has("org")) c.org = member.get("org").isJsonNull() ? null : member.get("org").getAsString().trim();
        return Reply.raw(c.toJson());
    }

    /** Interest tags: the shop's top-level categories, at most size of them. */
    private static Reply recommendTags(Request req) {
        int size = req.queryInt("size", 20);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (JsonObject cat : req.shop.categories.values()) {
            if (Json.num(cat, "parent_id") == 0 && tags.size() < size) {
                tags.add(Json.obj("id", Json.num(cat, "id"), "name", Json.str(cat, "name")));
            }
        }
        return Reply.ok(tags);
    }

    /** Saves the name given after registration and the chosen interest tags (known tag ids only). */
    private static Reply saveInterests(Request req) {
        Shop.Customer c = req.customer();
        List<Integer> ids = new ArrayList<>();
        JsonElement tags = req.body.get("tag_ids");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement e : tags.getAsJsonArray()) {
                if (e.isJsonNull()) continue;
                int id = e.getAsInt();
                JsonObject cat = req.shop.categories.get(id);
                if (cat == null || Json.num(cat, "parent_id") != 0) throw Reply.invalid("Unknown interest tag " + id);
                ids.add(id);
            }
        }
        if (req.str("first_name") != null) c.firstName = req.str("first_name");
        if (req.str("last_name") != null) c.lastName = req.str("last_name");
        interests.put(c.id, ids);
        return Reply.raw(Json.obj("msg", "Profile updated"));
    }

    /** Sends a code to the signed-in customer's current e-mail, to confirm a change of e-mail. */
    private static Reply sendEmailChangeCode(Request req) {
        Shop.Customer c = req.customer();
        if (c.email == null) throw Reply.invalid("Your account has no email");
        newCode(req.shop, c.email);
        return metaSuccess();
    }

    private static Reply updateEmail(Request req) {
        Shop.Customer c = req.customer();
        String raw = req.query("member[email]");
        if (raw == null || raw.isBlank()) throw Reply.invalid("Email can't be blank");
        String email = AccountEndpoints.email(raw.trim());
        Shop.Customer owner = req.shop.findCustomer(email);
        if (owner != null && owner != c) throw Reply.invalid("This email is already registered");
        if (c.email == null) throw Reply.invalid("Your account has no email");
        useCode(req.shop, c.email, req.query("code"));
        c.email = email;
        return metaSuccess();
    }

    /** Adds an e-mail to an account that has none (signed up by phone). */
    private static Reply addEmail(Request req) {
        Shop.Customer c = req.customer();
        String email = AccountEndpoints.email(req.required("email", "Email"));
        Shop.Customer owner = req.shop.findCustomer(email);
        if (owner != null && owner != c) throw Reply.invalid("This email is already registered");
        c.email = email;
        return Reply.ok(Json.obj("email", email));
    }

    // ---- phone binding and merge (App-Token names the account being bound)

    private static Reply checkPhoneBind(Request req) {
        Shop.Customer c = req.customer();
        String raw = req.query("phone");
        if (raw == null || raw.isBlank()) throw Reply.invalid("Phone can't be blank");
        Shop.Customer owner = req.shop.findCustomer(AccountEndpoints.phone(raw));
        boolean exists = owner != null && owner != c;
        return Reply.raw(Json.obj("phone_exists", exists,
                "info", exists ? "This phone number is already used by another account. Merge the two accounts?" : null));
    }

    private static Reply sendBindPhoneCode(Request req) {
        Shop.Customer c = req.customer();
        String phone = AccountEndpoints.phone(req.required("phone", "Phone"));
        Shop.Customer owner = req.shop.findCustomer(phone);
        boolean merge = req.body.has("merge_customer") && req.body.get("merge_customer").getAsBoolean();
        if (owner != null && owner != c && !merge) throw Reply.invalid("This phone number is already registered");
        return Reply.ok(Json.obj("expires_in", 300, "code", newCode(req.shop, phone)));
    }

    private static Reply bindPhone(Request req) {
        Shop.Customer c = req.customer();
        String phone = AccountEndpoints.phone(req.required("phone", "Phone"));
        Shop.Customer owner = req.shop.findCustomer(phone);
        if (owner != null && owner != c) throw Reply.invalid("This phone number is already registered");
        useCode(req.shop, phone, req.str("sms_code"));
        c.phone = phone;
        return Reply.ok(Json.obj("phone", phone));
    }

    /**
     * Merges the App-Token's account into the account that owns the phone: points and credit move
     * over, the token's account is closed, and a session of the phone's account is answered.
     */
    private static Reply mergeCustomer(Request req) {
        Shop.Customer from = req.customer();
        String phone = AccountEndpoints.phone(req.required("phone", "Phone"));
        useCode(req.shop, phone, req.str("sms_code"));
        Shop.Customer into = req.shop.findCustomer(phone);
        if (into == null || into == from) {
            from.phone = phone;
            return Reply.raw(Json.obj("merge_success", true, "token", req.header("App-Token")));
        }
        into.points += from.points;
        into.credit = into.credit.add(from.credit);
        if (into.email == null) into.email = from.email;
        close(req.shop, from);
        return Reply.raw(Json.obj("merge_success", true, "token", req.shop.openSession(into)));
    }

    /** Deletes the signed-in account after its e-mail or phone and password are confirmed (signed body). */
    private static Reply deleteMember(Request req) {
        req.requireSigned();
        Shop.Customer c = req.customer();
        String email = req.str("email");
        String phone = req.str("phone");
        boolean named = email != null ? email.equalsIgnoreCase(c.email)
                : phone != null && phone.replaceAll("[\\s()+-]", "").equals(c.phone);
        if (!named) throw Reply.invalid("Email or phone doesn't match your account");
        if (!req.required("plain_password", "Password").equals(c.password)) throw Reply.invalid("Password is incorrect");
        close(req.shop, c);
        return Reply.ok(Json.obj("msg", "Your account has been deleted"));
    }

    private static void close(Shop shop, Shop.Customer c) {
        shop.customers.remove(c.id);
        shop.sessions.values().removeIf(id -> id == c.id);
        interests.remove(c.id);
        notifyBy.remove(c.id);
    }
}
