package com.pelnelia.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnelia.android_v2.modules.share.jni.JniUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop server's stand-in over plain HTTP, with bodies signed through the app's JniUtils. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    private val base = StubServer.start()
    private val http = OkHttpClient()

    private fun call(method: String, path: String, body: JsonObject? = null, token: String? = null): Pair<Int, JsonObject> {
        val b = Request.Builder().url("$base/$path")
        token?.let { b.header("App-Token", it) }
        b.method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        http.newCall(b.build()).execute().use { r -> return r.code to JsonParser.parseString(r.body!!.string()).asJsonObject }
    }

    /** Adds timestamp and sign as ApiEncryptUtils.getSign does: sorted k=v pairs joined by '&'. */
    private fun signed(vararg kv: Pair<String, Any>): JsonObject {
        val o = JsonObject()
        kv.forEach { (k, v) -> if (v is Boolean) o.addProperty(k, v) else o.addProperty(k, v.toString()) }
        o.addProperty("timestamp", System.currentTimeMillis() / 1000)
        o.addProperty("sign", JniUtils.apiEncrypt(o.keySet().sorted().joinToString("&") { "$it=${o.get(it).asString}" }))
        return o
    }

    @Test
    fun homeAndCatalogComeFromTheCatalogFile() {
        assertEquals(base, StubServer.start())
        assertEquals(base, System.getProperty("pelnelia.api.url"))
        val home = call("GET", "v5.0/configs/homepage_templates").second["data"].asJsonObject
        assertEquals("banner", home["contents"].asJsonArray[0].asJsonObject["type"].asString)
        assertEquals(2, home["contents"].asJsonArray[0].asJsonObject["items"].asJsonArray.size())
        val best = call("GET", "v6.3/homepages/best_sellers?page=1&per_page=2&sort_by=default&put_products_on_top=1").second
        assertEquals(202, best["data"].asJsonObject["standard_products"].asJsonArray[0].asJsonObject["id"].asInt)
        assertEquals(true, best["meta"].asJsonObject["pagination"].asJsonObject["has_next_page"].asBoolean)

        assertEquals(3, call("GET", "v3.9/catalogs").second["data"].asJsonArray.size())
        assertEquals("Ink & Toner", call("GET", "v3.9/catalogs/2").second["data"].asJsonArray[1].asJsonObject["name"].asString)
        val products = call("GET", "v5.9/catalogs/1/products?page=1&sort_by=price_asc&brand%5B%5D=1&put_products_on_top=1")
            .second["data"].asJsonObject["standard_products"].asJsonArray
        assertEquals(listOf(104, 103, 101, 102), products.map { it.asJsonObject["id"].asInt })
        val filters = call("GET", "v5.9/catalogs/1/products?output_filter_data=1&page=1&sort_by=default").second["data"].asJsonObject
        assertEquals(4, filters["total"].asInt)
        assertEquals(404, call("GET", "v3.9/catalogs/999").first)
    }

    @Test
    fun signInRegisterAndAccountInfo() {
        val wrong = call("POST", "v4.0/sessions", signed("email" to "dana@pelnelia.example", "plain_password" to "nope"))
        assertEquals(200, wrong.first)
        assertEquals("Invalid email, phone or password", wrong.second["errors"].asString)
        assertNull(wrong.second["data"])
        val unsigned = signed("email" to "dana@pelnelia.example", "plain_password" to "secret123").apply { addProperty("sign", "x") }
        assertEquals(403, call("POST", "v4.0/sessions", unsigned).first)

        val ok = call("POST", "v4.0/sessions", signed("email" to "Dana@pelnelia.example", "plain_password" to "secret123", "refresh_token" to false))
        val token = ok.second["data"].asJsonObject["mobile_token"].asString
        assertEquals("Dana", call("GET", "v3.5/accounts/info", token = token).second["data"].asJsonObject["first_name"].asString)
        assertEquals(401, call("GET", "v3.5/accounts/info").first)
        assertEquals(401, call("GET", "v3.5/accounts/info", token = "expired").first)
        call("DELETE", "v4.0/sessions", signed(), token)
        assertEquals(401, call("GET", "v3.5/accounts/info", token = token).first)

        val code = call("POST", "v4.0/members/registration_sms_code", signed("phone" to "4165550199")).second["data"].asJsonObject["code"].asString
        assertEquals("Verification code is incorrect",
            call("POST", "v4.0/members", signed("phone" to "4165550199", "sms_code" to "000000x", "plain_password" to "hunter22", "subscribed" to true)).second["errors"].asString)
        val member = call("POST", "v4.0/members", signed("phone" to "4165550199", "sms_code" to code, "plain_password" to "hunter22", "subscribed" to true))
        val memberToken = member.second["data"].asJsonObject["member_token"].asString
        assertEquals("4165550199", call("GET", "v3.5/accounts/info", token = memberToken).second["data"].asJsonObject["phone"].asString)
        assertNotNull(call("POST", "v4.0/members/registration_sms_code", signed("phone" to "4165550199")).second["errors"])
    }
}
