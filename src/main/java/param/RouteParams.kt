package param

/**
 * The values a url gave for its route's `:name` segments and query parameters, by name.
 */
class RouteParams(private val params: Map<String, String>) {
    /**
     * Returns the map that was passed in, not a copy.
     */
    fun getParams(): Map<String, String> = params
}
