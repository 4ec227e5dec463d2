/*
 * Signs in, sets name and points on the stub shop's customer, refreshes the app's copy, and checks
 * that the account screen shows them and that signing out ends the session both in the app and on
 * the server.
 */
package com.pelnelia.android_v2.modules.main.account

import android.view.View
import android.widget.TextView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account tab (AccountActivity hosts it on its own, as IntentNavigator.openAccount opens it). */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    @Test
    fun showsTheCustomerThenSignsOut() {
        val customer = AppTestKit.signIn()
        customer.firstName = "Ann"
        customer.lastName = "Lee"
        customer.points = 1250
        // Kept so that, after sign-out, the server can be checked to no longer map it to a
        // customer.
        val token = RequestRegistry.profileRepository.getUserToken()
        RequestRegistry.profileRepository.refreshCustomer(this, null, null) // kept since sign-in
        AppTestKit.settle(3)
        val account = open(AccountActivity::class.java)
        AppTestKit.settle()
        assertEquals("Hi, Ann Lee", account.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1250", account.findViewById<TextView>(R.id.tv_spoints_value).text.toString())
        assertEquals("You are a Prime member", account.findViewById<TextView>(R.id.tv_privilege_tips).text.toString())

        account.findViewById<View>(R.id.tv_sign_out).performClick()
        AppTestKit.settle()
        assertFalse(RequestRegistry.profileRepository.isLoggedIn)
        assertNull(AppTestKit.shop.customerOf(token))
        // Signing out also closes the account screen.
        assertTrue(account.isFinishing)
    }
}
