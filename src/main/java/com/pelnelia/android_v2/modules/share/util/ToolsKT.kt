/*
 * Holds small helpers: a Google Pay readiness check before checkout, rewriting store URLs to their
 * French path, sorting input into email or phone with a certainty level, and masking card numbers.
 */
package com.pelnelia.android_v2.modules.share.util

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import com.pelnelia.android_v2.R
import com.pelnelia.googlepay.GooglePayUtils
import config.ApiConfig

class ToolsKT {
    companion object {
        /**
         * The four codes judgeEmailOrPhone returns. The suspected codes mean the input looked like
         * that kind but failed the stricter check.
         */
        const val STRING_TYPE_SUSPECTED_EMAIL = 1
        const val STRING_TYPE_EMAIL = 2
        const val STRING_TYPE_SUSPECTED_PHONE = 3
        const val STRING_TYPE_PHONE = 4
        fun checkBeforeCheckout(context: Context) {
            // Tells GooglePayUtils whether the app is running against the test environment.
            GooglePayUtils.isReadyToPay(context, ApiConfig.isTestEnvironment())
        }

        fun getCheckLanguageUrl(url: String): String {
            val domains: Array<String> = arrayOf("alpha-store.example", "beta-store.example", "gamma-store.example")
            // Only a French locale rewrites anything; every other locale gets the URL back
            // unchanged.
            if (LocaleUtils.isFR()) {
                val uri: Uri = Uri.parse(url)
                val host = uri.host
                // Path segments are checked so a URL that already has an "fr" segment anywhere in
                // its path is not prefixed twice.
                val paths = uri.path?.split("/")
                host?.let {
                    for (i in domains.indices) {
                        // Host matching ignores case and uses contains, so a subdomain of a listed
                        // domain also matches.
                        if (it.contains(domains[i], true)
                                && paths?.contains("fr") != true
                        ) {
                            val uriNew = uri.buildUpon()
                                    .path("/fr" + (uri.path ?: ""))
                            return uriNew.toString()
                        }
                    }
                }
            }
            return url
        }

        fun judgeEmailOrPhone(str: String): Int {
            // Any "@" sends the input down the email branch, whatever else it contains.
            return if (str.contains("@")) {
                if (Tools.checkEmail(str))
                    STRING_TYPE_EMAIL
                else
                    STRING_TYPE_SUSPECTED_EMAIL
            } else {
                val phone = Tools.getPhone(str)

                // The value from Tools.getPhone must be exactly 10 characters long to count as a
                // phone.
                if (phone.length == 10) {
                    STRING_TYPE_PHONE
                } else {
                    STRING_TYPE_SUSPECTED_PHONE
                }
            }
        }
        fun hideCardNum(context:Context, cardNumberStr:String):SpannableStringBuilder{
            val cardNumberCount = cardNumberStr.length.let {
                // This return leaves hideCardNum itself, so input of 4 characters or fewer comes
                // back unmasked.
                if(it > 4) it - 4 else return SpannableStringBuilder(cardNumberStr)
            }
            val lastCardNum = cardNumberStr.substring(cardNumberCount, cardNumberStr.length)
            val spannableStringBuilder = SpannableStringBuilder()
            // For "1234567812345678", cardNumberCount is 12, giving twelve "* " pairs followed by
            // "5678".
            for (i in 0 until cardNumberCount) {
                spannableStringBuilder.append("*")
                spannableStringBuilder.append(" ")
            }
            spannableStringBuilder.append(lastCardNum)
            // The pattern matches a literal asterisk, and it is passed with the ic_blank drawable
            // to Tools.replaceStrWithImg.
            return Tools.replaceStrWithImg(
                context,
                spannableStringBuilder,
                "\\*",
                R.drawable.ic_blank
            )
        }
    }
}
