/*
 * Keeps one scroll listener per window on its decor view's ViewTreeObserver, which fires whenever
 * any view in that window scrolls. On each call the view tree is searched depth-first for the
 * first visible RecyclerView, and its vertical scroll offset, or -1 if none is found, goes to the
 * callback. A second attach for the same window swaps the old listener out, and detach removes it.
 */
package com.pelnelia.android_v2.modules.share.other

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * Reports how far the first visible list of a screen has scrolled (in pixels) each time anything in
 * its window scrolls; detach stops the reports.
 */
object ScrollHelper {
    private val listeners = WeakHashMap<Window, ViewTreeObserver.OnScrollChangedListener>()

    fun attach(activity: Activity, onScroll: (Int) -> Unit) {
        val root = activity.window.decorView
        val listener = ViewTreeObserver.OnScrollChangedListener { onScroll(scrollOffset(root)) }
        // put returns the listener already stored for this window; removing it keeps a second
        // attach from doubling the callbacks.
        listeners.put(activity.window, listener)?.let { root.viewTreeObserver.removeOnScrollChangedListener(it) }
        root.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    fun detach(window: Window) {
        listeners.remove(window)?.let { window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
    }

    private fun scrollOffset(view: View): Int {
        // Tested before ViewGroup because a RecyclerView is itself a ViewGroup and must not be
        // searched into.
        if (view is RecyclerView) return view.computeVerticalScrollOffset()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Hidden and gone children are skipped, so a list on a hidden page never answers.
                if (child.visibility != View.VISIBLE) continue
                val offset = scrollOffset(child)
                // -1 means nothing was found in that branch, so the search moves on to the next
                // sibling; 0 from a list at its top is still an answer.
                if (offset >= 0) return offset
            }
            return -1
        }
        return -1
    }
}
