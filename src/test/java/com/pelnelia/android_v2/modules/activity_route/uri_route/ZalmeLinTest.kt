/*
 * Checks that ZalmeLin.parseUri, called from a bare Activity, routes the app's product links. A
 * numeric product id with a sku query opens the product detail screen, with both numbers passed as
 * int extras. A non-numeric id is reported as unrecognized and starts nothing.
 */
package com.pelnelia.android_v2.modules.activity_route.uri_route

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalmelin.RouteResult

@RunWith(RobolectricTestRunner::class)
class ZalmeLinTest {

    @Test
    fun productLinkOpensProductDetailWithItsSku() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Path segment 12 should become product_id and the sku query 34 should become
        // sku_product_id; the -1 defaults in the reads mark a missing extra.
        val result = ZalmeLin.parseUri(activity, "pelnelia://products/12?sku=34")

        assertEquals(RouteResult.SUCCEED, result)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.pelnelia.android_v2.modules.product.detail.ProductDetailActivity", intent.component!!.className)
        assertEquals(12, intent.getIntExtra("product_id", -1))
        assertEquals(34, intent.getIntExtra("sku_product_id", -1))
    }

    @Test
    fun productLinkWithATextIdOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val result = ZalmeLin.parseUri(activity, "pelnelia://products/summer-sale")

        assertEquals(RouteResult.UNRECOGNIZED, result)
        // nextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
