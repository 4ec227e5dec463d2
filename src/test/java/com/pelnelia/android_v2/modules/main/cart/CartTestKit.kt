package com.pelnelia.android_v2.modules.main.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the cart tests share: a filled cart, its route, and looking up what a screen or dialog shows. */
object CartTestKit {
    /** Puts quantity of the SKU into the signed-in customer's cart, as a product page's add button does. */
    fun add(skuId: Int, quantity: Int) {
        RequestRegistry.cartRepository.addToCart(this, skuId, quantity, {}, null)
        // settle(3) runs the add and what follows from it before the caller looks at the cart.
        AppTestKit.settle(3)
    }

    /** pelnelia://account/shopping_cart, tapped as a link: the route opens the cart screen. */
    fun openCart(): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The route starts the cart from [from]; openNext builds it from that intent.
        ZalmeLin.parseUri(from, "pelnelia://account/shopping_cart")
        return openNext(from).also { assertEquals(CartActivity::class.java, it.javaClass) }
    }

    /** Shows the screen [from] has just started. */
    fun openNext(from: Activity): Activity {
        // Robolectric removes the intent as it returns it, so each call gets the next one started,
        // or null.
        val next: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        // setup runs create, start and resume; settle then lets the screen's loads finish.
        return Robolectric.buildActivity(cls, next).setup().get().also { AppTestKit.settle() }
    }

    /** Taps [view] where the user would: on it or on the nearest enclosing view that takes the tap. */
    fun tap(view: View) {
        var v: View? = view
        // Walks up the parents until one has a click listener.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // Throws if neither the view nor any ancestor takes taps.
        v!!.performClick()
    }

    /**
     * Includes the root itself, children in child order.
     */
    fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)!!) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(cls) } else emptyList())

    /** Texts shown under [root]. */
    fun shown(root: View): List<String> = root.all(TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /** The root of the open dialog's own layout. */
    fun dialogContent(): View =
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
