package app.network.error

import java.io.IOException

/**
 * Extends IOException so network-layer callers catch it with other I/O failures.
 */
class ApiException2(
    val code: Int = API_RESPONSE_ERROR,

    val errorMsg: String = ""
) : IOException() {

    companion object {
        /**
         * Negative codes keep these apart from HTTP status codes.
         */
        const val API_RESPONSE_ERROR: Int = -1

        const val API_NOT_SUPPORT_ERROR: Int = -2
    }
}

/**
 * The name most callers use for the same error.
 */
typealias ApiException = ApiException2
