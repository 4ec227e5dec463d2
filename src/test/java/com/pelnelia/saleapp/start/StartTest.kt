/*
 * Robolectric tests of app start. One test boots MainActivity from the package's launch intent
 * while signed out with the stub server up. It checks the home page content and the ad tip's
 * dismissal, and checks that each bottom button leaves exactly one tab fragment visible. The other
 * test signs in, waits until the token is written to the DataStore, clears the in-memory copies,
 * and runs Application.onCreate again to check that the session comes back from disk.
 */
package com.pelnelia.saleapp.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.api.facade.SessionManager
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.account.AccountFragment
import com.pelnelia.android_v2.modules.main.cart.CartFragment
import com.pelnelia.android_v2.modules.main.catalog.CatalogManagerFragment
import com.pelnelia.android_v2.modules.main.home.HomeFragment
import com.pelnelia.android_v2.modules.main.just_for_you.JustForYouFragment
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import com.pelnelia.saleapp.AppTestKit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: MyApp's start-up and the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsServerHomeAndSwitchesTabs() {
        // The stub server must be up so the home tab loads server content.
        AppTestKit.server()
        // Signed out, the account tab must ask for sign-in.
        AppTestKit.signOut()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher entry must resolve to MainActivity before that activity is
        // built.
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // A larger settle count than the other calls, so the home page's requests can complete.
        AppTestKit.settle(20)

        // The home tab shows what the server's home page holds.
        assertTrue(texts(main.window.decorView).contains("Free shipping on orders over \$49"))
        // Its "Got it" dismisses the ad's tip.
        main.window.decorView.findViewById<View>(com.pelnelia.saleapp.R.id.btn_got_it).performClick()
        // After "Got it" the tip's text must be gone from every visible view.
        assertFalse(texts(main.window.decorView).contains("Free shipping on orders over \$49"))

        val tabTypes = listOf(HomeFragment::class.java, CatalogManagerFragment::class.java,
            JustForYouFragment::class.java, CartFragment::class.java, AccountFragment::class.java)
        // True only when the given type is the single tab fragment found by its class-name tag
        // that is not hidden; a tab never added counts as not shown.
        fun shown(type: Class<*>) = tabTypes.filter {
            main.supportFragmentManager.findFragmentByTag(it.name)?.isHidden == false
        } == listOf(type)
        assertTrue(shown(HomeFragment::class.java))
        // The last pair returns to Home, so switching back to the first tab is checked too.
        for ((button, type) in listOf(
            main.binding.linearPrice to CatalogManagerFragment::class.java,
            main.binding.fourthLinearLayout to JustForYouFragment::class.java,
            main.binding.layoutSummary9 to CartFragment::class.java,
            main.binding.thirdLinearLayout to HomeFragment::class.java,
        )) {
            button.performClick()
            AppTestKit.settle(2)
            assertTrue(type.simpleName, shown(type))
        }

        // Signed out, the account tab asks for sign-in and stays on the current tab.
        main.binding.layoutSummary7.performClick()
        AppTestKit.settle(2)
        // Drains every started activity and keeps those with a component, so the list must be
        // exactly the login screen.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }
        assertEquals(listOf("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT"), opened.toList())
        // The tap must not have left the account fragment visible.
        assertFalse(shown(AccountFragment::class.java))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedInSessionSurvivesRestart() {
        val app = RuntimeEnvironment.getApplication()
        AppTestKit.signIn()
        val session = RequestRegistry.profileRepository
        val token = session.getUserToken()
        // The store has it on disk; then the process ends and what it held in memory is gone.
        runBlocking {
            // Blocks until the DataStore holds this token and fails after 5000 ms, so the restart
            // reads a value already on disk.
            withTimeout(5000) { with(NewPreferenceUtils) { app.dataStore }.data.first { it[PreferenceKeys.KEY_USER_TOKEN] == token } }
        }
        // The preference cache and the SessionManager fields are cleared, the fields by
        // reflection, so only disk can bring the session back.
        NewPreferenceUtils.preMap.clear()
        SessionManager::class.java.getDeclaredField("userToken").apply { isAccessible = true }.set(session, null)
        SessionManager::class.java.getDeclaredField("loggedIn").apply { isAccessible = true }.set(session, false)

        // onCreate runs again on the same application object, as a fresh process would run it.
        app.onCreate()

        assertTrue(session.isLoggedIn)
        // The token restored from disk must equal the token from before the restart.
        assertEquals(token, session.getUserToken())
    }
}
