/*
 * Walks one photo review from purchase to server against the stub shop. It signs in a customer,
 * marks a SKU as bought, opens the pending-review list by route and picks the product. It then
 * attaches a generated JPEG by handing it straight to the picture selector's result listener,
 * rates the product and submits. The photo upload runs off the main looper, so the test polls the
 * shop's stored reviews until this customer's review appears. It then checks that the review names
 * one image and that the image store holds non-empty bytes under that name.
 */
package com.pelnelia.android_v2.modules.review

import app.api.facade.RequestRegistry
import app.dialog.ListDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.review.write.WriteReviewActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.ImageStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A review's photo, picked from the album, is uploaded to the image store and sent with the review. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReviewPhotoTest {

    @Test
    fun reviewPhotoIsUploadedAndSentWithTheReview() {
        val customer = AppTestKit.signIn()
        // Loads the signed-in customer's profile into the repository, since the screen is opened
        // directly by route.
        RequestRegistry.profileRepository.refreshCustomer(this, null, null)
        // Keyed by customer id; the review is later looked up under product 203.
        AppTestKit.shop.purchasedSkus[customer.id] = mutableListOf(2031)
        val pending = ScreenKit.openRoute("pelnelia://account/review_your_purchases")
        ScreenKit.click(pending.window.decorView, "Printaro 62 Colour Ink Cartridge")
        val write = ScreenKit.openNext(pending) as WriteReviewActivity

        // Add photo, "album", then the album's choice: one photo on the device.
        write.binding.ll.performClick()
        val menu = (ShadowDialog.getLatestDialog() as ListDialog).itemList
        // performItemClick needs an item view, so one is built from the adapter for position 1,
        // with position and id both 1.
        menu.performItemClick(menu.adapter.getView(1, null, menu), 1, 1)
        val photo = File(write.cacheDir, "photo.jpg")
        // A real 40×30 RGB JPEG on disk gives the upload actual image bytes to read.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // Both path and realPath point at the same file.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
        AppTestKit.settle(2)
        // Exactly one photo entry means the selection reached the screen's photo list.
        assertEquals(1, write.binding.rv_tag.adapter!!.itemCount)

        // A rating must be chosen; without one the screen sends nothing.
        write.binding.rb.getRatingView(4).performClick()
        write.binding.bt.performClick()
        // The photo goes up on the upload library's own threads; the review follows it.
        val reviews = { synchronized(AppTestKit.shop) { AppTestKit.shop.products[203]!!.getAsJsonArray("reviews")
            .map { it.asJsonObject }.filter { it.has("customer_id") && it.get("customer_id").asInt == customer.id } } }
        // Each miss runs one more settle round, giving at most 100 extra rounds. The reviews
        // lambda locks the shop because the stub server writes it from its own threads.
        for (i in 0 until 100) if (reviews().isEmpty()) AppTestKit.settle(1)
        // A full settle after the review lands lets the screen's post-response work, such as
        // finishing, run.
        AppTestKit.settle()

        // single() fails if the review was sent twice or not at all.
        val review = reviews().single()
        val name = review.getAsJsonArray("images").single().asString
        // The stored object's key is the upload folder prefix plus the image name the review
        // carries.
        val stored = ImageStore.get().objects["pelnelia-uploads/review_images/$name"]
        assertTrue(stored != null && stored.isNotEmpty())
        assertTrue(write.isFinishing)
    }
}
