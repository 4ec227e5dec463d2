package converter

import app.network.error.ApiException2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads response bodies as JSON with the app's Gson (MyGson); request bodies are built as
 * RequestBody by the callers (BaseRequests.toJsonBody). A body
 * the Gson cannot read, or a reply that says the server no longer supports this app version
 * (not_supported), fails the call with an ApiException2 of the matching code.
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once per converter, and the converter is reused for every body
        // of this type.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val result = try {
                    adapter.fromJson(it.charStream())
                } catch (e: JsonParseException) {
                    throw ApiException2(ApiException2.API_RESPONSE_ERROR, e.message ?: "")
                } catch (e: IllegalStateException) {
                    throw ApiException2(ApiException2.API_RESPONSE_ERROR, e.message ?: "")
                }
                // Only BaseResponseModel results are checked. A notSupported of null or false lets
                // the result through unchanged.
                if (result is BaseResponseModel && result.notSupported == true) {
                    throw ApiException2(ApiException2.API_NOT_SUPPORT_ERROR, result.getErrors() ?: "")
                }
                result
            }
        }
    }

    companion object {
        fun create(gson: Gson): JsonConverterFactory = JsonConverterFactory(gson)
    }
}
