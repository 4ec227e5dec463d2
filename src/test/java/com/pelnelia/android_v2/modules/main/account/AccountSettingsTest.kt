/*
 * Tests the account-information forms: name, password, company, e-mail and account deletion.
 * @Before signs in, and each test reaches its form through accountInformation (settings screen,
 * then account information, then one row), fills fields by id or by hint, submits and settles.
 * Results are checked on the stub shop's customer record, on toasts, on the page's texts and on
 * the next started activity.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.main.account.setting.AccountSettingActivity
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.android_v2.modules.main.account.user.setting.email.ChangeEmailSuccessActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.AccountSettingsEndpoints
import com.pelnelia.stubserver.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account settings, each started from the settings screen of a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * The stub shop's record for the signed-in customer; tests change it directly and read back
     * what the server stored.
     */
    private lateinit var customer: Shop.Customer

    @Before
    fun signIn() {
        customer = AppTestKit.signIn()
        customer.firstName = "Ann" // named when choosing interests after registration
        customer.lastName = "Lee"
    }

    /** The settings screen (it loads the customer), its account-information row, then the row that opens one form. */
    private fun accountInformation(row: Int): Activity {
        val settings = open(AccountSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_account_information).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(AccountInformationActivityKT::class.java.name, intent.component!!.className)
        // Clicks the chosen row and settles, so its form is shown before the test types into it.
        return open(AccountInformationActivityKT::class.java, intent).also {
            it.findViewById<View>(row).performClick()
            AppTestKit.settle()
        }
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    /**
     * Finds the field by the hint of its inner EditText; single() fails if no field or several
     * carry that hint.
     */
    private fun typePassword(activity: Activity, hint: String, text: String) = (ScreenKit.all(activity.window.decorView) {
        it is PasswordInputView && it.passwordEditText.hint == hint }.single() as PasswordInputView).passwordEditText.setText(text)

    @Test
    fun changeName() {
        val info = accountInformation(R.id.card_top)
        // On this form the name fields use the ids inputAccount and inputPassword; the hints
        // confirm which is first and which last name.
        assertEquals(listOf("First name", "Last name"), listOf(R.id.inputAccount, R.id.inputPassword).map { info.findViewById<EditText>(it).hint })
        type(info, R.id.inputAccount, "Marie")
        type(info, R.id.inputPassword, "Curie")
        info.findViewById<View>(R.id.button).performClick()
        AppTestKit.settle()
        assertEquals("Marie", customer.firstName)
        assertEquals("Curie", customer.lastName)
    }

    @Test
    fun changePasswordChecksTheOldOne() {
        val info = accountInformation(R.id.card_bottom)
        typePassword(info, "Current password", "wrong-one")
        typePassword(info, "New password", "newsecret1")
        typePassword(info, "Confirm new password", "newsecret1")
        info.findViewById<View>(R.id.btn_submit).performClick()
        AppTestKit.settle()
        // The wrong current password is refused with a toast and nothing is changed.
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast())

        // Only the current password is retyped; the new and confirm fields still hold newsecret1.
        typePassword(info, "Current password", "secret123")
        info.findViewById<View>(R.id.btn_submit).performClick()
        AppTestKit.settle()
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeCompany() {
        val info = accountInformation(R.id.card_footer)
        type(info, R.id.edit_text, "Pelnelia Labs")
        info.findViewById<View>(R.id.button).performClick()
        AppTestKit.settle()
        assertEquals("Pelnelia Labs", customer.org)
    }

    @Test
    fun changeEmailWithTheCodeSentToTheOldOne() {
        // Set before the screens load, so the code is sent to this address.
        customer.email = "old.address@pelnelia.example"
        val info = accountInformation(R.id.card_middle)
        info.findViewById<View>(R.id.checkoutTitleText).performClick()
        AppTestKit.settle()
        // The code the stub recorded for the old address; !! fails if the click above sent none.
        type(info, R.id.phoneInput, AccountSettingsEndpoints.codeSentTo(AppTestKit.shop, "old.address@pelnelia.example")!!)
        type(info, R.id.nameInput, "New.Address@pelnelia.example")
        info.findViewById<View>(R.id.submitButton).performClick()
        AppTestKit.settle()
        // Typed with capitals, stored in lower case.
        assertEquals("new.address@pelnelia.example", customer.email)
        assertEquals(ChangeEmailSuccessActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAccountAfterConfirm() {
        customer.email = "delete.me@pelnelia.example"
        val info = accountInformation(R.id.action_button)
        // Confirms the dialog the row opened, through its second button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_button).performClick()
        AppTestKit.settle()
        fun submit(password: String) {
            // Fields are found by hint; single() fails unless exactly one EditText carries it.
            for ((hint, text) in listOf("Email" to "delete.me@pelnelia.example", "Password" to password))
                (ScreenKit.all(info.window.decorView) { it is EditText && it.hint == hint }.single() as EditText).setText(text)
            info.findViewById<View>(R.id.btn_submit).performClick()
            AppTestKit.settle()
        }
        submit("wrong-one")
        // A wrong password: the page's error line says so.
        assertTrue(ScreenKit.texts(info.window.decorView).contains("Password is incorrect"))
        submit("secret123")
        // The right password removes the customer from the shop's map and sends the app to the
        // login screen.
        assertFalse(AppTestKit.shop.customers.containsKey(customer.id))
        assertEquals(LoginActivityKT::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }
}
