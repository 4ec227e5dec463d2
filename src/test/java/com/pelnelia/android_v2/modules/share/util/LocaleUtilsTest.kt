/*
 * Checks that, with no stored choice, the device's qualifiers select the supported locale, and
 * that an explicit choice overrides them and reaches the app's resources. The @After step undoes
 * everything the test changes. It restores the default locale, clears the stored choice and resets
 * the resource configuration, so later tests in the same process do not start in French.
 */
package com.pelnelia.android_v2.modules.share.util

import com.pelnelia.android_v2.MyApp
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleUtilsTest {
    /**
     * Captured when the test instance is built, before the test changes anything.
     */
    private val startLocale = Locale.getDefault()

    @After
    fun clearSelection() {
        Locale.setDefault(startLocale)
        AppTestKit.clearLocaleChoice()
        val resources = MyApp.getAppContext().resources
        // A copy of the current configuration with only the locale reset, so other settings are
        // kept.
        val configuration = android.content.res.Configuration(resources.configuration).apply { setLocale(startLocale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @Test
    fun deviceLanguageDecidesUntilTheUserChooses() {
        RuntimeEnvironment.setQualifiers("fr-rCA")
        assertEquals(LocaleUtils.SupportLocale.CA_FR, LocaleUtils.currentSupportLocale)
        RuntimeEnvironment.setQualifiers("en-rUS")
        assertTrue(LocaleUtils.isUs())
        RuntimeEnvironment.setQualifiers("en-rGB")
        // A British English device is not treated as US and maps to CA_EN.
        assertEquals(LocaleUtils.SupportLocale.CA_EN, LocaleUtils.currentSupportLocale)

        // the user's choice wins over the device and is applied to the app's resources
        LocaleUtils.setLocale(LocaleUtils.SupportLocale.CA_FR)
        LocaleUtils.applyLocaleChange()
        assertTrue(LocaleUtils.isFR())
        // The resource configuration's first locale is fr-CA only after applyLocaleChange has run.
        assertEquals(Locale("fr", "CA"), MyApp.getAppContext().resources.configuration.locales[0])
    }
}
