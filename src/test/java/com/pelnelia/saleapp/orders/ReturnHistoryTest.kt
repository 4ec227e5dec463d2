/*
 * Robolectric tests of the return-history screen of a paid order, run against the stub order
 * endpoints. Each test first calls paidOrderWithReturn, which places an order, marks it paid and
 * submits one return, so OrdersEndpoints.returns holds the single request the tests then read. The
 * screen is reached either by tapping from the order details through the return list or by opening
 * the return_requests route with the recorded request id. send types into the screen's only edit
 * box and taps its sibling button, and pickPhoto hands a generated JPEG to the picture selector's
 * result listener. Assertions read what the stub server stored, not only what the views show.
 */
package com.pelnelia.saleapp.orders

import android.Manifest
import android.view.View
import android.widget.EditText
import app.api.facade.RequestRegistry
import app.dialog.ListDialog
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.order_return.history.ProductReturnHistoryActivity
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnReplaceItemView
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.ImageStore
import com.pelnelia.stubserver.OrderEndpoints
import com.pelnelia.stubserver.OrdersEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A return the customer has submitted opens by its ids, from its row in the order's return list or from its
 * link, on the request and its messages; a message (with photos, uploaded to the image store) joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReturnHistoryTest {

    @Test
    fun returnRowAndLinkOpenTheRequestWithItsMessages() {
        // The comment passed here is the text the history screen must show once the row opens it.
        val order = paidOrderWithReturn("The hinge is loose")
        val detail = ScreenKit.openRoute("pelnelia://order/${order.id}")
        ScreenKit.click(detail.window.decorView, "Return / Replace")
        val list = ScreenKit.openNext(detail)
        // The return rows follow the order's items.
        ScreenKit.all(list.window.decorView) { it is ReturnReplaceItemView }.last().performClick()
        // The tap on the last return row must start the history activity, or the cast fails the
        // test.
        val history = ScreenKit.openNext(list) as ProductReturnHistoryActivity
        assertTrue("The hinge is loose" in ScreenKit.texts(history.window.decorView))

        // send settles the looper, so the stub server has recorded the message before it is read;
        // single() also fails if the request holds more than one message.
        send(history, "Any news?")
        @Suppress("UNCHECKED_CAST")
        assertEquals("Any news?", (OrdersEndpoints.returns[order.id]!!.single()["messages"] as List<Map<String, Any>>).single()["content"])

        // The id the stub server gave the request is used to build the deep link, so the link
        // opens the same request the row opened.
        val requestId = OrdersEndpoints.returns[order.id]!!.single()["id"]
        val linked = ScreenKit.openRoute("pelnelia://order/${order.id}/return_requests/$requestId")
        val shown = ScreenKit.texts(linked.window.decorView)
        // The item name and the sent message must both appear on the screen the link opened.
        assertTrue(shown.toString(), "Norvik Air 14 Laptop" in shown && "Any news?" in shown)
    }

    @Test
    fun photoPickedInTheHistoryIsUploadedAndSentWithTheMessage() {
        val order = paidOrderWithReturn("Scratched lid")
        // Opening by link skips the order and list screens; the request id is read back from the
        // stub.
        val requestId = OrdersEndpoints.returns[order.id]!!.single()["id"]
        val history = ScreenKit.openRoute("pelnelia://order/${order.id}/return_requests/$requestId")

        pickPhoto(history, history.window.decorView.findViewById(R.id.ll_add_image))
        AppTestKit.settle(2)

        // The photo goes up on the upload library's own threads; the message follows it.
        @Suppress("UNCHECKED_CAST")
        val messages = { OrdersEndpoints.returns[order.id]!!.single()["messages"] as List<Map<String, Any>> }
        send(history, "See the photo")
        // Up to 100 passes, each settling only while no message is recorded; if none ever arrives,
        // single() below fails.
        for (i in 0 until 100) if (messages().isEmpty()) AppTestKit.settle(1)

        val message = messages().single()
        assertEquals("See the photo", message["content"])
        @Suppress("UNCHECKED_CAST")
        val url = (message["attachments"] as List<String>).single()
        // The part of the URL after the S3 host is the object key in the stub image store; a
        // missing or empty object fails with the URL as the message.
        val stored = ImageStore.get().objects[url.substringAfter("s3.amazonaws.com/")]
        assertTrue(url, stored != null && stored.isNotEmpty())
    }

    @Test
    fun takeAPhotoOpensTheCameraOnceItsPermissionIsHeld() {
        val order = paidOrderWithReturn("Dented corner")
        val requestId = OrdersEndpoints.returns[order.id]!!.single()["id"]
        val history = ScreenKit.openRoute("pelnelia://order/${order.id}/return_requests/$requestId")
        // With CAMERA already granted, the menu's camera entry can start the camera screen
        // directly.
        shadowOf(history.application).grantPermissions(Manifest.permission.CAMERA)

        history.window.decorView.findViewById<View>(R.id.ll_add_image).performClick()
        val menu = (ShadowDialog.getLatestDialog() as ListDialog).itemList
        // Item 0 of the add-image menu is the camera entry; pickPhoto taps item 1 for the album.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)

        // Only the class of the next started activity is checked; the camera screen itself is
        // never built.
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, shadowOf(history).nextStartedActivity?.component?.className)
    }

    /** A new customer's paid order of one laptop, one of which they have asked to return (through the return form's call). */
    private fun paidOrderWithReturn(comment: String): OrderEndpoints.Order {
        // Product 1011, quantity 1: the laptop whose name the link test expects.
        val order = placedOrder(AppTestKit.signIn(), 1011, 1)
        // The stub order object is changed in place; no payment goes through the app.
        order.paid = true
        // The return goes through the repository call rather than the form; the third argument is
        // the order id times 100 plus 1, so order 7 gives 701.
        RequestRegistry.orderRepository.submitProductReturn(this, order.id, order.id * 100 + 1, 1011, 1, 1, false, 1,
            comment, null, {}, null)
        // Settling lets the submit's answer arrive, so the caller finds the request in
        // OrdersEndpoints.returns.
        AppTestKit.settle()
        return order
    }

    private fun send(history: android.app.Activity, text: String) {
        // single() requires the screen to hold exactly one EditText.
        val box = ScreenKit.all(history.window.decorView) { it is EditText }.single() as EditText
        box.setText(text)
        (box.parent as View).findViewById<View>(R.id.button).performClick()
        // Settling here means the stub server has the message before the caller inspects it.
        AppTestKit.settle()
    }
}

/** Add image, "album", then the album's choice: one photo on the device. */
internal fun pickPhoto(screen: android.app.Activity, addImage: View) {
    addImage.performClick()
    // The latest dialog must be the add-image menu, or the cast fails.
    val menu = (ShadowDialog.getLatestDialog() as ListDialog).itemList
    // Item 1 is the album entry.
    menu.performItemClick(menu.adapter.getView(1, null, menu), 1, 1)
    val photo = File(screen.cacheDir, "photo.jpg")
    // A real 40×30 RGB JPEG is written to the cache, so the upload sends a non-empty file.
    ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
    // The selector's static result listener is called directly, with the file as both path and
    // realPath, without running the album screen.
    PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
}
