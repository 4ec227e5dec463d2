package app.route

/**
 * Given to onRouteError as the error type when navigate finds no match.
 */
enum class ZalmeLinError {
    /** No registered route matches the url. */
    ERROR_URI_NO_SUCH_METHOD
}
