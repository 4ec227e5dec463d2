/*
 * Robolectric tests of creating an account by phone on the second panel of LoginActivityKT, and of
 * the checks that panel makes on its fields. The first test requests an SMS code, creates the
 * account with SmsCodeHolder.code, and reads the intent the login screen starts. It opens
 * ChooseInterestActivityKT with that intent, types names, ticks one interest and saves, then
 * checks the stub customer and AccountSettingsEndpoints.interests. The rules test keeps one screen
 * open through three refusals in turn: an e-mail where a phone is expected, a three-letter
 * password, and a wrong code. Each refusal is read from the header's text_view.
 */
package com.pelnelia.android_v2.modules.main.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.login.choose_interest.ChooseInterestActivityKT
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.pelnelia.stubserver.AccountSettingsEndpoints
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sms.SmsCodeHolder

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun registerByPhoneThenChooseInterests() {
        AppTestKit.server()
        AppTestKit.signOut()
        val login = open(LoginActivityKT::class.java)
        AppTestKit.settle(2)
        login.findViewById<View>(R.id.second_panel).performClick()
        AppTestKit.settle(2)
        login.findViewById<EditText>(R.id.codeInput).setText("4165550177")
        ScreenKit.click(login.window.decorView, "Send code")
        AppTestKit.settle()
        login.findViewById<EditText>(R.id.usernameInput).setText(SmsCodeHolder.code)
        login.findViewById<PasswordInputView>(R.id.passwordInput).passwordEditText.setText("secret123")
        ScreenKit.click(login.window.decorView, "Create Account")
        AppTestKit.settle()

        // The token saved after Create Account resolves to the new stub customer, whose phone is
        // the number typed into codeInput.
        val customer = AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken())
        assertEquals("4165550177", customer.phone)
        // The next screen is not launched automatically. Its intent is read from the login
        // activity's shadow, checked to name ChooseInterestActivityKT, and then passed to open so
        // that screen gets the same extras.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ChooseInterestActivityKT::class.java.name, next.component!!.className)

        val choose = open(ChooseInterestActivityKT::class.java, next)
        AppTestKit.settle()
        // The name fields are found by their hint text. single() fails if a hint matches no
        // EditText or more than one.
        for ((hint, name) in listOf("First name" to "Ann", "Last name" to "Lee"))
            (ScreenKit.all(choose.window.decorView) { it is EditText && it.hint == hint }.single() as EditText).setText(name)
        val tags = choose.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates child rows only during layout. Measuring it and laying it out in
        // a 1000 by 1000 box lets getChildAt(0) return the first tag row.
        tags.measure(0, 0); tags.layout(0, 0, 1000, 1000)
        val tag = tags.getChildAt(0).findViewById<CheckBox>(R.id.tag)
        tag.performClick()
        choose.findViewById<View>(R.id.button).performClick()
        AppTestKit.settle()
        // The stub customer fetched before the interests screen opened now carries the typed first
        // name.
        assertEquals("Ann", customer.firstName)
        // Exactly one interest is stored because only the first tag was ticked.
        assertEquals(1, AccountSettingsEndpoints.interests[customer.id]!!.size)
        assertTrue(choose.isFinishing)
    }

    @Test
    fun contactPasswordAndCodeRules() {
        AppTestKit.server()
        AppTestKit.signOut()
        val login = open(LoginActivityKT::class.java)
        login.findViewById<View>(R.id.second_panel).performClick()
        AppTestKit.settle(2)
        fun tip() = login.findViewById<View>(R.id.headerBinding).findViewById<TextView>(R.id.text_view).text.toString()

        login.findViewById<EditText>(R.id.codeInput).setText("someone@pelnelia.example")
        login.findViewById<View>(R.id.cancelButton).performClick()
        // No settle runs before this check, so the e-mail must be refused on the screen itself.
        assertEquals(login.getString(R.string.txt_usernme_format_error), tip())

        login.findViewById<EditText>(R.id.codeInput).setText("4165550178")
        login.findViewById<View>(R.id.cancelButton).performClick()
        AppTestKit.settle()
        login.findViewById<EditText>(R.id.usernameInput).setText(SmsCodeHolder.code)
        login.findViewById<PasswordInputView>(R.id.passwordInput).passwordEditText.setText("abc")
        login.findViewById<View>(R.id.confirmButton).performClick()
        // The three-letter password is refused before settling, even though a valid code was
        // typed.
        assertEquals(login.getString(R.string.txt_passcode_error), tip())

        // This chooses a code that cannot be the one sent. It is 000000, unless that is the real
        // code, in which case it is 111111.
        login.findViewById<EditText>(R.id.usernameInput).setText("000000".takeIf { it != SmsCodeHolder.code } ?: "111111")
        login.findViewById<PasswordInputView>(R.id.passwordInput).passwordEditText.setText("secret123")
        login.findViewById<View>(R.id.confirmButton).performClick()
        AppTestKit.settle()
        // This message is read only after settle. The failed attempt must leave the app signed
        // out.
        assertEquals("Verification code is incorrect", tip())
        assertFalse(RequestRegistry.profileRepository.isLoggedIn)
    }
}
