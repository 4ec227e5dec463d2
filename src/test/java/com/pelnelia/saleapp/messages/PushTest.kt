/*
 * Feeds data messages straight to MyFcmListenerService, then reads the posted notifications back
 * from the shadow NotificationManager by the notification_id in the payload. The message JSON sits
 * under the data key "message" and carries the title, body, urls and id; the channel is checked
 * for each kind of message. The first test also replays the notification's content intent through
 * FcmHandleActivity and checks the start recorded on MainActivity, which is why it builds
 * MainActivity first. The last test checks that onNewToken reaches the signed-in customer's record
 * on the stub server.
 */
package com.pelnelia.saleapp.messages

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.share.fcm.FcmHandleActivity
import com.pelnelia.android_v2.modules.share.fcm.MyFcmListenerService
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: a message becomes a notification in its channel, opening it routes its URL, a new token reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aCouponMessageIsShownInTheCouponChannelAndOpeningItRoutesItsUrl() {
        AppTestKit.signIn()
        // Built and settled before the push, so it exists to record the start that follows the
        // tap; the final assert reads its next started activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MyFcmListenerService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("message", """{"title":"A coupon for you","body":"$5 off today","urls":["pelnelia://account/coupons"],"notification_id":77}""")
            .build())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Looked up by 77, the notification_id in the payload; a different id in the JSON would
        // make this lookup return nothing.
        val shown = shadowOf(manager).getNotification(77)
        assertEquals("A coupon for you", shadowOf(shown).contentTitle)
        assertEquals("$5 off today", shadowOf(shown).contentText)
        // A message with the coupons URL lands in the Coupons channel, while the order URL in the
        // next test gives Orders.
        assertEquals("Coupons", shown.channelId)

        // Tapping it starts what its intent holds: the push handler over the launcher.
        val opened = shadowOf(shown.contentIntent).savedIntents.last()
        Robolectric.buildActivity(FcmHandleActivity::class.java, opened).setup()
        AppTestKit.settle()
        assertEquals("com.pelnelia.android_v2.modules.main.account.my_benefits.MyBenefitsActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOrderMessageGoesToTheOrderChannel() {
        val service = Robolectric.setupService(MyFcmListenerService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("message", """{"title":"Shipped","urls":["pelnelia://order/5"],"notification_id":78}""")
            .build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(78)
        assertEquals("Orders", shown.channelId)
        assertEquals("Shipped", shadowOf(shown).contentText) // no body: the title moves to the text line
    }

    @Test
    fun aNewTokenIsSentToTheServerForTheSignedInCustomer() {
        val customer = AppTestKit.signIn()
        // The token is handed to the service directly. The check comes after AppTestKit.settle,
        // since the customer record is only updated once the sending work has run.
        Robolectric.setupService(MyFcmListenerService::class.java).onNewToken("device-token-42")
        AppTestKit.settle()
        assertEquals("device-token-42", customer.pushToken)
    }
}
