/*
 * Holds the single Retrofit instance, its OkHttp client and the service objects made from it, all
 * guarded by this object's lock. getService asks getRetrofit first. getRetrofit rebuilds Retrofit
 * and a fresh OkHttpClient whenever ApiConfig.baseUrl differs from the URL last used, and clears
 * the service cache so no service outlives its Retrofit. Every request passes through
 * interceptRequest, which adds the common headers. In debug mode it also logs and reports failed
 * responses.
 */
package app.network.error

import android.os.Handler
import android.os.Looper
import com.pelnelia.android_v2.modules.share.other.ExceptionReporter
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.MyGson
import com.pelnelia.android_v2.modules.share.util.Tools
import converter.JsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import config.ApiConfig
import java.util.concurrent.TimeUnit

object NetworkClient {
    private var retrofit: Retrofit? = null
    /**
     * Base URL with the trailing slash added, as last given to Retrofit. getRetrofit compares
     * against it to decide whether to rebuild.
     */
    var baseUrl: String? = null
    var okHttpClient: OkHttpClient? = null
    /**
     * Keyed by the interface's simple name, and emptied whenever Retrofit is rebuilt.
     */
    val serviceCache = HashMap<String, Any?>()

    fun logMessage(message: String) {
        LogUtil.d("MyRetrofit", message)
    }

    fun interceptRequest(chain: Interceptor.Chain): Response {
        // Headers are filled again from Tools.getRequestHeaders on every request, so a change
        // there reaches the next call without rebuilding the client.
        val headers = HashMap<String, String>()
        Tools.getRequestHeaders(headers)

        val request = chain.request()

        val builder = request.newBuilder()

        val iterator = headers.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            // addHeader appends, so any value the request already set under the same name is kept
            // alongside this one.
            builder.addHeader(key, value)
        }

        val response = chain.proceed(builder.build())
        // The response is returned unchanged in every case. Non-2xx results are only logged and
        // reported, and only in debug mode.
        if (!response.isSuccessful && ApiConfig.isDebugMode()) {
            val code = response.code
            val url = response.request.url
            val body = response.request.body

            val msg = "Http response fail: code->${code} url->${url} body->${body}"
            LogUtil.e("RetrofitClient", msg)
            ExceptionReporter.reportException(Exception(msg))
        }
        return response
    }

    fun clearCache() {
        okHttpClient?.let { it.cache?.delete() }
    }

    /**
     * Get Service of Retrofit
     */
    fun <T> getService(clazz: Class<T>): T {
        // Calling getRetrofit first means a base URL change is noticed here, and the cache is
        // cleared before the lookup.
        synchronized(this) {
            val className = clazz.simpleName
            val retrofit = getRetrofit()
            var service = serviceCache[className]
            if (service == null) {
                // retrofit.create builds a proxy for the interface. The cast on return is
                // unchecked.
                service = retrofit.create(clazz) as Any
                serviceCache.put(className, service)
                LogUtil.i("MyRetrofit", "new service $className")
            }
            return service as T
        }
    }

    fun createOkHttpClient(): OkHttpClient {
        synchronized(this) {
            val logger = HttpLoggingInterceptor.Logger { message -> logMessage(message) }

            val builder = OkHttpClient.Builder()

            // OkHttp does not retry failed connections, and a connect attempt gives up after 15
            // seconds. Read and write timeouts keep OkHttp's defaults.
            builder.retryOnConnectionFailure(false)

            builder.connectTimeout(15_000, TimeUnit.MILLISECONDS)

            builder.addInterceptor { chain ->
                interceptRequest(chain)
            }

            builder.addInterceptor(HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.NONE))

            val client = builder.build()
            // The new client is built before the old one's queued and running calls are cancelled,
            // so requests still on the old client end as cancelled.
            okHttpClient?.dispatcher?.cancelAll()

            okHttpClient = client

            LogUtil.i("MyRetrofit", "new okhttpClient")
            return client
        }
    }

    fun getRetrofit(): Retrofit {
        synchronized(this) {
            val url = ApiConfig.baseUrl + "/"
            var r = retrofit
            // Rebuild on first use, or whenever the configured base URL plus "/" no longer equals
            // the stored baseUrl.
            if (r == null || url != baseUrl) {
                r = Retrofit.Builder()
                    .baseUrl(url)
                    .client(createOkHttpClient())
                    // Answers reach the listeners on the main thread, as Retrofit does on a device.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(JsonConverterFactory.create(MyGson.gsonParser().gson)).build()

                // Services made by the old Retrofit point at the old URL, so they are dropped
                // together with it.
                serviceCache.clear()
                baseUrl = url
                retrofit = r
                LogUtil.i("MyRetrofit", "new Retrofit")
            }
            return r
        }
    }

}
