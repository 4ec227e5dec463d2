/*
 * Opens store homes from the stub server by route and checks the header, the featured sections and
 * the nested list of category products further down. It then checks the coupon flow for a
 * signed-in and a signed-out customer. The coupon tests call AppTestKit.server() first so the stub
 * is running before the route opens. A received coupon is recognised on a fresh store screen: its
 * first coupon view no longer has a click listener.
 */
package com.pelnelia.android_v2.modules.store

import android.app.Activity
import android.view.View
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A fixed phone-sized screen keeps the height checks and the set of on-screen texts stable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreHomeTest {

    /** pelnelia://stores/1 shows the store's header, its best sellers and new arrivals, then below them its categories' products, from the server. */
    @Test
    fun storeRouteShowsTheStoreHome() {
        val store = ScreenKit.openRoute("pelnelia://stores/1")
        // The route must resolve to StoreHomeActivity itself.
        assertEquals(StoreHomeActivity::class.java, store.javaClass)
        val texts = ScreenKit.texts(store.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Norvik Official Store", "Shop Norvik",
            store.getString(R.string.store_best_seller), store.getString(R.string.store_new_arrivals), "$849.99")))
        assertTrue("the menu and cart buttons can be seen and tapped",
            listOf(R.id.iv_btn_menu, R.id.rl_cart_btn).all { store.findViewById<View>(it).height > 0 })

        val list = ScreenKit.all(store.window.decorView) { it is MyNestedRecyclerView }.single() as MyNestedRecyclerView
        // Scrolling to the last item binds the category rows below the fold. texts() only sees
        // views that are bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppTestKit.settle()
        val below = ScreenKit.texts(store.window.decorView)
        assertTrue(below.toString(), below.containsAll(listOf("Computers", "Norvik Pro 16 Laptop")))
    }

    /** A signed-in customer taps a store coupon: the server gives it to them and the coupon shows as received. */
    @Test
    fun receivingAStoreCouponGivesItToTheCustomer() {
        // Starts the stub before sign-in, which creates its customer on it.
        AppTestKit.server()
        AppTestKit.signIn()
        val store = ScreenKit.followRoute("pelnelia://stores/1")
        coupons(store).first().performClick()
        // Lets the server's answer arrive before the result dialog is read.
        AppTestKit.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains(store.getString(R.string.str_coupon_received)))

        // A new screen reloads the coupons from the server, so the received state comes from the
        // server.
        val again = ScreenKit.followRoute("pelnelia://stores/1")
        // A coupon without a click listener is shown as already received.
        assertTrue("the server keeps the coupon as received", !coupons(again).first().hasOnClickListeners())
    }

    /** Signed out, a tap on a store coupon opens sign-in instead of receiving it. */
    @Test
    fun signedOutCouponTapOpensSignIn() {
        AppTestKit.server()
        // Clears the token locally; the server's customer records stay.
        AppTestKit.signOut()
        val store = ScreenKit.followRoute("pelnelia://stores/2")
        coupons(store).first().performClick()
        // Sign-in is recognised by the class name of the next started activity.
        assertEquals("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT",
            shadowOf(store).nextStartedActivity.component!!.className)
    }

    /**
     * Returns all coupon views in the screen's tree; callers take the first.
     */
    private fun coupons(store: Activity) =
        ScreenKit.all(store.window.decorView) { it is ClickableCouponReceiveItemView }
}
