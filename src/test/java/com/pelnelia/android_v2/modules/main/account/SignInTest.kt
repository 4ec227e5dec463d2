/*
 * Robolectric tests of signing in with a phone and password, of what the sign-in screen shows for
 * an empty or wrong password, and of the app returning to sign-in when the server stops accepting
 * the session. The first two tests reach LoginActivityKT the way a user does, from the Account tab
 * of MainActivity. They use signIn to fill the account field found by its hint, type the password
 * and press Sign in. The last test signs in through AppTestKit and opens the account information
 * screen. It then removes the stub customer, and checks that the next request signs the app out,
 * starts LoginActivityKT, and shows token_expired in a dialog.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.main.account.setting.AccountSettingActivity
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationActivityKT
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** The Account tab of a signed-out customer opens sign-in. */
    private fun loginScreen(): Activity {
        AppTestKit.server()
        AppTestKit.signOut()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        ScreenKit.click(main.window.decorView, "Account")
        // openNext returns the activity that the Account click started, and callers type straight
        // into it.
        return ScreenKit.openNext(main)
    }

    /**
     * Both fields are set before the click, and settle follows it, so callers check the result of
     * the attempt.
     */
    private fun signIn(login: Activity, account: String, password: String) {
        (ScreenKit.all(login.window.decorView) { it is EditText && it.hint == "Email or phone number" }.single() as EditText).setText(account)
        login.findViewById<PasswordInputView>(R.id.password_input).passwordEditText.setText(password)
        ScreenKit.click(login.window.decorView, "Sign in")
        AppTestKit.settle()
    }

    /**
     * The password hint's message is in a text_view nested under password_hint. An empty string is
     * expected while no message is shown.
     */
    private fun tip(login: Activity) = login.findViewById<View>(R.id.password_hint).findViewById<TextView>(R.id.text_view).text.toString()

    /**
     * Collects the text of every TextView under the given view, depth first in child order; other
     * views add nothing. It lets the dialog be searched without knowing its view ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signInWithPhoneAndPassword() {
        val c = AppTestKit.shop.newCustomer("signin@pelnelia.example", "4165550101", "secret123")
        val login = loginScreen()
        signIn(login, "4165550101", "secret123")
        assertTrue(RequestRegistry.profileRepository.isLoggedIn)
        assertEquals(c.id, AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken()).id)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        AppTestKit.shop.newCustomer("wrong@pelnelia.example", "4165550102", "secret123")
        val login = loginScreen()
        signIn(login, "4165550102", "")
        // With an empty password the submit button is disabled, so the Sign in click sends nothing
        // and leaves the hint empty.
        assertFalse(login.findViewById<View>(R.id.submit_button).isEnabled)
        assertEquals("", tip(login))

        signIn(login, "4165550102", "not-my-password")
        // This exact text is the stub server's answer to a wrong password, shown in the hint; the
        // screen stays open and signed out.
        assertEquals("Invalid email, phone or password", tip(login))
        assertFalse(RequestRegistry.profileRepository.isLoggedIn)
        assertFalse(login.isFinishing)
    }

    @Test
    fun unauthorizedAnswerLeadsToLoginExpired() {
        BaseActivity.initialized = false // no sign-in screen is open yet (an earlier test may have asked for one)
        val customer = AppTestKit.signIn()
        customer.firstName = "Ann"
        customer.lastName = "Lee"
        val settings = open(AccountSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_account_information).performClick()
        // The information screen is built from the intent the settings row started, so it gets
        // that row's extras.
        val info = open(AccountInformationActivityKT::class.java, shadowOf(settings).nextStartedActivity)
        info.findViewById<View>(R.id.card_top).performClick()
        AppTestKit.settle(2)
        AppTestKit.shop.customers.remove(customer.id) // the server no longer knows this session
        // With the customer gone from the stub, the request this button sends is expected to be
        // refused. The checks below then look for a sign-out and a start of LoginActivityKT.
        info.findViewById<View>(R.id.button).performClick()
        AppTestKit.settle()

        assertFalse(RequestRegistry.profileRepository.isLoggedIn)
        val expired = shadowOf(info).nextStartedActivity
        assertEquals(LoginActivityKT::class.java.name, expired.component!!.className)
        // Opening LoginActivityKT with the started intent comes before the dialog lookup. The
        // token_expired text is then searched for through every TextView in the latest dialog.
        open(LoginActivityKT::class.java, expired)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(
            info.getString(R.string.token_expired)))
    }
}
