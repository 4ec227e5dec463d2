package app.route

/**
 * UriRouter keeps only one; setting another replaces it.
 */
interface RouteErrorListener {
    /**
     * Called for a url no route matches; its return value is what [UriRouter.navigate] returns.
     */
    fun onRouteError(uri: String, otherParam: Array<Any?>, errorType: ZalmeLinError, errDetails: String?): Any?
}
