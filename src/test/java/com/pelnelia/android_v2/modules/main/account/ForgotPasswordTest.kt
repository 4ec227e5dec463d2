/*
 * Robolectric tests of resetting a forgotten password from LoginActivityKT after
 * AppTestKit.server() and a sign-out. Each test seeds a customer through AppTestKit.shop, opens
 * the login screen, and then fills fields and clicks controls in the order a user would, with
 * settle calls between the steps. The phone test reads the SMS code from SmsCodeHolder, sets a new
 * password, and signs in with it on the same screen. The e-mail test checks the check-email screen
 * and the stub endpoints' record of a code sent to that address.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.pelnelia.stubserver.AccountSettingsEndpoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import sms.SmsCodeHolder

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    /**
     * Settles before returning, so the caller reads the screen only after the click's work has had
     * its settle.
     */
    private fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        AppTestKit.settle()
    }

    @Test
    fun resetPasswordWithTheSmsCodeThenSignInWithIt() {
        AppTestKit.server()
        AppTestKit.signOut()
        // The first argument is null here and an e-mail in the other test, so this customer has
        // only the phone number that is typed twice below: once to get the code and once to sign
        // in.
        val c = AppTestKit.shop.newCustomer(null, "4165550133", "old-secret")
        val login = open(LoginActivityKT::class.java)
        AppTestKit.settle(2)
        tap(login, R.id.first_panel)
        login.findViewById<EditText>(R.id.et_input).setText("4165550133")
        ScreenKit.click(login.window.decorView, "Continue")
        // SmsCodeHolder.code is read only now, after Continue has been clicked, and not at the
        // start of the test.
        login.findViewById<EditText>(R.id.input).setText(SmsCodeHolder.code)
        ScreenKit.click(login.window.decorView, "Verify")
        login.findViewById<PasswordInputView>(R.id.password_new).passwordEditText.setText("new-secret")
        login.findViewById<PasswordInputView>(R.id.password_confirm).passwordEditText.setText("new-secret")
        tap(login, R.id.submit_button)
        assertEquals("Your password has been reset", ShadowToast.getTextOfLatestToast())

        // back on the sign-in screen, the new password opens the account
        login.findViewById<EditText>(R.id.input_field).setText("4165550133")
        login.findViewById<PasswordInputView>(R.id.password_input).passwordEditText.setText("new-secret")
        tap(login, R.id.submit_button)
        // The token the app now holds is mapped back to a stub customer. Matching ids show that
        // the new password opened the account seeded above.
        assertEquals(c.id, AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken()).id)
        assertTrue(login.isFinishing)
    }

    @Test
    fun resetByEmailSendsTheInstructions() {
        AppTestKit.server()
        AppTestKit.signOut()
        // This customer has an e-mail address and no phone, so the reset has to go by e-mail.
        AppTestKit.shop.newCustomer("forgot@pelnelia.example", null, "old-secret")
        val login = open(LoginActivityKT::class.java)
        tap(login, R.id.first_panel)
        login.findViewById<EditText>(R.id.et_input).setText("forgot@pelnelia.example")
        tap(login, R.id.btn_enter)
        // the check-email screen names the address, and the server has e-mailed its reset code
        assertEquals("forgot@pelnelia.example", login.findViewById<TextView>(R.id.tv_email).text.toString())
        // The test needs a non-null record from AccountSettingsEndpoints for exactly this address,
        // which ties the screen's text to a code the stub actually sent.
        assertNotNull(AccountSettingsEndpoints.codeSentTo(AppTestKit.shop, "forgot@pelnelia.example"))
    }
}
