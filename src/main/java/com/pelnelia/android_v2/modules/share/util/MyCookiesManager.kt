/*
 * Keeps a user token and a country flag and mirrors them into the WebView CookieManager as three
 * cookies: app_token, shopperappwebview=android and country. Each setter stores its value, then
 * rebuilds and writes all three cookies, so either call syncs both values. The country stays "ca"
 * until setCountry(true) is called. Each cookie is written once for every domain in a fixed list,
 * with a matching domain attribute, and then the store is flushed.
 */
package com.pelnelia.android_v2.modules.share.util

import android.text.TextUtils
import android.webkit.CookieManager

/**
 * app_token=
 * shopperappwebview=$isAndroid
 * country=$country
 */

object MyCookiesManager {
    private var userToken: String? = null
    private var isUsCountry: Boolean = false

    private fun refreshCookies() {
        val cookiesList = ArrayList<String>()
        // A null or empty token still writes app_token with an empty value, which replaces an
        // earlier token instead of leaving it in place.
        if (!TextUtils.isEmpty(userToken)) {
            cookiesList.add("app_token=$userToken")
        } else {
            cookiesList.add("app_token=")
        }
        cookiesList.add("shopperappwebview=android")
        cookiesList.add("country=${if (isUsCountry) "us" else "ca"}")
        setCookies(cookiesList)
    }

    private fun setCookies(cookiesList: List<String>) {
        // only the cookie names are logged, never their values
        LogUtil.v("setCookies",cookiesList.map { it.substringBefore('=') })
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val domains = arrayOf(".alpha-store.example",".alpha-store-ca.example",".beta-store.example",".gamma-store.example",".delta-store.example",
            ".delta-store-ca.example",".epsilon-store.example","test.alpha-store.example","test.alpha-store-ca.example","test.beta-store.example","test.gamma-store.example",
            "test.delta-store.example","test.delta-store-ca.example","test.epsilon-store.example","www.alpha-store.example","www.alpha-store-ca.example","www.beta-store.example",
            "www.gamma-store.example","www.delta-store.example","www.delta-store-ca.example","www.epsilon-store.example")
        domains.forEach { domain ->
            cookiesList.forEach {
                cookieManager.setCookie(domain, "$it; domain=$domain")
            }
            LogUtil.v("cookie",domain)
        }
        // flush writes the cookies to persistent storage now instead of waiting for the automatic
        // sync.
        CookieManager.getInstance().flush()
    }

    fun setUserToken(userToken: String?) {
        this.userToken = userToken
        refreshCookies()
    }

    fun setCountry(isUsCountry: Boolean) {
        this.isUsCountry = isUsCountry
        refreshCookies()
    }
}
