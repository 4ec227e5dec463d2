/*
 * Starts from an e-mail account with no phone, signs in on the login screen and follows the phone
 * step that comes next. One test binds an unused number and ends on the interest chooser; the
 * other enters a number another account owns, verifies it by SMS code and merges, after which the
 * session belongs to the owner, the points add up and the e-mail account is gone.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.choose_interest.ChooseInterestActivityKT
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sms.SmsCodeHolder

/** An account signed up without a phone binds one at its first sign-in, or merges into the phone's account. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    private fun type(a: Activity, id: Int, text: String?) = a.findViewById<EditText>(id).setText(text)
    private fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        AppTestKit.settle()
    }

    /** Signs in by e-mail, which leads to the phone input. */
    private fun signInByEmail(email: String): Activity {
        // server() runs first, as in ScreenKit.openRoute, before the shop is changed.
        AppTestKit.server()
        AppTestKit.signOut()
        AppTestKit.shop.newCustomer(email, null, "secret123")
        val login = open(LoginActivityKT::class.java)
        AppTestKit.settle(2)
        type(login, R.id.input_field, email)
        login.findViewById<PasswordInputView>(R.id.password_input).passwordEditText.setText("secret123")
        tap(login, R.id.submit_button)
        return login
    }

    @Test
    fun bindAFreePhone() {
        val login = signInByEmail("nophone@pelnelia.example")
        // The e-mail sign-in alone leaves the app signed out until a phone step is done.
        assertFalse(RequestRegistry.profileRepository.isLoggedIn)
        type(login, R.id.et_input_mobile, "4165550144")
        tap(login, R.id.btn_enter)
        // The code typed is the one held in SmsCodeHolder after the number was entered.
        type(login, R.id.input, SmsCodeHolder.code)
        tap(login, R.id.button)

        val customer = AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken())
        assertEquals("nophone@pelnelia.example", customer.email)
        assertEquals("4165550144", customer.phone)
        assertEquals(ChooseInterestActivityKT::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun mergeIntoThePhonesAccount() {
        val owner = AppTestKit.shop.newCustomer(null, "4165550155", "other-secret")
        owner.points = 100
        val login = signInByEmail("merge.me@pelnelia.example")
        // Looked up by e-mail because signInByEmail does not return the record.
        val merged = AppTestKit.shop.customers.values.first { it.email == "merge.me@pelnelia.example" }
        merged.points = 50
        type(login, R.id.et_input_mobile, "4165550155")
        tap(login, R.id.btn_enter)
        tap(login, R.id.btn_send_code)
        type(login, R.id.et_input_ver, SmsCodeHolder.code)
        tap(login, R.id.btn_combine)

        assertEquals(owner.id, AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken()).id)
        // 100 of the owner's plus 50 of the merged account's points.
        assertEquals(150, owner.points)
        assertEquals("merge.me@pelnelia.example", owner.email)
        // The merged e-mail account no longer exists, and the login screen finishes.
        assertFalse(AppTestKit.shop.customers.containsKey(merged.id))
        assertTrue(login.isFinishing)
    }
}
