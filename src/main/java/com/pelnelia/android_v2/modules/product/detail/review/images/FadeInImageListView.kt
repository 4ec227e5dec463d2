/*
 * Shows review images one at a time in a ViewAnimator and turns horizontal drags into previous and
 * next callbacks. addImage wraps each url in a rounded FilletLayout and passes it to showView,
 * which puts the newest view first, shows it and trims the children to two. This view keeps no
 * image index, so the listener must decide which url to add next.
 */
package com.pelnelia.android_v2.modules.product.detail.review.images

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewAnimator
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2

class FadeInImageListView : ViewAnimator {

    interface ImageChangeListener {
        fun onPreviousImage()
        fun onNextImage()
    }

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    /**
     * Lazy because it needs context for the dp conversion; it is first read on a touch move.
     */
    private val scrollNextLimit by lazy {
        Tools.dp2px(context, 10f).toFloat()
    }

    private val imageRadius by lazy {
        Tools.dp2px(context, 8f)
    }

    var imageChangeListener: ImageChangeListener? = null

    private var scrolledToNext = false
    private var scrolledToPrevious = false
    private var touchDownX = 0f
    private var touchDownY = 0f

    fun init() {
    }

    fun addImage(url: String) {
        val imageLayout = FilletLayout(context)
        imageLayout.setRoundMode(1)
        imageLayout.setCornerRadius(imageRadius)
        val imageView = ImageView(context)
        imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        imageLayout.addView(imageView)
        ImageLoader2.getInstance().with(imageView).load(url, imageView)
        showView(imageLayout)
    }

    fun notifyNextImage() {
        // Does nothing when no listener is set.
        if (imageChangeListener != null) {
            imageChangeListener!!.onNextImage()
        }
    }

    fun notifyPreviousImage() {
        if (imageChangeListener != null) {
            imageChangeListener!!.onPreviousImage()
        }
    }

    /**
     * Index 0 makes the new view the first child, and displayedChild 0 shows it; the image shown
     * before moves to index 1.
     */
    fun showView(view: View) {
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(view, 0)

        // Show the newly added view and keep at most two children
        displayedChild = 0
        // Example: a third addImage leaves children [new, previous, oldest], and the oldest, at
        // the last index, is removed.
        if (childCount > 2) {
            removeViewAt(childCount - 1)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                scrolledToNext = false
                scrolledToPrevious = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive delta is a drag to the right, read as going back. For example, a down
                // at x=100 with a 30 px limit and a move to x=140 gives 40 > 30, which fires
                // onPreviousImage.
                if (ev.x - touchDownX > scrollNextLimit) {
                    // The flags fire each direction once per crossing. Clearing the opposite flag
                    // lets a reversal within the same gesture fire the other callback.
                    if (!scrolledToPrevious) {
                        scrolledToPrevious = true
                        scrolledToNext = false
                        notifyPreviousImage()
                    }
                } else if (ev.x - touchDownX < -scrollNextLimit) {
                    if (!scrolledToNext) {
                        scrolledToNext = true
                        scrolledToPrevious = false
                        notifyNextImage()
                    }
                }
            }
            // Once a swipe has fired, the up event is consumed here, so super never sees the
            // gesture end.
            MotionEvent.ACTION_UP -> if (scrolledToNext || scrolledToPrevious) {
                return true
            }
        }
        return super.onTouchEvent(ev)
    }
}
