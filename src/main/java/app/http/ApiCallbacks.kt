package app.http

/**
 * The callbacks of one request: ApiRequest hands the parsed body of a 2xx response to
 * successListener, any failure (network, non-2xx as HttpException, or an ApiException2 thrown by
 * the success listener) to errorListener, and then calls finishCallback.
 */
class ApiCallbacks<T>(
    var successListener: SuccessListener<T>?,
    var errorListener: ErrorListener?,
    var finishCallback: FinishCallback?
) {

    fun interface SuccessListener<in T> {
        /**
         * The response is nullable, so listeners must handle null.
         */
        fun onSuccess(response: T?)
    }

    /**
     * The name callers give a success listener when they pass it on to a repository.
     */
    fun interface Listener<T> : SuccessListener<T>

    fun interface ErrorListener {
        fun onError(error: Throwable)
    }

    /**
     * Runs after either listener, so work needed on both paths belongs here.
     */
    fun interface FinishCallback {
        fun onFinish()
    }
}
