package com.pelnelia.android_v2.modules.share.util

import android.content.res.Configuration
import android.content.res.Resources
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import java.util.Locale

/**
 * The app's language and country: English or French in Canada, or English in the US.
 */
class LocaleUtils {

    enum class SupportLocale(val locale: Locale) {
        US_EN(Locale("en", "US")),
        CA_EN(Locale("en", "CA")),
        CA_FR(Locale("fr", "CA"))
    }

    companion object {

        /**
         * The locale the user chose in the language screen; without one, the device's: French gives
         * CA_FR, English in the US gives US_EN, anything else CA_EN.
         */
        @JvmStatic
        val currentSupportLocale: SupportLocale
            get() {
                val selected = NewPreferenceUtils.getPreData(PreferenceKeys.KEY_USER_SELECTED_LOCALE, "")
                SupportLocale.values().firstOrNull { it.name == selected }?.let { return it }
                val device = Resources.getSystem().configuration.locales[0]
                return when {
                    device.language == "fr" -> SupportLocale.CA_FR
                    device.country == "US" -> SupportLocale.US_EN
                    else -> SupportLocale.CA_EN
                }
            }

        @JvmStatic
        val appLocale: Locale
            get() = currentSupportLocale.locale

        @JvmStatic
        fun isFR(): Boolean = currentSupportLocale == SupportLocale.CA_FR

        @JvmStatic
        fun isUs(): Boolean = currentSupportLocale == SupportLocale.US_EN

        @JvmStatic
        fun setLocale(locale: SupportLocale) {
            NewPreferenceUtils.setPreData(PreferenceKeys.KEY_USER_SELECTED_LOCALE, locale.name)
        }

        /**
         * Puts appLocale into the app's resources and the default locale, so strings and formats
         * loaded from here on are in that language.
         */
        @JvmStatic
        fun applyLocaleChange() {
            val locale = appLocale
            Locale.setDefault(locale)
            val resources = MyApp.getAppContext().resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
