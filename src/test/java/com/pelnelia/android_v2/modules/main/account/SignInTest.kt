package com.pelnelia.android_v2.modules.main.account

import android.widget.EditText
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInWithPhoneAndPassword() {
        AppTestKit.server()
        AppTestKit.signOut()
        val c = AppTestKit.shop.newCustomer("signin@pelnelia.example", "4165550101", "secret123")
        val activity = Robolectric.buildActivity(LoginActivityKT::class.java).setup().get()
        AppTestKit.settle(2)
        activity.findViewById<EditText>(R.id.input_field).setText("4165550101")
        activity.findViewById<PasswordInputView>(R.id.password_input).passwordEditText.setText("secret123")
        activity.findViewById<android.view.View>(R.id.submit_button).performClick()
        AppTestKit.settle()
        assertTrue(RequestRegistry.profileRepository.isLoggedIn)
        assertEquals(c.id, AppTestKit.shop.customerOf(RequestRegistry.profileRepository.getUserToken()).id)
        assertTrue(activity.isFinishing)
    }
}
