/*
 * Registration scans every public method of the target, inherited ones included, for Route, and
 * stores one entry for each pattern. Each entry keeps the pattern's scheme and its path segments;
 * the pattern's query part is dropped. navigate splits the url the same way, after removing its
 * fragment and query, and tries the entries in registration order. The first entry whose scheme,
 * segment count and literal segments all match is invoked; its `:name` values are merged with the
 * url's decoded query pairs into RouteParams. Entries are never removed, so registering one object
 * twice only adds duplicates behind the first.
 */
package app.route

import annotation.Route
import param.RouteParams
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Matches urls against the [Route] patterns of the objects given to [registerRoutes] and calls the
 * first matching method with the url's [RouteParams] followed by the caller's extra arguments.
 */
class UriRouter {

    private class Entry(val scheme: String, val segments: List<String>, val target: Any, val method: Method)

    /**
     * Registration order is match priority: an earlier, more general pattern hides a later, more
     * specific one of the same length.
     */
    private val entries = ArrayList<Entry>()
    private var errorListener: RouteErrorListener? = null

    fun registerRoutes(target: Any) {
        for (method in target.javaClass.methods) {
            val route = method.getAnnotation(Route::class.java) ?: continue
            for (pattern in route.value) {
                // Query names written in the pattern are not kept, so any query in a navigated url
                // is passed through whatever the pattern lists.
                val (scheme, segments) = split(pattern.substringBefore('?'))
                entries.add(Entry(scheme, segments, target, method))
            }
        }
    }

    fun setUriParseErrorListener(listener: RouteErrorListener) {
        errorListener = listener
    }

    /**
     * Returns what the matched route method returns; with no match, what the error listener
     * returns (null without a listener).
     */
    fun navigate(url: String, vararg otherParam: Any?): Any? {
        val (scheme, segments) = split(url.substringBefore('#').substringBefore('?'))
        for (entry in entries) {
            val params = match(entry, scheme, segments) ?: continue
            params.putAll(query(url))
            try {
                // The method must take a RouteParams followed by exactly the caller's extra
                // arguments; otherwise reflection throws IllegalArgumentException.
                return entry.method.invoke(entry.target, RouteParams(params), *otherParam)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so that callers see the route method's own
                // exception.
                throw e.targetException
            }
        }
        return errorListener?.onRouteError(url, arrayOf(*otherParam), ZalmeLinError.ERROR_URI_NO_SUCH_METHOD, null)
    }

    private fun split(url: String): Pair<String, List<String>> {
        // A url without "://" gets an empty scheme and is all path: "products/12" gives scheme ""
        // and segments [products, 12], so it matches only patterns that also lack a scheme.
        val scheme = url.substringBefore("://", "")
        val rest = url.substringAfter("://")
        // Empty segments are dropped, so "a//b/" and "a/b" split alike.
        return Pair(scheme, rest.split('/').filter { it.isNotEmpty() })
    }

    private fun match(entry: Entry, scheme: String, segments: List<String>): MutableMap<String, String>? {
        // Segment counts must be equal; a pattern has no wildcard that takes a longer path.
        if (entry.scheme != scheme || entry.segments.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in segments.indices) {
            val expected = entry.segments[i]
            if (expected.startsWith(":")) {
                params[expected.substring(1)] = android.net.Uri.decode(segments[i])
            } else if (expected != segments[i]) {
                return null
            }
        }
        return params
    }

    private fun query(url: String): Map<String, String> {
        // A url without '?' gives an empty query and no parameters; anything after '#' is
        // excluded.
        val query = url.substringBefore('#').substringAfter('?', "")
        val params = HashMap<String, String>()
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            // A pair without '=' maps to an empty string, and a repeated name keeps its last
            // value.
            params[android.net.Uri.decode(pair.substringBefore('='))] = android.net.Uri.decode(pair.substringAfter('=', ""))
        }
        return params
    }
}
