package com.pelnelia.stubserver

import app.api2.AccountApi
import app.api2.AppConfigApi
import app.api2.CatalogApi
import app.api2.HomeApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelnelia.android_v2.modules.share.jni.JniUtils
import converter.JsonConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The shop server's stand-in through the app's own Retrofit interfaces (app/api2) and converter, with
 * bodies signed through the app's JniUtils.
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

    /** Adds timestamp and sign as ApiEncryptUtils.getSign does: sorted k=v pairs joined by '&'. */
    private fun signed(vararg kv: Pair<String, Any>): RequestBody {
        val o = JsonObject()
        kv.forEach { (k, v) -> if (v is Boolean) o.addProperty(k, v) else o.addProperty(k, v.toString()) }
        o.addProperty("timestamp", System.currentTimeMillis() / 1000)
        o.addProperty("sign", JniUtils.apiEncrypt(o.keySet().sorted().joinToString("&") { "$it=${o.get(it).asString}" }))
        return o.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    @Test
    fun homeAndCatalogComeFromTheCatalogFileThroughTheAppsInterfaces() {
        assertEquals(base, StubServer.start())
        assertEquals(base, System.getProperty("pelnelia.api.url"))
        val home = retrofit.create(HomeApi::class.java)
        val page = home.getHomepageTemplates().execute().body()!!.data!!
        assertEquals("banner", page.contents[0].type)
        assertEquals(2, page.contents[0].items!!.size)
        assertEquals("Shop by department", page.groups.catalogs!!.title)
        val best = home.getBestSellers(1, 2, "default", mapOf(), "1").execute().body()!!
        assertEquals(202, best.data!!.standardProductList[0].id)
        assertFalse(best.isLastPage())
        assertEquals(3, home.getHomepage().execute().body()!!.data!!.categoryInfoList.size)

        val catalog = retrofit.create(CatalogApi::class.java)
        assertEquals(3, catalog.getCatalogs().execute().body()!!.data!!.size)
        assertEquals("Ink & Toner", catalog.getCatalog(2).execute().body()!!.data!![1].name)
        val products = catalog.getCatalogProducts(1, 1, "price_asc", 20, mapOf("brand[]" to "1"), "1").execute().body()!!
        assertEquals(listOf(104, 103, 101, 102), products.data!!.standardProductList.map { it.id })
        assertEquals(4, catalog.getCatalogFilterInfo(1, 1, "default", 20, mapOf(), "1").execute().body()!!.data!!.total)
        assertEquals(404, catalog.getCatalog(999).execute().code())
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
