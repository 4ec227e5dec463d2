/*
 * Chooses a default country for address entry and supplies the two supported countries, each keyed
 * by the English name that getDefaultCountry returns and mapped to a localized label.
 */
package com.pelnelia.android_v2.modules.share.util

import android.content.Context
import app.cloudconfig.CloudConfigManager
import com.pelnelia.android_v2.R
import app.api.facade.RequestRegistry

class AddressUtils {
    companion object {
        fun getDefaultCountry(): String {
            // When the cloud flag is off the result is always "Canada". When it is on, the first
            // cached address flagged default decides, giving the United States only if its country
            // equals "United States"; with no default address, the US_EN locale decides instead.
            val isUnitedStates = if (CloudConfigManager.usAddressEnabled) {
                RequestRegistry.addressRepository
                    .cachedAddresses.firstOrNull { it.default }?.let {
                        it.country == "United States"
                    } ?: (LocaleUtils.currentSupportLocale == LocaleUtils.SupportLocale.US_EN)
            } else {
                false
            }

            return when {
                isUnitedStates -> "United States"
                else -> "Canada"
            }
        }

        fun getSupportCountry(context: Context): Map<String, String> {
            // Iteration order of a HashMap is unspecified, so getSupportCountryStrings may return
            // the labels in either order.
            return hashMapOf(
                "Canada" to context.getString(R.string.country_canada),
                "United States" to context.getString(R.string.country_united_states)
            )
        }

        fun getSupportCountryStrings(context: Context): Array<String> {
            return getSupportCountry(context).map { it.value }.toTypedArray()
        }
    }
}
