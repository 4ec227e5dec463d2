/*
 * Runs the product detail screen under Robolectric against the stub shop behind AppTestKit,
 * opening it through product routes with a signed-in customer. Each test reads the screen through
 * ScreenKit's view walks and checks both what is shown and what the stub shop recorded: recently
 * viewed products, the cart, and stock notifications. The fixed screen-size qualifier keeps the
 * layout, and so which rows are laid out, the same on every run. The last test drives
 * ProductDetailViewModel directly, calling its heartbeat by hand instead of waiting on a timer.
 */
package com.pelnelia.android_v2.modules.product.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.pelnelia.android_v2.modules.product.detail.module.img_preview.ProductImgPreviewView
import com.pelnelia.android_v2.modules.product.detail.scan_photo.ScanPhotoActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.product.detail.module.hor_product_list.ProductDetailHorProductListView
import app.api.facade.RequestRegistry
import app.dialog.EmailInputDialog
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.cart.CartActivity
import com.pelnelia.android_v2.modules.product.detail.module.options.VariantSelectRelativeLayout
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Product detail (pelnelia://products/:spu): the product, its variants, adding to the cart, "notify me". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductDetailTest {

    /**
     * Collects every text under the activity's decor view; the containsAll checks on it ignore
     * order.
     */
    private fun texts(a: Activity) = ScreenKit.texts(a.window.decorView)

    /** The route shows the product's master SKU; tapping another colour shows that SKU, its price and stock. */
    @Test
    fun productRouteShowsTheProductAndAColourChangesSkuPriceAndStock() {
        val customer = AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/101")
        assertTrue(texts(detail).containsAll(listOf("Norvik Air 14 Laptop - Silver", "SKU: NV-AIR14-SLV", "$849.99", "In stock")))
        // Only this product has been opened, so the customer's first recently viewed entry must be
        // 101.
        assertEquals(101, AppTestKit.shop.recentlyViewed[customer.id]!![0])

        // The colour swatch is found by its variant name, and settling lets the chosen SKU's data
        // arrive before the texts are read again.
        ScreenKit.all(detail.window.decorView) { it is VariantSelectRelativeLayout && it.variantData?.name == "Black" }
            .first().performClick()
        AppTestKit.settle()

        assertTrue(texts(detail).containsAll(listOf("Norvik Air 14 Laptop - Black", "SKU: NV-AIR14-BLK", "$899.99", "Out of stock")))

        // Tapping the product image shows it full screen, one page dot per image.
        val preview = ScreenKit.all(detail.window.decorView) { it is ProductImgPreviewView }.single() as ProductImgPreviewView
        ScreenKit.all(preview) { it is ImageView && it.hasOnClickListeners() }.first().performClick()
        val zoom = ScreenKit.openNext(detail) as ScanPhotoActivity
        assertEquals(2, zoom.binding.pointView.childCount) // the SKU's image and its one image file
        assertEquals(View.VISIBLE, zoom.binding.view_list.visibility)
    }

    /** The related products at the page's end are the products of the product's store (the printer's: Printaro's). */
    @Test
    fun relatedProductsComeFromTheProductsStore() {
        AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/201")
        val page = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last row makes the recycler bind the related-products block at the
        // page's end, and the test settles before searching it.
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        AppTestKit.settle(2)
        val related = ScreenKit.all(page) { it is ProductDetailHorProductListView && "Featured brands" in ScreenKit.texts(it) }
            .single().let { ScreenKit.texts(it) }
        // Each card shows its brand and price: the printer and its two ink cartridges, no other store's products.
        assertEquals(related.toString(), listOf("Printaro", "Printaro", "Printaro"), related.filter { it in listOf("Printaro", "Norvik", "Deskly") })
        assertTrue(related.containsAll(listOf("$21.99", "$29.99", "$149.99")))
    }

    /** Add to cart sends the shown SKU: the server's cart holds it and the cart badge counts it; the title bar's cart opens the cart. */
    @Test
    fun addToCartFillsTheCartAndTheBadge() {
        AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/102")

        ScreenKit.click(detail.window.decorView, "Add to cart")
        AppTestKit.settle()

        // The first cart line carries id 1021, the SKU that product 102 shows, and the badge text
        // matches the cart's total quantity.
        assertEquals(1, RequestRegistry.cartRepository.totalQty)
        assertEquals(1021, RequestRegistry.cartRepository.cartGroups!![0].productCartItemList[0].productId)
        assertEquals("1", detail.findViewById<TextView>(R.id.imageDetailText).text.toString())

        // The title bar's right icon is tapped, and the next started activity must be the cart.
        assertEquals(R.id.imageRight, ScreenKit.tap(detail.findViewById(R.id.imageRight)).id)
        assertEquals(CartActivity::class.java, ScreenKit.openNext(detail).javaClass)
    }

    /** An SKU out of stock offers "notify me": the e-mail is checked, then the server records it. */
    @Test
    fun notifyMeTakesAValidEmailAndTheServerRecordsIt() {
        AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/203")
        ScreenKit.click(detail.window.decorView, "Out of stock")
        val dialog = ShadowDialog.getLatestDialog() as EmailInputDialog
        val root = dialog.window!!.decorView
        val email = root.findViewById<EditText>(R.id.et_email)
        val error = root.findViewById<View>(R.id.tv_email_error)
        // The agree box is ticked first, so each refusal below comes from the e-mail field alone.
        root.findViewById<android.widget.CheckBox>(R.id.cb_agree_tips).isChecked = true

        // An empty address and a malformed one must each show the error and keep the dialog open.
        for (bad in listOf("", "not-an-email")) {
            email.setText(bad)
            root.findViewById<View>(R.id.btn_submit).performClick()
            AppTestKit.settle(3)
            assertEquals(View.VISIBLE, error.visibility)
            assertTrue(dialog.isShowing)
        }
        email.setText("waiting@pelnelia.example")
        root.findViewById<View>(R.id.btn_submit).performClick()
        AppTestKit.settle()

        // The stub shop holds the valid address under id 2031, and the dialog has closed.
        assertTrue(AppTestKit.shop.stockNotifications[2031]!!.contains("waiting@pelnelia.example"))
        assertTrue(!dialog.isShowing)
    }

    /** A sale ending within the day counts down (status 2); one ending days later shows its end date (status 3). */
    @Test
    fun aSaleEndingTodayCountsDown() {
        // Each case builds a fresh view model so no state carries over between cases; status 1 is
        // set first so the tick has a status to move from.
        fun statusAfterATick(millisLeft: Long): Int? {
            val vm = ProductDetailViewModel(RuntimeEnvironment.getApplication())
            vm.saleStatusLiveData.value = 1
            vm.updateSpecialOfferEndTime(Date(System.currentTimeMillis() + millisLeft))
            // The heartbeat's listener is called directly with the heartbeat itself, so the tick
            // runs now without a timer; idling the main looper then runs anything the tick posted.
            vm.heartBeat.onTaskListener(vm.heartBeat)
            shadowOf(Looper.getMainLooper()).idle()
            return vm.saleStatusLiveData.value
        }
        assertEquals(2, statusAfterATick(2 * 60 * 60 * 1000L))
        assertEquals(3, statusAfterATick(3 * 24 * 60 * 60 * 1000L))
    }
}
