package com.pelnelia.android_v2.modules.review

import android.view.View
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.review.list.WriteReviewListActivity
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewListActivity
import com.pelnelia.android_v2.modules.product.detail.review.images.ReviewImageDetailActivity
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.review.write.WriteReviewActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Reviews: a product's reviews and the helpful mark; writing a review of a bought item; "my reviews". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2600dp")
class ReviewsTest {

    /** The detail page's "See all" lists the product's reviews; Thanks marks one helpful on the server. */
    @Test
    fun reviewListMarksAReviewHelpful() {
        val customer = AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/101")
        ScreenKit.click(detail.window.decorView, "See all")
        val reviews = ScreenKit.openNext(detail) as ProductReviewListActivity
        val shown = ScreenKit.texts(reviews.window.decorView)
        assertTrue(shown.containsAll(listOf("Fast and light.", "Screen could be brighter.")))
        // No "Try again" shows: the review list loaded.
        assertFalse(shown.contains("Try again"))

        // The count reads 0 before the vote and 1 after it.
        ScreenKit.click(reviews.window.decorView, "Thanks (0)")
        AppTestKit.settle()

        // Votes are kept per review; any review holding this customer's id counts.
        assertTrue(AppTestKit.shop.helpfulVotes.values.any { customer.id in it })
        assertTrue(ScreenKit.texts(reviews.window.decorView).contains("Thanks (1)"))
    }

    /** A star level in the list's header shows that level's reviews; a second tap shows all again. */
    @Test
    fun reviewListFiltersByStars() {
        AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/101")
        ScreenKit.click(detail.window.decorView, "See all")
        val reviews = ScreenKit.openNext(detail).window.decorView
        // The first tap on "4" shows only four-star reviews; the second tap clears the filter.
        ScreenKit.click(reviews, "4")
        assertFalse(ScreenKit.texts(reviews).contains("Fast and light."))
        assertTrue(ScreenKit.texts(reviews).contains("Screen could be brighter."))
        ScreenKit.click(reviews, "4")
        assertTrue(ScreenKit.texts(reviews).contains("Fast and light."))
    }

    /** A review photo on the detail page opens the image detail with its review; Thanks marks that review helpful. */
    @Test
    fun reviewImageOpensItsReview() {
        val customer = AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/201")
        // The reviews start folded: Expand shows the whole module, photos included.
        ScreenKit.click(detail.window.decorView, "Expand")
        // The first FilletLayout that has children holds the review photos.
        val strip = ScreenKit.all(detail.window.decorView) { it is FilletLayout && (it as FilletLayout).childCount > 0 }.first()
        (strip as FilletLayout).getChildAt(0).performClick()

        val image = ScreenKit.openNext(detail) as ReviewImageDetailActivity
        assertTrue(ScreenKit.texts(image.window.decorView).containsAll(listOf("Jo", "Setup took a while.")))
        // The tap records this customer's vote for review 5, the review shown with the photo.
        image.binding.priceText.performClick()
        AppTestKit.settle()
        assertTrue(customer.id in AppTestKit.shop.helpfulVotes[5]!!)
    }

    /** A bought item waits under "review your purchases"; its review (stars and text) lands on the server and in my reviews. */
    @Test
    fun writeAReviewOfABoughtItem() {
        val customer = AppTestKit.signIn()
        // The app's start (MainViewModel) loads the signed-in customer.
        RequestRegistry.profileRepository.refreshCustomer(this, null, null)
        // The customer has bought 2011, the printer's SKU, so it waits for a review.
        AppTestKit.shop.purchasedSkus[customer.id] = mutableListOf(2011)
        val pending = ScreenKit.openRoute("pelnelia://account/review_your_purchases")
        ScreenKit.click(pending.window.decorView, "Printaro Jet 300 All-in-One Printer")
        val write = ScreenKit.openNext(pending) as WriteReviewActivity

        ScreenKit.click(write.window.decorView, "Add photos") // asks: camera or album
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The photo menu is closed so it cannot catch the clicks that follow.
        ShadowDialog.getLatestDialog().dismiss()
        // No stars: the screen asks for a rating and sends nothing.
        write.binding.et.setText("Prints fast, easy wifi setup.")
        write.binding.bt.performClick()
        AppTestKit.settle(3)
        // With no stars the rating prompt shows in the header panel.
        assertEquals(View.VISIBLE, write.binding.headerPanel.root.visibility)
        // Seeded reviews have no customer_id, so any review that has one was sent by this test.
        assertTrue(AppTestKit.shop.products[201]!!.getAsJsonArray("reviews").none { it.asJsonObject.has("customer_id") })

        // Rating views count from zero: index 3 is four stars, as the check below expects.
        write.binding.rb.getRatingView(3).performClick()
        write.binding.bt.performClick()
        AppTestKit.settle()

        val review = AppTestKit.shop.products[201]!!.getAsJsonArray("reviews").map { it.asJsonObject }
            .single { it.has("customer_id") && it.get("customer_id").asInt == customer.id }
        assertEquals(4, review.get("stars").asInt)
        assertEquals("Prints fast, easy wifi setup.", review.get("content").asString)
        assertTrue(write.isFinishing)

        // The list's header opens the customer's own reviews.
        val again = ScreenKit.openRoute("pelnelia://account/review_your_purchases")
        // Once reviewed, the printer no longer waits in the list.
        assertTrue(!ScreenKit.texts(again.window.decorView).contains("Printaro Jet 300 All-in-One Printer"))
        val list = (again as WriteReviewListActivity).binding.recyclerView.adapter as BaseRecyclerAdapter<*>
        // The header's reviews group opens the customer's own reviews.
        list.mHeaderViews.valueAt(0).findViewById<View>(R.id.rl_reviews_group).performClick()
        val mine = ScreenKit.openNext(again)
        assertTrue(ScreenKit.texts(mine.window.decorView).contains("Prints fast, easy wifi setup."))
    }
}
