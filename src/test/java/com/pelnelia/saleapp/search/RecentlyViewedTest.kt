package com.pelnelia.saleapp.search

import android.app.Application
import com.pelnelia.android_v2.modules.product.list.recently_viewed.RecentlyViewedViewModel
import com.pelnelia.android_v2.modules.product.list.recently_viewed.model.RecentlyViewedTitleInfo
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The recently viewed list's view model against the stub server: products by day, and deleting a day. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedTest {
    @After
    fun tearDown() {
        AppTestKit.signOut()
    }

    @Test
    fun viewedProductsAreListedByDayAndADayIsDeleted() {
        val customer = AppTestKit.signIn()
        val shop = AppTestKit.shop
        synchronized(shop) { shop.recentlyViewed[customer.id] = mutableListOf(202, 101) }
        val vm = RecentlyViewedViewModel(RuntimeEnvironment.getApplication() as Application)
        vm.loadPage(false)
        AppTestKit.settle()
        val items = vm.updateListLiveData.value!!.listData
        val today = LocalDate.now().toString()
        assertEquals(today, (items[0] as RecentlyViewedTitleInfo).date)
        assertEquals(listOf(202, 101), items.drop(1).map { (it as RecentlyViewSPUData).id })

        vm.deleteGroup(0, today)
        AppTestKit.settle()
        assertTrue(shop.recentlyViewed[customer.id].isNullOrEmpty())
        assertTrue(vm.updateListLiveData.value!!.listData.isEmpty())
    }
}
