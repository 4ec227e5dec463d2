/*
 * Routes a link string to a screen. A link whose scheme is one of the app's own goes through the
 * UriRouter; anything else opens in the web view. When the router finds no match, the
 * ZalmeLinHandler's answer is returned instead. The router, error handler, login check and
 * parseUri are open, so subclasses can replace them.
 */
package com.pelnelia.android_v2.modules.activity_route.uri_route

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.route.ZalmeLinError
import app.route.UriRouter

import com.pelnelia.android_v2.modules.share.base.INotProguard
import zalmelin.RouteResult
import zalmelin.ZalmeLinHandler

/**
 * 文件描述：BaseZalmeLin
 */
abstract class BaseZalmeLin : INotProguard {
    private val appSchemes: List<String> = listOf("pelnelia", "shopper")

    open val linkProcessor: UriRouter = UriRouter()

    open val uriParseErrorListener: ZalmeLinHandler = ZalmeLinHandler()

    /**
     * Returns whether the user is logged in and, when not, opens the login screen as a side
     * effect.
     */
    open fun checkAndStartUserLogin(otherParam: ZalmeLinParam): Boolean {
        val isLoggedIn = RequestRegistry.profileRepository.isLoggedIn
        if (!isLoggedIn) {
            startLoginActivity(otherParam)
        }
        return isLoggedIn
    }

    /**
     * True only for a non-empty link whose scheme equals one of appSchemes by exact,
     * case-sensitive match. A link with no scheme, or with scheme https, gives false.
     */
    fun isAppParseLink(link: String): Boolean {
        if (!TextUtils.isEmpty(link)) {
            val uri = Uri.parse(link)
            if (uri.scheme != null) {
                return appSchemes.contains(uri.scheme)
            }
        }
        return false
    }

    open fun parseUri(
        context: Context,
        url: String?,
        referrer: String? = null,
        map: Map<String, Any>? = null
    ): RouteResult {
        if (url == null) {
            return RouteResult.UNRECOGNIZED
        }
        if (isAppParseLink(url)) {
            // The router's result is cast to RouteResult, so every route must return that type.
            val result = linkProcessor.navigate(url, ZalmeLinParam(context, referrer, map)) as RouteResult
            // Only a missing route goes to the error handler; any other router result is returned
            // unchanged.
            if (result == RouteResult.CANT_MATCH_ACTIVITY) {
                return uriParseErrorListener.onRouteError(
                    url,
                    arrayOf(ZalmeLinParam(context, referrer, map)),
                    ZalmeLinError.ERROR_URI_NO_SUCH_METHOD,
                    null
                ) as RouteResult
            }
            return result
        } else {
            // Any other non-null url, including one with no scheme, opens in the web view, which
            // always reports SUCCEED.
            return startWebViewActivity(url, ZalmeLinParam(context, referrer, map))
        }
    }

    fun startLoginActivity(otherParam: ZalmeLinParam) {
        IntentNavigator(otherParam.context).openLogin(false)
    }

    fun startWebViewActivity(
        originUrl: String,
        otherParam: ZalmeLinParam
    ): RouteResult {
        IntentNavigator(otherParam.context).openWebView(originUrl, false)
        return RouteResult.SUCCEED
    }
}
