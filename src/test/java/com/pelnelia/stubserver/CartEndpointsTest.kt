package com.pelnelia.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The cart endpoints over plain HTTP (app/api2/CartApi and CouponApi don't compile yet), with the
 * bodies CartRequests builds.
 */
class CartEndpointsTest {
    private val base = StubServer.start()
    private val shop = StubServer.get().shop
    private val token = shop.openSession(shop.newCustomer("cart@pelnelia.example", null, "secret123"))
    private val http = OkHttpClient()

    private fun call(method: String, path: String, body: String? = null, signedIn: Boolean = true): Pair<Int, JsonObject> {
        val b = Request.Builder().url("$base/$path")
            .method(method, (body ?: "{}".takeIf { method != "GET" })?.toRequestBody("application/json".toMediaType()))
        if (signedIn) b.header("App-Token", token)
        http.newCall(b.build()).execute().use { return it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun cart(method: String, path: String, body: String? = null) = call(method, path, body).second

    @Test
    fun addChangeAndRemoveItemsWithTotalsAndFreeShipping() {
        assertEquals(401, call("GET", "v8.2/cart", signedIn = false).first)
        var data = cart("POST", "v8.2/cart/add_to_cart", """{"product_id":"1041","quantity":"1"}""")["data"].asJsonObject
        assertEquals("139.99", data["sub_total"].asString)
        assertEquals(true, data["available_shipping_modules_detail"].asJsonArray[0].asJsonObject["is_free_shipping"].asBoolean)
        assertEquals("Only 40 left in stock",
            cart("POST", "v8.2/cart/items", """{"cart_item":{"product_id":"1041","quantity":"41"}}""")["errors"].asString)
        data = cart("POST", "v8.2/cart/items", """{"cart_item":{"product_id":"1041","quantity":"2"}}""")["data"].asJsonObject
        assertEquals("279.98", data["sub_total"].asString)
        val line = data["cart_items"].asJsonArray[0].asJsonObject["items"].asJsonArray[0].asJsonObject
        assertEquals(2, line["quantity"].asInt)

        shop.stock[1041] = 1
        data = cart("GET", "v8.2/cart")["data"].asJsonObject
        assertEquals("out_of_stock", data["cart_items"].asJsonArray[0].asJsonObject["type"].asString)
        assertEquals("0.00", data["sub_total"].asString)
        data = cart("PUT", "v8.2/cart/remove_out_of_stock_cart_items")["data"].asJsonObject
        assertEquals(0, data["cart_items"].asJsonArray.size())
        shop.stock[1041] = 40

        val id = cart("POST", "v8.2/cart/add_to_cart", """{"product_id":"2021","quantity":"1"}""")["data"].asJsonObject
            .let { it["cart_items"].asJsonArray[0].asJsonObject["items"].asJsonArray[0].asJsonObject["id"].asString }
        assertEquals(true, cart("GET", "v8.2/cart")["data"].asJsonObject["need_shop_more_for_free_shipping"].asBoolean)
        assertEquals("Cart item not found", cart("DELETE", "v8.2/cart/items", """{"cart_item_id":"1"}""")["errors"].asString)
        data = cart("DELETE", "v8.2/cart/items", """{"cart_item_id":"$id"}""")["data"].asJsonObject
        assertEquals(0, data["cart_items"].asJsonArray.size())
    }

    @Test
    fun couponsAndZipAreCheckedAgainstTheCart() {
        cart("POST", "v8.2/cart/add_to_cart", """{"product_id":"1031","quantity":"1"}""")
        assertEquals("Coupon code NOPE is invalid", cart("POST", "v8.2/cart/apply_coupon", """{"coupon":"NOPE"}""")["errors"].asString)
        val coupons = cart("GET", "v7.0/cart/coupons")["data"].asJsonObject
        assertEquals(3, coupons["valid_coupons"].asJsonArray.size())
        var data = cart("POST", "v8.2/cart/apply_coupon", """{"hash_id":"nv10off100"}""")["data"].asJsonObject
        assertEquals("10.00", data["before_tax_discount"].asString)
        assertEquals("369.99", data["sub_total_after_discount"].asString)
        data = cart("POST", "v8.2/cart/remove_coupon")["data"].asJsonObject
        assertEquals("379.99", data["sub_total_after_discount"].asString)

        assertEquals("Please enter a valid postal code",
            cart("PUT", "v8.2/cart/process_zip", """{"zip":"12345","country":"CA"}""")["errors"].asString)
        assertEquals("Zip code can't be blank", cart("PUT", "v8.2/cart/process_zip", """{"zip":"","country":"CA"}""")["errors"].asString)
        assertEquals("K1A 0B1", cart("PUT", "v8.2/cart/process_zip", """{"zip":"k1a0b1","country":"CA"}""")["data"].asJsonObject["current_zip"].asString)

        val similar = cart("GET", "v7.0/cart/similar?sku_id=1031")["data"].asJsonObject["standard_products"].asJsonArray
        assertEquals(listOf(104), similar.map { it.asJsonObject["id"].asInt })
    }
}
