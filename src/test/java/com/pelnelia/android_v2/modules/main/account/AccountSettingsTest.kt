package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.android_v2.modules.main.account.user.setting.email.ChangeEmailSuccessActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.AccountSettingsEndpoints
import com.pelnelia.stubserver.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
    private lateinit var customer: Shop.Customer

    private val screens = Screens()

    @Before
    fun signIn() {
        customer = AppTestKit.signIn()
        customer.firstName = "Ann" // named when choosing interests after registration
        customer.lastName = "Lee"
        // the account tab loads the signed-in customer when it shows
        RequestRegistry.profileRepository.refreshCustomer(this, null, null)
        AppTestKit.settle(3)
    }

    @After
    fun close() = screens.closeAll()

    /**
     * Account information (the settings screen's first row opens it), then the row that opens one
     * form. The settings screen itself is not opened: its notification switches' loading is shared
     * by every settings screen still open.
     */
    private fun accountInformation(row: Int): Activity =
        screens.open(AccountInformationActivityKT::class.java).also {
            it.findViewById<View>(row).performClick()
            AppTestKit.settle()
        }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun typePassword(activity: Activity, id: Int, text: String) =
        activity.findViewById<PasswordInputView>(id).passwordEditText.setText(text)

    @Test
    fun changeName() {
        val info = accountInformation(R.id.card_top)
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
        typePassword(info, R.id.piv_current_password, "wrong-one")
        typePassword(info, R.id.piv_new_password, "newsecret1")
        typePassword(info, R.id.piv_confirm_password, "newsecret1")
        info.findViewById<View>(R.id.btn_submit).performClick()
        AppTestKit.settle()
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast())

        typePassword(info, R.id.piv_current_password, "secret123")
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
        customer.email = "old.address@pelnelia.example"
        val info = accountInformation(R.id.card_middle)
        info.findViewById<View>(R.id.checkoutTitleText).performClick()
        AppTestKit.settle()
        type(info, R.id.phoneInput, AccountSettingsEndpoints.codeSentTo(AppTestKit.shop, "old.address@pelnelia.example")!!)
        type(info, R.id.nameInput, "New.Address@pelnelia.example")
        info.findViewById<View>(R.id.submitButton).performClick()
        AppTestKit.settle()
        assertEquals("new.address@pelnelia.example", customer.email)
        assertEquals(ChangeEmailSuccessActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAccountAfterConfirm() {
        customer.email = "delete.me@pelnelia.example"
        val info = accountInformation(R.id.action_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_button).performClick()
        AppTestKit.settle()
        type(info, R.id.et_current_account, "delete.me@pelnelia.example")
        type(info, R.id.et_current_password, "secret123")
        info.findViewById<View>(R.id.btn_submit).performClick()
        AppTestKit.settle()
        assertFalse(AppTestKit.shop.customers.containsKey(customer.id))
        assertEquals(LoginActivityKT::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }
}
