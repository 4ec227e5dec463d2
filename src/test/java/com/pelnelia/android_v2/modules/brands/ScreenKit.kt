package com.pelnelia.android_v2.modules.brands

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.saleapp.AppTestKit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Catalog-area screen tests: open a route or the next started screen, read and tap what is shown. */
object ScreenKit {
    /** Follows a link as a tap would (ZalmeLin from any screen) and shows the screen it opens. */
    fun openRoute(uri: String): Activity {
        // server() is called for its side effect before the route is followed. followRoute does
        // not start it.
        AppTestKit.server()
        return followRoute(uri)
    }

    /** The same, against whichever server the app's settings name now. */
    fun followRoute(uri: String): Activity {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The result of parseUri is ignored. If nothing was started, openNext fails on its !!.
        ZalmeLin.parseUri(start, uri)
        return openNext(start)
    }

    /** Shows the screen [from] has just started, once the server's answers have arrived. */
    fun openNext(from: Activity): Activity = open(shadowOf(from).nextStartedActivity!!)

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen is built with the started intent so it reads the same extras. It is settled
        // afterwards so the server's answers are applied.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        AppTestKit.settle()
        return activity
    }

    /** Visible texts under [v], in screen order. */
    fun texts(v: View): List<String> = when {
        // An invisible or gone view hides its whole subtree. Only the given view's own visibility
        // is checked, not its ancestors'.
        v.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped. Buttons and other TextView subclasses count here too.
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a view comes before its children, and the view itself is included when it
     * matches.
     */
    fun all(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v)) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), match) } else emptyList())

    /** Taps the nearest clickable view holding the visible text [text]. */
    fun click(root: View, text: String) {
        // first() throws when no visible view holds the text. If no ancestor has a click listener,
        // v ends as null and !! throws.
        var v: View? = all(root) { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == text }.first()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppTestKit.settle(3)
    }

    /** Taps the view under the visible text [text], as a finger would: the topmost clickable view holding its middle (so it has a size); returns it. */
    fun tap(root: View, text: String): View = tap(all(root) { it is TextView && it.isShown && it.text.toString() == text }.first())

    /**
     * Taps the middle of [view] as a finger would: the topmost clickable view holding that point (so it has a size)
     * is returned, and the touch goes down and up there through the window, so a layer lying over it takes it instead.
     */
    fun tap(view: View): View {
        // Screen middle of the view: at (100, 200) with size 300×50 this gives (250, 225).
        val (x, y) = IntArray(2).also { view.getLocationOnScreen(it) }.let { it[0] + view.width / 2 to it[1] + view.height / 2 }
        // The last match in pre-order is the one drawn latest, taken as topmost. Half-open ranges
        // mean a zero-size view never matches. last() throws if none does.
        val target = all(view.rootView) { v ->
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            v.isShown && v.hasOnClickListeners() && x in at[0] until at[0] + v.width && y in at[1] until at[1] + v.height
        }.last()
        val root = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Coordinates are made relative to the root view. Down and up share one time, so the
            // touch is not a long press.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, (x - root[0]).toFloat(), (y - root[1]).toFloat(), 0))
        AppTestKit.settle(3)
        return target
    }
}
