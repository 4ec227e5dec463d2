/*
 * Opens each campaign screen from its route through ScreenKit and reads the same test-server JSON
 * the screen shows. It then compares the views and adapter data with that JSON. The qualifiers
 * give a 411dp by 4000dp screen, so more of each long page is laid out at once. The coupon test
 * signs in first, and AppTestKit.settle runs between actions so that pending work ends before the
 * asserts.
 */
package com.pelnelia.android_v2.modules.activity_page

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.ui.binding.TwoTextBinding
import com.google.android.material.tabs.TabLayout
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.SceneChannelActivity
import com.pelnelia.android_v2.modules.product.list.twenty_four_hours.TwentyFourHoursActivity
import com.pelnelia.android_v2.modules.product.list.twenty_four_hours.TwentyFourHoursAdapter
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.SceneChannelPageViewModel
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The campaign pages the home page links to, each opened from its pelnelia:// route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class CampaignPagesTest {

    /**
     * type.cast throws when the route opened a different screen, and the !! fails when it gave
     * nothing back.
     */
    private fun <T : Activity> openRoute(uri: String, type: Class<T>): T = type.cast(ScreenKit.openRoute(uri))!!

    private fun serverData(path: String): JsonObject {
        // Reads the page straight from the test server at its base url. The screen's data is the
        // "data" object of that reply.
        val body = URL(AppTestKit.server().baseUrl() + "/" + path).readText()
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
    }

    @Test
    fun sceneChannelShowsItsGroups() {
        val activity = openRoute("pelnelia://scene_channels/1", SceneChannelActivity::class.java)
        val page = serverData("v5.4/channels/1")
        assertEquals(page.get("name").asString, activity.binding.tvTitle.text.toString())
        // One tab per group of the page, titled as the server names them.
        val tabs = activity.findViewById<TabLayout>(com.pelnelia.android_v2.R.id.tl_tab)
        val titles = page.getAsJsonArray("groups").map { it.asJsonObject.get("group_title").asString }
        assertEquals(titles.size, tabs.tabCount)
        // Each tab's custom view is bound as a TwoTextBinding; only the first tab's title is
        // compared with the first group title.
        assertEquals(titles.first(), TwoTextBinding.bind(tabs.getTabAt(0)!!.customView!!).dataTitle.text.toString())
    }

    /**
     * Searches the view tree depth first and returns the first view of the type in child order, or
     * null when there is none.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun sceneChannelCouponIsReceivedOnce() {
        AppTestKit.signIn()
        val activity = openRoute("pelnelia://scene_channels/1", SceneChannelActivity::class.java)
        val coupon = find(activity.window.decorView, ClickableCouponReceiveItemView::class.java)!!
        coupon.performClick()
        AppTestKit.settle()
        val viewModel = ViewModelProvider(activity)[SceneChannelPageViewModel::class.java]
        // first throws if the list has no school5off50 coupon; after the click its took flag must
        // be true.
        assertTrue(viewModel.couponLiveData.value!!.coupons!!.first { it.hashId == "school5off50" }.took)

        // The server keeps who took it: asking again is refused with its message.
        viewModel.receiveCoupon("school5off50")
        // Settles before reading the toast, so the server's refusal has arrived and been shown.
        AppTestKit.settle()
        assertEquals("You have already received this coupon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dailyDealsListTodaysAndComingDeals() {
        val activity = openRoute("pelnelia://daily_deals", TwentyFourHoursActivity::class.java)
        val data = serverData("v4.0/daily_deals")
        val today = data.getAsJsonArray("today_deals").map { it.asJsonObject.get("id").asInt }
        val coming = data.getAsJsonArray("future_deals")
            .flatMap { day -> day.asJsonObject.getAsJsonArray("standard_products").map { it.asJsonObject.get("id").asInt } }

        // The first of today's deals heads the page; the others and the coming days' deals follow.
        val list = activity.binding.recyclerView
        assertEquals(View.VISIBLE, list.visibility)
        val shown = (list.adapter as TwentyFourHoursAdapter).listData.filterIsInstance<StandardProduct>().map { it.id }
        // drop(1) leaves out the first of today's deals, which heads the page outside these list
        // entries. The coming deals follow flattened day by day in server order.
        assertEquals(today.drop(1) + coming, shown)

        // A finger on a deal's card opens the product.
        ScreenKit.tap(activity.window.decorView, "Deskly Gel Pens, 12 Pack")
        // Robolectric records the started intent instead of opening the screen, so the next
        // started activity shows where the tap led.
        assertEquals("com.pelnelia.android_v2.modules.product.detail.ProductDetailActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
