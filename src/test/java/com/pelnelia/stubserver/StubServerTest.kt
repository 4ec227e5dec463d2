package com.pelnelia.stubserver

import app.api2.AccountApi
import app.api2.AppConfigApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnelia.android_v2.modules.share.jni.JniUtils
import converter.JsonConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The shop server's stand-in: home and catalog over plain HTTP; accounts and app config through the
 * app's own Retrofit interfaces and converter, with bodies signed through the app's JniUtils.
 */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    private val base = StubServer.start()
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val b = chain.request().newBuilder()
        token?.let { if (chain.request().header("App-Token") == null) b.header("App-Token", it) }
        chain.proceed(b.build())
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl("$base/").client(http)
        .addConverterFactory(JsonConverterFactory.create(Gson())).build()

    private fun get(path: String): JsonObject =
        http.newCall(Request.Builder().url("$base/$path").build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Adds timestamp and sign as ApiEncryptUtils.getSign does: sorted k=v pairs joined by '&'. */
    private fun signed(vararg kv: Pair<String, Any>): RequestBody {
        val o = JsonObject()
        kv.forEach { (k, v) -> if (v is Boolean) o.addProperty(k, v) else o.addProperty(k, v.toString()) }
        o.addProperty("timestamp", System.currentTimeMillis() / 1000)
        o.addProperty("sign", JniUtils.apiEncrypt(o.keySet().sorted().joinToString("&") { "$it=${o.get(it).asString}" }))
        return o.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    @Test
    fun homeAndCatalogComeFromTheCatalogFile() {
        assertEquals(base, StubServer.start())
        assertEquals(base, System.getProperty("pelnelia.api.url"))
        val home = get("v5.0/configs/homepage_templates")["data"].asJsonObject
        assertEquals("banner", home["contents"].asJsonArray[0].asJsonObject["type"].asString)
        assertEquals(2, home["contents"].asJsonArray[0].asJsonObject["items"].asJsonArray.size())
        val best = get("v6.3/homepages/best_sellers?page=1&per_page=2&sort_by=default&put_products_on_top=1")
        assertEquals(202, best["data"].asJsonObject["standard_products"].asJsonArray[0].asJsonObject["id"].asInt)
        assertEquals(true, best["meta"].asJsonObject["pagination"].asJsonObject["has_next_page"].asBoolean)

        assertEquals(3, get("v3.9/catalogs")["data"].asJsonArray.size())
        assertEquals("Ink & Toner", get("v3.9/catalogs/2")["data"].asJsonArray[1].asJsonObject["name"].asString)
        val products = get("v5.9/catalogs/1/products?page=1&sort_by=price_asc&brand%5B%5D=1&put_products_on_top=1")
            .get("data").asJsonObject["standard_products"].asJsonArray
        assertEquals(listOf(104, 103, 101, 102), products.map { it.asJsonObject["id"].asInt })
        assertEquals(4, get("v5.9/catalogs/1/products?output_filter_data=1&page=1&sort_by=default")["data"].asJsonObject["total"].asInt)
    }

    @Test
    fun signInRegisterAndAccountInfoThroughTheAppsInterfaces() {
        val api = retrofit.create(AccountApi::class.java)
        val wrong = api.signIn(signed("email" to "dana@pelnelia.example", "plain_password" to "nope")).execute().body()!!
        assertEquals("Invalid email, phone or password", wrong.getErrors())
        assertNull(wrong.data)
        val forged = api.signIn("""{"email":"dana@pelnelia.example","plain_password":"secret123","sign":"x"}"""
            .toRequestBody("application/json".toMediaType())).execute()
        assertEquals(403, forged.code())

        val signIn = api.signIn(signed("email" to "Dana@pelnelia.example", "plain_password" to "secret123", "refresh_token" to false))
            .execute().body()!!.data!!
        assertEquals(401, api.getAccountInfo().execute().code())
        token = "expired"
        assertEquals(401, api.getAccountInfo().execute().code())
        token = signIn.mobileToken
        assertEquals("Dana", api.getAccountInfo().execute().body()!!.data!!.firstName)
        api.deleteSession(signIn.mobileToken, signed()).execute()
        assertEquals(401, api.getAccountInfo().execute().code())

        val code = api.sendRegistrationSmsCode(signed("phone" to "4165550199")).execute().body()!!.data!!.code!!
        val badCode = signed("phone" to "4165550199", "sms_code" to "x$code", "plain_password" to "hunter22", "subscribed" to true)
        assertEquals("Verification code is incorrect", api.registerMember(badCode).execute().body()!!.getErrors())
        val member = signed("phone" to "4165550199", "sms_code" to code, "plain_password" to "hunter22", "subscribed" to true)
        token = api.registerMember(member).execute().body()!!.data!!.memberToken
        assertEquals("4165550199", api.getAccountInfo().execute().body()!!.data!!.phone)

        assertEquals(true, retrofit.create(AppConfigApi::class.java).getAppConfig().execute().body()!!.data!!.usaAddressEnable)
    }
}
