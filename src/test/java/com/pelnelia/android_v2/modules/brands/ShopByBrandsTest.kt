package com.pelnelia.android_v2.modules.brands

import com.pelnelia.android_v2.modules.brands.brands_list.view.ShopByBrandsGroupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopByBrandsTest {

    /** pelnelia://brands opens the A–Z brand list from the server; a brand's tile opens its page. */
    @Test
    fun brandsRouteListsBrandsByLetterAndOpensABrand() {
        val brands = ScreenKit.openRoute("pelnelia://brands")
        val groups = ScreenKit.all(brands.window.decorView) { it is ShopByBrandsGroupView }
        assertEquals(listOf("D", "Deskly", "N", "Norvik", "P", "Printaro"), groups.flatMap { ScreenKit.texts(it) })

        ScreenKit.click(groups[2], "Printaro")
        val next = shadowOf(brands).nextStartedActivity
        assertEquals("com.pelnelia.android_v2.modules.brands.detail.BrandsDetailActivity", next.component!!.className)
        assertEquals(2, next.getIntExtra("id", -1))
    }
}
