/*
 * Part of the shop server's stand-in (see StubServer): each signed-in customer's address book
 * (app/api2/AddressApi: list, add, update, delete, set default, street-name search) and saved cards
 * (app/api2/CreditCardApi: profiles list, add, update, delete, make default). The first address or
 * card saved becomes the default; deleting the default passes it to the first one left. Street
 * names are searched in the "streets" list of catalog.json.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelia.stubserver.StubServer.Reply;
import com.pelnelia.stubserver.StubServer.Request;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AddressEndpoints {
    /** Address fields the server requires, with the names its messages use. */
    private static final String[][] REQUIRED_ADDRESS = {{"first_name", "First name"}, {"last_name", "Last name"},
            {"street_address", "Street address"}, {"city", "City"}, {"state", "Province"}, {"zip", "Postal code"},
            {"phone", "Phone"}};

    /** Customer id to their addresses / cards, in the order saved. */
    private static final Map<Integer, List<JsonObject>> ADDRESSES = new HashMap<>();
    private static final Map<Integer, List<JsonObject>> CARDS = new HashMap<>();

    private AddressEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v1/customer/addresses", req -> Reply.ok(addressesOf(req.customer())));
        s.route("POST", "v1/addresses", req -> Reply.ok(save(addressesOf(req.customer()), null, address(req), req.shop)));
        s.route("PUT", "v1/addresses/{addressId}", req ->
                Reply.ok(save(addressesOf(req.customer()), find(addressesOf(req.customer()), req.pathInt("addressId")), address(req), req.shop)));
        s.route("DELETE", "v1/addresses/{addressId}", req -> Reply.ok(delete(addressesOf(req.customer()), req.pathInt("addressId"), "default")));
        s.route("PUT", "v1/addresses/{addressId}/set_default", req ->
                Reply.ok(makeDefault(addressesOf(req.customer()), req.pathInt("addressId"), "default")));
        s.route("GET", "v7.10/addresses/street_name_search", AddressEndpoints::searchStreet);

        s.route("GET", "v1.2/profiles", req -> Reply.ok(cardsOf(req.customer())));
        s.route("POST", "v1.2/profiles", req -> Reply.ok(saveCard(req, null)));
        s.route("PUT", "v1.2/profiles/{profileId}", req -> Reply.ok(saveCard(req, find(cardsOf(req.customer()), req.pathInt("profileId")))));
        s.route("DELETE", "v1.2/profiles/{profileId}", req -> Reply.ok(delete(cardsOf(req.customer()), req.pathInt("profileId"), "as_default")));
        s.route("PUT", "v1.2/profiles/{profileId}/make_default", req ->
                Reply.ok(makeDefault(cardsOf(req.customer()), req.pathInt("profileId"), "as_default")));
    }

    /** The customer's saved addresses (checkout reads them too). */
    public static synchronized List<JsonObject> addressesOf(Shop.Customer c) {
        return ADDRESSES.computeIfAbsent(c.id, id -> new ArrayList<>());
    }

    /** The customer's saved cards (checkout reads them too). */
    public static synchronized List<JsonObject> cardsOf(Shop.Customer c) {
        return CARDS.computeIfAbsent(c.id, id -> new ArrayList<>());
    }

    /** The "address" object of the body, checked for the fields the server requires. */
    private static JsonObject address(Request req) {
        JsonElement e = req.body.get("address");
        if (e == null || !e.isJsonObject()) throw Reply.invalid("Address can't be blank");
        JsonObject a = e.getAsJsonObject();
        for (String[] field : REQUIRED_ADDRESS) {
            String v = Json.str(a, field[0]);
            if (v == null || v.trim().isEmpty()) throw Reply.invalid(field[1] + " can't be blank");
        }
        return a;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (Json.num(o, "id") == id) return o;
        throw Reply.error(404, "Not found");
    }

    /** Adds (old == null) or replaces an address; the first one saved is the default. */
    private static JsonObject save(List<JsonObject> list, JsonObject old, JsonObject fields, Shop shop) {
        JsonObject a = fields.deepCopy();
        a.addProperty("id", old == null ? shop.nextId() : Json.num(old, "id"));
        a.addProperty("default", old == null ? list.isEmpty() : old.get("default").getAsBoolean());
        a.addProperty("is_remote", false);
        if (old == null) list.add(a);
        else list.set(list.indexOf(old), a);
        return a;
    }

    /** Removes the entry; the default passes to the first one left. Answers the remaining list. */
    private static List<JsonObject> delete(List<JsonObject> list, int id, String defaultKey) {
        JsonObject gone = find(list, id);
        list.remove(gone);
        if (gone.get(defaultKey).getAsBoolean() && !list.isEmpty()) list.get(0).addProperty(defaultKey, true);
        return list;
    }

    private static JsonObject makeDefault(List<JsonObject> list, int id, String defaultKey) {
        JsonObject chosen = find(list, id);
        for (JsonObject o : list) o.addProperty(defaultKey, o == chosen);
        return chosen;
    }

    /** Streets of catalog.json whose name starts with, or has a word starting with, the text. */
    private static Reply searchStreet(Request req) {
        String text = req.query("search_for");
        if (text == null || text.trim().isEmpty()) throw Reply.invalid("search_for can't be blank");
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (JsonObject s : Json.list(req.shop.data, "streets")) {
            String name = Json.str(s, "text");
            if (!(" " + name.toLowerCase(Locale.ROOT)).contains(" " + q)) continue;
            String description = Json.str(s, "city") + ", " + Json.str(s, "province") + " " + Json.str(s, "zip");
            found.add(Json.obj("text", name, "description", description, "text_description", name + ", " + description,
                    "city", Json.str(s, "city"), "province", Json.str(s, "province"), "zip", Json.str(s, "zip")));
        }
        return Reply.raw(Json.obj("addresses", Json.obj("retrieves", found)));
    }

    /** Expiry as the app sends it (yyyy-MM-dd); the card is expired after that day. */
    private static boolean expired(String expiry) {
        try {
            return LocalDate.parse(expiry.trim()).isBefore(LocalDate.now());
        } catch (DateTimeParseException e) {
            throw Reply.invalid("Expiration date is invalid");
        }
    }

    /** A card from the body's "profile" and "billing_address"; the number is kept as its last digits. */
    private static JsonObject saveCard(Request req, JsonObject old) {
        List<JsonObject> list = cardsOf(req.customer());
        JsonElement p = req.body.get("profile");
        if (p == null || !p.isJsonObject()) throw Reply.invalid("Card can't be blank");
        JsonObject profile = p.getAsJsonObject();
        String number = Json.str(profile, "number");
        if (old == null && (number == null || !number.matches("\\d{13,19}"))) throw Reply.invalid("Card number is invalid");
        String expiry = Json.str(profile, "expiration_date");
        if (expiry == null || expiry.trim().isEmpty()) throw Reply.invalid("Expiration date can't be blank");
        JsonObject card = new JsonObject();
        card.addProperty("id", old == null ? req.shop.nextId() : Json.num(old, "id"));
        String digits = number != null && number.length() >= 4 ? number.substring(number.length() - 4) : Json.str(old, "last_digits");
        card.addProperty("last_digits", digits);
        card.addProperty("number", "************" + digits);
        card.addProperty("holder_name", Json.str(profile, "holder_name"));
        card.addProperty("card_type", old == null ? Json.str(profile, "card_type") : Json.str(old, "card_type"));
        card.addProperty("expiration_date", expiry);
        card.addProperty("is_expired", expired(expiry));
        card.addProperty("as_default", old == null ? list.isEmpty() : old.get("as_default").getAsBoolean());
        JsonElement billing = req.body.get("billing_address");
        if (billing != null && billing.isJsonObject()) card.add("billing_address", billing);
        if (old == null) list.add(card);
        else list.set(list.indexOf(old), card);
        return card;
    }
}
