/*
 * Runs real app/api2 Retrofit calls through ApiRequest and RequestManager against an in-process
 * HttpServer that answers fixed JSON by path. Each test waits on a Recorder's latch for the finish
 * callback, then checks what reached the success and error callbacks. The server starts on a free
 * port when the test instance is built and is stopped after each test.
 */
package app.http

import app.api2.AddressApi
import app.api2.AppConfigApi
import app.api2.NotificationApi
import app.network.error.ApiException2
import com.google.gson.Gson
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.NotificationListInfo
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.share.app_cloud_config.AppCloudConfigInfo
import com.sun.net.httpserver.HttpServer
import converter.JsonConverterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Requests built as the request builders build them (an app/api2 service call wrapped in an
 * ApiRequest and queued on RequestManager under a tag), against a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    /**
     * Port 0 lets the system choose a free port, which the Retrofit base url below reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/") { exchange ->
            val path = exchange.requestURI.path
            // A query containing "slow" holds the answer for 700ms. This gives
            // cancelledTagGetsNoCallback time to cancel the request before any reply arrives.
            if (exchange.requestURI.query.orEmpty().contains("slow")) Thread.sleep(700)
            // Any path not matched below gets a 500, which is where the deleteAddress call in the
            // first test gets its HttpException.
            val (code, body) = when {
                path.endsWith("v1/customer/addresses") -> 200 to """{"success":"true","data":[
                    {"id":7,"first_name":"Ann","last_name":"Lee","street_address":"1 Main St","city":"Toronto","state":"ON","zip":"M5V 1A1","default":true}],
                    "meta":{"pagination":{"total":3,"total_pages":2,"current_page":1,"has_next_page":true,"next_page":2,"left":2}}}"""
                // Matches only the exact query page=2&per_page=10, so getNotifications(2, 10) must
                // build that string. The pagination of total 11, page 2 of 2 and left 0 describes
                // a final page.
                path.endsWith("v4.6/notifications") && exchange.requestURI.query == "page=2&per_page=10" ->
                    200 to """{"data":{"notifications":[{"id":1,"title":"Shipped","read":true}]},
                    "meta":{"pagination":{"total":11,"total_pages":2,"current_page":2,"left":0}}}"""
                // Answers 200, but the body only flags the version as not supported; the first
                // test expects this call to end in an error all the same.
                path.endsWith("v7.10/app_configs") -> 200 to """{"not_supported":true,"error":"update"}"""
                else -> 500 to """{"error":"boom"}"""
            }
            val bytes = body.toByteArray()
            // Sends the byte count as the content length, so the client reads exactly this body.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/api/")
        .client(OkHttpClient())
        .addConverterFactory(JsonConverterFactory.create(Gson()))
        .build()

    /** What the callbacks of one request received. */
    private class Recorder<T> {
        // Only the finish callback counts this latch down, so await returns after finish whether
        // success or error ran before it.
        val done = CountDownLatch(1)
        var success: T? = null
        var successCalls = 0
        var error: Throwable? = null
        var finishCalls = 0
        // ApiCallbacks takes the success, error and finish lambdas in that order. Counting the
        // success and finish calls lets the tests check that each one runs once.
        val callbacks = ApiCallbacks<T>(
            { successCalls++; success = it },
            { error = it },
            { finishCalls++; done.countDown() })

        // A five-second limit keeps a hung request from blocking the run; if the latch is not
        // released in time, the test fails with this message.
        fun await() = assertTrue("no finish callback", done.await(5, TimeUnit.SECONDS))
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun successAndErrorPathsReachTheirListeners() {
        val ok = Recorder<BaseResponse<List<Address>>>()
        RequestManager.addRequest(ApiRequest(retrofit.create(AddressApi::class.java).getAddresses(), ok.callbacks), this)
        ok.await()
        assertEquals(1, ok.successCalls)
        assertNull(ok.error)
        assertEquals("Ann", ok.success!!.data!![0].firstName)

        val failed = Recorder<BaseResponse<List<Address>>>()
        RequestManager.addRequest(ApiRequest(retrofit.create(AddressApi::class.java).deleteAddress(7), failed.callbacks), this)
        failed.await()
        assertEquals(0, failed.successCalls)
        assertEquals(500, (failed.error as HttpException).code())
        assertEquals(1, failed.finishCalls)

        // A reply saying this app version is no longer supported fails the call.
        val old = Recorder<BaseResponse<AppCloudConfigInfo>>()
        RequestManager.addRequest(ApiRequest(retrofit.create(AppConfigApi::class.java).getAppConfig(), old.callbacks), this)
        old.await()
        assertEquals(ApiException2.API_NOT_SUPPORT_ERROR, (old.error as ApiException2).code)
    }

    @Test
    fun cancelledTagGetsNoCallback() {
        val tag = Any()
        val slow = Recorder<AddressAutoCompleteResponse>()
        RequestManager.addRequest(ApiRequest(retrofit.create(AddressApi::class.java).searchStreetName("slow", null), slow.callbacks), tag)
        // Cancels the tag right after queuing, while the server is still sleeping on the slow
        // query.
        RequestManager.cancelAll(tag)
        // Waits 1.5s, well past the 700ms delay, and expects the latch still closed: a cancelled
        // request reaches none of its callbacks, not even finish.
        assertFalse(slow.done.await(1500, TimeUnit.MILLISECONDS))
        assertEquals(0, slow.successCalls)
        assertNull(slow.error)
    }

    @Test
    fun paginatedResponseParsesIntoModels() {
        val page = Recorder<BaseResponse<NotificationListInfo>>()
        RequestManager.addRequest(ApiRequest(retrofit.create(NotificationApi::class.java).getNotifications(2, 10), page.callbacks), this)
        page.await()
        val response = page.success!!
        assertEquals("Shipped", response.data!!.itemInfoList[0].title)
        assertTrue(response.data!!.itemInfoList[0].hasRead)
        // 11 is the pagination total across both pages, not the single notification on this page.
        assertEquals(11, response.getTotalItemNum())
        assertEquals(2, response.meta!!.pagination.currentPage)
        assertTrue(response.isLastPage())
    }
}
