/*
 * Makes the status bar transparent and fills the area behind it with a colored holder view or an
 * image, and switches the system bar icons between light and dark. The color setters call
 * transparentStatusBar first, then find or add a holder view of the given height in the window's
 * content view. Tags on the added views let repeated calls reuse them instead of stacking
 * duplicates. The light-mode setters and getStatusBarHeight work independently of the holders.
 */
package com.pelnelia.android_v2.modules.share.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.content.ContextCompat

/**
 * Utilities for status bar styling.
 */
class BarUtils {
    companion object {
        private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
        private const val TAG_IMG_STATUS_BAR = "TAG_IMG_STATUS_BAR"

        /**
         * The color argument is a color resource ID resolved through ContextCompat, whereas
         * setStatusBarColorWithHolderView takes an already resolved color int.
         */
        fun setStatusBarColorWithHolderViewRes(activity: Activity, color: Int, statusBarHeight: Int): View? {
            transparentStatusBar(activity)
            return applyStatusBarColor(
                activity, ContextCompat.getColor(activity, color), statusBarHeight,
                false
            )
        }

        /**
         * set status bar color with holder view
         * @param activity activity
         * @param color color
         * @param statusBarHeight status bar height
         */
        fun setStatusBarColorWithHolderView(activity: Activity, color: Int, statusBarHeight: Int): View? {
            transparentStatusBar(activity)
            return applyStatusBarColor(activity, color, statusBarHeight, false)
        }

        /**
         * apply status bar color to a holder view in the decor view or the content view
         * @param activity activity
         * @param color color
         * @param statusBarHeight status bar height
         */
        private fun applyStatusBarColor(
            activity: Activity,
            color: Int,
            statusBarHeight: Int,
            isCoverWindow: Boolean
        ): View? {
            val window = activity.window
            return applyStatusBarColor(window, color, statusBarHeight, isCoverWindow)
        }

        /**
         * Both callers pass isCoverWindow as false, so the holder is placed in the content view
         * rather than the decor view.
         */
        private fun applyStatusBarColor(
            window: Window?,
            color: Int,
            statusBarHeight: Int,
            isCoverWindow: Boolean
        ): View? {
            var parentView: ViewGroup? = null
            if (isCoverWindow) {
                parentView = window?.decorView as ViewGroup
            } else {
                val view = window?.findViewById<View>(android.R.id.content)
                if (view is ViewGroup) {
                    parentView = view
                }
            }
            // A missing window, or a content view that is not a ViewGroup, returns null and adds
            // nothing.
            if (parentView == null) {
                return null
            }
            // A reused holder is shown again and recolored, but its height is left as it is, so a
            // new statusBarHeight only applies when the view is first created.
            val statusBarView = parentView.findViewWithTag<View>(TAG_STATUS_BAR)
            if (statusBarView != null) {
                if (statusBarView.visibility == View.GONE) {
                    statusBarView.visibility = View.VISIBLE
                }
                statusBarView.setBackgroundColor(color)
                return statusBarView
            }
            val statusBarView1 = createStatusBarView(parentView.context, color, statusBarHeight)
            // The new view is appended as the last child, so it is drawn over the children added
            // before it.
            parentView.addView(statusBarView1)
            return statusBarView1
        }

        private fun createStatusBarView(context: Context, color: Int, statusBarHeight: Int): View {
            // create status bar view
            val statusBarView = View(context)
            statusBarView.setLayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
            )
            statusBarView.setBackgroundColor(color)
            statusBarView.tag = TAG_STATUS_BAR
            return statusBarView
        }

        fun setStatusBarDrawableHolder(
            activity: Activity,
            @DrawableRes drawableRes: Int,
            statusBarHeight: Int,
            contentAreaHeight: Int,
            parent: RelativeLayout,
            anchor: View,
            isFlyme4Dark: Boolean
        ) {
            // The image holder is created only once per parent. It is inserted at index 0 so it
            // draws beneath the other children, and its height covers both areas (for example, 24
            // px of status bar plus 56 px of content gives 80 px).
            var imageView = parent.findViewWithTag<ImageView>(TAG_IMG_STATUS_BAR)
            if (imageView == null) {
                imageView = ImageView(activity)
                imageView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + contentAreaHeight))
                imageView.setTag(TAG_IMG_STATUS_BAR)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                parent.addView(imageView, 0)
            }
            imageView.setImageResource(drawableRes)
            // The anchor must have RelativeLayout parameters, or the cast throws. Its top margin
            // is set to contentAreaHeight.
            val lp = anchor.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(0, contentAreaHeight, 0, 0)
            anchor.requestLayout()
            // isFlyme4Dark is passed as isDarkFont, so true requests dark icons on both the status
            // bar and the navigation bar.
            setStatusBarLightMode(activity, isFlyme4Dark)
            transparentStatusBar(activity)
        }

        fun setStatusBarLightMode(activity: Activity, isDarkFont: Boolean) {
            val window = activity.window
            setStatusBarLightMode(window, isDarkFont)
        }

        fun setStatusBarLightMode(window: Window, isDarkFont: Boolean) {
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = isDarkFont
            insetsController.isAppearanceLightNavigationBars = isDarkFont
        }

        fun transparentStatusBar(activity: Activity) {
            // On API 35 and above, nothing is changed here.
            if (Build.VERSION.SDK_INT < 35) {
                val window = activity.window
                transparentStatusBar(window)
            }
        }

        /**
         * set transparent status bar
         * @param win window
         */
        private fun transparentStatusBar(win: Window) {
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // window paint the status bar with statusBarColor.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var vis = win.decorView.systemUiVisibility
            // OR-ing keeps the existing visibility bits. The layout flags let content extend under
            // the status bar, which is the area a holder view fills.
            vis = vis or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            win.decorView.systemUiVisibility = vis
            win.statusBarColor = Color.TRANSPARENT
        }

        /**
         * The status bar's height in pixels, as the system dimension gives it; 0 if it has none.
         */
        fun getStatusBarHeight(): Int {
            val res = android.content.res.Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }
    }
}
