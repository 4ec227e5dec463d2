/*
 * Handles failed route resolution. If the first extra parameter is a ZalmeLinParam and the failed
 * URI has a "url" query parameter, it opens that address through ZalmeLin.startWebViewActivity and
 * returns that call's result. Otherwise it reports the failure and returns
 * RouteResult.UNRECOGNIZED.
 */
package zalmelin

import android.net.Uri
import app.route.RouteErrorListener
import app.route.ZalmeLinError
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLinParam
import com.pelnelia.android_v2.modules.share.other.ExceptionReporter

class ZalmeLinHandler : RouteErrorListener {
    override fun onRouteError(
        uri: String,
        otherParam: Array<Any?>,
        errorType: ZalmeLinError,
        errDetails: String?
    ): Any? {
        if (otherParam.isNotEmpty()) {
            val routeParam = otherParam[0]
            if (routeParam is ZalmeLinParam) {
                val parsedUri: Uri? = Uri.parse(uri)
                if (parsedUri != null) {
                    // This returns the decoded value, or null when the parameter is absent. On an
                    // opaque URI without "//" it throws UnsupportedOperationException.
                    val url = parsedUri.getQueryParameter("url")
                    if (url != null) {
                        return ZalmeLin.startWebViewActivity(url, routeParam)
                    }
                }
            }
        }
        // This is reached for an empty parameter array, a non-ZalmeLinParam first element, or a
        // missing "url" parameter, and only then is a report sent.
        reportParseError(uri, errorType, errDetails)
        return RouteResult.UNRECOGNIZED
    }

    fun reportParseError(uriStr: String, errorType: ZalmeLinError, errDetails: String?) {
        // A null errDetails is written as an empty Reason line, so the message always has three
        // labelled lines.
        ExceptionReporter.reportException(
            Exception(
                String.format(
                    "Uri pase error.\nUri->%s\nErrorType->%s\nReason->%s\n",
                    uriStr, errorType, errDetails ?: ""
                )
            )
        )
    }

    companion object
}
