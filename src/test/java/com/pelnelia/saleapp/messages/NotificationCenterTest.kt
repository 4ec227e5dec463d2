/*
 * Sends one notification through the stub server, reaches the notification centre through the bell
 * on home, and checks read and delete against the server's records. The bell is in HomeFragment's
 * header, found by the fragment's class-name tag. Its click starts NotificationsActivity, which is
 * built from that intent. The notice map returned by send is read directly to check the read flag,
 * and inboxOf checks the deletion.
 */
package com.pelnelia.saleapp.messages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.home.HomeFragment
import com.pelnelia.android_v2.modules.main.account.notification_center.NotificationItemView
import com.pelnelia.android_v2.modules.main.account.notification_center.NotificationsActivity
import com.pelnelia.android_v2.modules.share.ui.customview.DragItemLayout
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.NotificationEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification centre: the customer's notifications listed, one marked read, then deleted. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    @Test
    fun listsTheCustomersNotificationsAndMarksReadAndDeletesThemOnTheServer() {
        val customer = AppTestKit.signIn()
        val notice = NotificationEndpoints.send(customer, "Your parcel is on its way", "Order shipped", null)
        // The home tab's bell.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        // The fragment is looked up with its class name as the tag; the cast fails if home was
        // added under another tag.
        val bell = (main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).binding.headerInclude.imageFour
        // A zero height would mean the bell was never laid out, so the click below would not match
        // what a user can tap.
        assertTrue(bell.height > 0)
        bell.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        AppTestKit.settle()

        // single() fails the test if the list shows more or fewer rows than the one notification
        // sent.
        val row = all(screen.window.decorView).filterIsInstance<NotificationItemView>().single()
        assertTrue(all(row).filterIsInstance<TextView>().any { it.text == "Your parcel is on its way" })

        row.performClick()
        AppTestKit.settle()
        // The map returned by send is read after the click, so the row click must reach the server
        // and set read to true there.
        assertEquals(true, notice["read"])

        val buttons = all(screen.window.decorView).filterIsInstance<DragItemLayout>().single().ll_minor_group
        // Index 1 of the drag row's button group is the delete button; a change to that layout's
        // child order changes which action this click hits.
        buttons.getChildAt(1).performClick() // Delete
        AppTestKit.settle()
        assertTrue(NotificationEndpoints.inboxOf(customer.id).isEmpty())
        // Both the server inbox and the list on screen must be empty, so the deletion is checked
        // from end to end.
        assertTrue(all(screen.window.decorView).filterIsInstance<NotificationItemView>().isEmpty())
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
