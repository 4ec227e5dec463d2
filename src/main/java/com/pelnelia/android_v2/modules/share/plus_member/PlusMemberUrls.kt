/*
 * Returns three membership page URLs read from string resources, passing each through a host swap
 * that applies only in the test environment.
 */
package com.pelnelia.android_v2.modules.share.plus_member

import android.content.Context
import com.pelnelia.android_v2.R
import config.ApiConfig

class PlusMemberUrls {

    companion object {
        /**
         * The replacement is case-sensitive and changes every occurrence, so a URL whose host
         * differs only in letter case is returned unchanged.
         */
        private fun applyTestHost(url: String): String {
            return if (ApiConfig.isTestEnvironment()) {
                url.replace("www.pelnelia.ca", "test.pelnelia.ca", false)
            } else {
                url
            }
        }

        fun getPageUrl(context: Context): String {
            val url = context.getString(R.string.url_plus_member_intro)

            return applyTestHost(url)
        }

        fun getSecondPageUrl(context: Context): String {
            val url = context.getString(R.string.url_plus_member_free_coupon)

            return applyTestHost(url)
        }

        fun getThirdPageUrl(context: Context): String {
            val url = context.getString(R.string.url_plus_member_coupon)

            return applyTestHost(url)
        }
    }
}
