/*
 * Robolectric tests of the notification settings screen, which is reached by clicking a row on the
 * account settings and then building the started intent into the next activity. Each test signs in
 * a customer through AppTestKit and drives either row clicks or the shadowed NotificationManager.
 * It calls AppTestKit.settle before reading NotificationEndpoints.pushSettingsOf, the per-customer
 * map the stub server keeps, so assertions see saved values only after pending work has run.
 */
package com.pelnelia.saleapp.messages

import android.app.NotificationManager
import android.view.View
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.setting.AccountSettingActivity
import com.pelnelia.android_v2.modules.main.account.setting.notification.NotificationSettingActivity
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.NotificationEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notification settings, opened from the account settings: each toggle is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    @Test
    fun aToggleIsSavedOnTheServerAndShownAsSaved() {
        val customer = AppTestKit.signIn()
        // Coupon is seeded false before the screen opens, so an unchecked coupon switch shows the
        // server's value was loaded; logistic is left unseeded and is expected checked.
        NotificationEndpoints.pushSettingsOf(customer.id)["coupon"] = false
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        account.findViewById<View>(2131363695).performClick() // "Notifications"
        // The intent caught from the click is built into the activity, so the screen starts with
        // whatever extras the account screen put on it.
        val screen = Robolectric.buildActivity(NotificationSettingActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        AppTestKit.settle()
        val coupons = screen.findViewById<BlueSwitch>(R.id.sw_coupons)
        val logistic = screen.findViewById<BlueSwitch>(R.id.sw_logistic)
        assertFalse(coupons.isChecked)
        assertTrue(logistic.isChecked)

        // The rows are clicked, not the switches, so each row's handler must flip its switch:
        // logistic goes true to false, coupons false to true.
        screen.findViewById<View>(R.id.rl_logistic).performClick()
        screen.findViewById<View>(R.id.rl_coupons).performClick()
        AppTestKit.settle()
        // Both the server map and the switches are checked, so the saved state and the shown state
        // must agree.
        assertEquals(false, NotificationEndpoints.pushSettingsOf(customer.id)["logistic"])
        assertEquals(true, NotificationEndpoints.pushSettingsOf(customer.id)["coupon"])
        assertFalse(logistic.isChecked)
        assertTrue(coupons.isChecked)
    }

    @Test
    fun turningNotificationsOffThenOnInTheSystemIsSavedOnTheServer() {
        val customer = AppTestKit.signIn()
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        account.findViewById<View>(2131363695).performClick() // "Notifications"
        // The controller from setup() is kept instead of get(), so the test can drive pause and
        // resume later.
        val screen = Robolectric.buildActivity(NotificationSettingActivity::class.java, shadowOf(account).nextStartedActivity).setup()
        AppTestKit.settle()
        val system = shadowOf(screen.get().getSystemService(NotificationManager::class.java))

        // The system change is expected to be noticed only on a pause and resume pass, which must
        // then save it under the key "system".
        system.setNotificationsEnabled(false)
        screen.pause().resume()
        AppTestKit.settle()
        assertEquals(false, NotificationEndpoints.pushSettingsOf(customer.id)["system"])
        system.setNotificationsEnabled(true)
        screen.pause().resume()
        AppTestKit.settle()
        assertEquals(true, NotificationEndpoints.pushSettingsOf(customer.id)["system"])
    }
}
