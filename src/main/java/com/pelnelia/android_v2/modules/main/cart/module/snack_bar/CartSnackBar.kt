/*
 * Builds a Material Snackbar restyled to sit at the top of the activity, with an optional undo
 * action, and shows it for a fixed time from a coroutine. The constructor does all styling up
 * front: layout gravity, padding, fonts, colours, the action and a callback that switches status
 * bar light mode off while the bar is visible and back on when it goes. show() posts the bar on
 * the main dispatcher, suspends for delayMillis, then dismisses it if it is still up.
 * dismissIfShown() lets the caller close it earlier.
 */
package com.pelnelia.android_v2.modules.main.cart.module.snack_bar

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CartSnackBar(
    val activity: BaseActivity,
    targetView: View,
    private val text: CharSequence,
    private val delayMillis: Long,
    private val onActionClick: (() -> Unit)?,
) {
    /**
     * LENGTH_INDEFINITE means the bar never hides by itself; show() and dismissIfShown() are the
     * only places that close it.
     */
    private val snackbar: Snackbar = Snackbar.make(targetView, text, Snackbar.LENGTH_INDEFINITE)

    /**
     * The dp-to-px conversion needs the activity's resources, so it runs lazily on first read and
     * the result is then reused.
     */
    private val verticalPadding: Lazy<Int> = lazy { Tools.dp2px(activity, 20f) }
    private val horizontalPadding: Lazy<Int> = lazy { Tools.dp2px(activity, 16f) }

    init {
        val view = snackbar.view
        view.setBackgroundResource(R.drawable.toolbar_drop_shadow)

        // The cast throws ClassCastException unless the snackbar view carries FrameLayout params;
        // Gravity.TOP moves the bar from its default bottom position to the top.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            gravity = Gravity.TOP
            height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = layoutParams

        // Keep the content below the status bar
        view.setPadding(0, activity.statusBarColorLiveData.value ?: 0, 0, 0)

        val text = view.findViewById<TextView>(R.id.snackbar_text)
        snackbar.setTextColor(Tools.getColor(R.color.text_body_black))
        text.textSize = 15f
        text.setPadding(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding())

        val actionText = view.findViewById<TextView>(R.id.snackbar_action)
        snackbar.setActionTextColor(Tools.getColor(R.color.color_primary))
        // The action button is added only when a callback is given, and its label is the undo
        // string resource.
        onActionClick?.let {
            snackbar.setAction(activity.getString(R.string.undo)) {
                onActionClick.invoke()
            }
        }

        actionText.typeface = ResourcesCompat.getFont(activity, R.font.poppins_semibold)
        actionText.isAllCaps = false
        actionText.setPadding(0, 0, getHorizontalPadding(), 0)

        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        // onShown passes false and onDismissed passes true to setStatusBarLightMode, so the status
        // bar mode flips only while the bar is on screen.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                BarUtils.setStatusBarLightMode(activity, true)
            }

            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
                BarUtils.setStatusBarLightMode(activity, false)
            }
        })
    }

    fun getHorizontalPadding(): Int {
        return horizontalPadding.value
    }

    fun getVerticalPadding(): Int {
        return verticalPadding.value
    }

    fun dismissIfShown() {
        if (snackbar.isShown) {
            snackbar.dismiss()
        }
    }

    /**
     * Both view calls run on Dispatchers.Main, so callers may use any dispatcher. If the coroutine
     * is cancelled during delay(), the dismiss step never runs and the indefinite bar stays
     * visible.
     */
    suspend fun show() {
        withContext(Dispatchers.Main) {
            snackbar.show()
        }
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            // The isShown check skips dismiss() when the bar was already closed, for example by
            // dismissIfShown() or a swipe.
            if (snackbar.isShown) {
                snackbar.dismiss()
            }
        }
    }

}
