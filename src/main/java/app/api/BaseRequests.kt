/*
 * Shared base for the request classes. It turns a JSONObject into a UTF-8 JSON request body, hands
 * an ApiRequest to RequestManager under a tag, and flattens filter maps into a read-only map of
 * "key[]" entries for query strings. Subclasses build an ApiRequest from an ApiServices call,
 * attach their listeners and enqueue it in one step.
 */
package app.api

import app.http.ApiRequest
import app.http.RequestManager
import java.util.AbstractMap.SimpleEntry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

abstract class BaseRequests {
    fun ApiRequest<*>.enqueueRequest(requestTag: Any) {
        RequestManager.addRequest(this, requestTag)
    }

    /**
     * The extension above and this function would share the JVM signature
     * enqueueRequest(ApiRequest, Object). A distinct JVM name lets both be declared, and
     * jsonBodyOf below is named for the same reason.
     */
    @JvmName("enqueueTagged")
    fun enqueueRequest(request: ApiRequest<*>, requestTag: Any) = request.enqueueRequest(requestTag)

    fun JSONObject.toJsonBody(): RequestBody {
        return this.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    @JvmName("jsonBodyOf")
    fun toJsonBody(json: JSONObject): RequestBody = json.toJsonBody()

    fun toFilterQueryMap(filterInfo: Map<out String?, List<String?>?>): AbstractMap<String, String> {
        return FilterQueryMap(filterInfo)
    }

    /**
     * Read-only view that flattens every filter list into one "key[]" entry per value.
     */
    class FilterQueryMap(original: Map<out String?, List<String?>?>) :
        AbstractMap<String, String>() {
        private val filterMap: Map<out String?, List<String?>?>

        init {
            this.filterMap = original
        }

        /**
         * Rebuilt on every read from the constructor's map, which is held by reference, so later
         * changes to that map show up here. Example: {"color": ["red", null, "red", "blue"],
         * "size": []} gives color[]=red and color[]=blue. The set merges entries that are equal in
         * both key and value.
         */
        override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
            get() {
                val entryList: MutableList<MutableMap.MutableEntry<String, String>> = ArrayList()
                // A key with an empty or null list contributes no entries and so is dropped from
                // the query; null keys and values are skipped.
                for (entry in filterMap.entries) {
                    val key = entry.key ?: continue
                    val list = entry.value?.filterNotNull() ?: continue
                    val itemList: List<MutableMap.MutableEntry<String, String>> =
                        list.map { value ->
                            SimpleEntry(
                                "$key[]",
                                value
                            )
                        }
                    entryList.addAll(itemList)
                }
                return entryList.toMutableSet()
            }
    }
}
