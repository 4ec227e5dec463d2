/*
 * Drives the language screen from account settings and checks that choosing French changes
 * resource lookups and restarts home in French. The test signs in against the stub server and
 * opens settings. It reaches the language screen through a row click, picks French and confirms,
 * then follows the home activity that was started. An @After hook puts the JVM default locale, the
 * stored language choice and the app resources' configuration back to English, so later tests
 * start from English texts.
 */
package com.pelnelia.saleapp.account

import android.content.res.Configuration
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.setting.AccountSettingActivity
import com.pelnelia.android_v2.modules.main.account.setting.ChangeLanguageActivityKT
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Account settings' language screen: choosing French switches the app's texts and reopens home, whose Account tab reads in French. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {
    private val startLocale = Locale.getDefault()

    @After
    fun backToEnglish() {
        Locale.setDefault(startLocale)
        AppTestKit.clearLocaleChoice()
        val resources = MyApp.getAppContext().resources
        // Copies the current configuration instead of building a blank one, so only the locale
        // changes.
        val configuration = Configuration(resources.configuration).apply { setLocale(Locale("en", "CA")) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @Test
    fun choosingFrenchSwitchesTheAppsTexts() {
        AppTestKit.server()
        AppTestKit.signIn()
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        // This click is what starts the language screen; ScreenKit.openNext hands it back, and the
        // cast fails if another screen was started.
        settings.binding.tvNotifyTip.performClick()
        val screen = ScreenKit.openNext(settings) as ChangeLanguageActivityKT
        // Baseline: before the choice, R.string.language resolves to English, so the later French
        // value shows the switch happened.
        assertEquals("Language", MyApp.getAppContext().getString(R.string.language))

        ScreenKit.click(screen.window.decorView, "Français")
        ScreenKit.click(screen.window.decorView, "Confirm")

        // Checked both through LocaleUtils and through a fresh lookup on the app context, so the
        // switch must reach the shared resources and not only a flag.
        assertTrue(LocaleUtils.isFR())
        assertEquals("Langue", MyApp.getAppContext().getString(R.string.language))
        assertTrue(screen.isFinishing)
        // The language screen must finish itself and start MainActivity; the class is compared by
        // its name as a string.
        val home = shadowOf(screen).nextStartedActivity
        assertEquals("com.pelnelia.android_v2.modules.main.MainActivity", home.component!!.className)

        val main = ScreenKit.open(home)
        // The tab is found by its French label, so this tap fails if home was built in English.
        ScreenKit.tap(main.window.decorView, "Compte")
        val account = ScreenKit.texts(main.window.decorView)
        assertTrue(account.toString(), "Abonnement Plus" in account)
    }
}
