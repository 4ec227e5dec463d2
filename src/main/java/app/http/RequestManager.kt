/*
 * Tracks in-flight API requests under a caller-supplied tag so that a whole group can be cancelled
 * at once. addRequest stamps the tag, stores the request and then starts it. A finished request
 * drops itself through removeRequest, while cancelAll cancels and drops every matching entry.
 * Every access to the set happens inside synchronized(requests).
 */
package app.http

import com.pelnelia.android_v2.modules.share.util.LogUtil

object RequestManager {
    private val requests = HashSet<ApiRequest<*>>()

    fun addRequest(req: ApiRequest<*>, tag: Any) {
        req.tag = tag
        synchronized(requests) {
            requests.add(req)
            LogUtil.i("MyRequestManager", "add Request -> " + req.call.request().url)
            LogUtil.i("MyRequestManager", "request size " + requests.size)
        }
        // Runs outside the lock, and only after the request is in the set, so a completion
        // callback always finds it there to remove.
        req.enqueue()
    }

    fun cancelAll(tag: Any) {
        synchronized(requests) {
            LogUtil.i("MyRequestManager", "cancelAll tag-> $tag")
            val iterator = requests.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                // Tags are compared with equals, so distinct but equal tag objects match.
                if (request.tag == tag) {
                    request.call.cancel()
                    // Removal goes through the iterator so the loop stays valid; a cancelled call
                    // returns early in its callback and never calls removeRequest itself.
                    iterator.remove()
                    LogUtil.i("MyRequestManager", "cancel Request -> " + request.call.request().url)
                }
            }
        }
    }

    fun removeRequest(request: ApiRequest<*>) {
        synchronized(requests) {
            requests.remove(request)
            LogUtil.i("MyRequestManager", "removeRequest finish, requestSet size -> " + requests.size)
        }
    }
}
