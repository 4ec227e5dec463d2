/*
 * Empty-cart panel with a text view and two buttons inflated from DualButtonBinding. All three
 * constructors call initViews, which sets up the layout, padding and button handlers and then
 * shows the full content. Each button handler reads clickListener at click time, so the listener
 * can be assigned after construction. setContentVisible shows or hides the text and the sign-in
 * button together.
 */
package com.pelnelia.android_v2.modules.main.cart.module.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ui.binding.DualButtonBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools

class CartEmptyView : RelativeLayout {

    /**
     * onSignInClick is wired to buttonTwo and onShopNowClick to buttonOne.
     */
    class CartEmptyListener(
            val onSignInClick: () -> Unit,
            val onShopNowClick: () -> Unit
    )

    /**
     * Assigned only in initViews, which every constructor calls before any other method can reach
     * it.
     */
    lateinit var binding: DualButtonBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    var clickListener: CartEmptyListener? = null

    // Passing true hides the text and the sign-in button.
    fun setContentVisible(visible: Boolean) {
        // For example, false makes both views VISIBLE.
        val visibility = if (visible) View.GONE else View.VISIBLE

        binding.textOne.visibility = visibility
        binding.buttonTwo.visibility = visibility
    }

    fun initViews() {
        binding = DualButtonBinding.inflate(LayoutInflater.from(context), this).also {
            // Inside also, `this` is the RelativeLayout, so the layout params, background and
            // padding apply to the panel, while `it` is the binding.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            setBackgroundResource(R.color.containerFillBg)

            val px24dp = Tools.dp2px(this.context, 24f)
            val px75dp = Tools.dp2px(this.context, 75f)
            // Uses 24dp on the left and right and 75dp on the top and bottom.
            setPadding(px24dp, px75dp, px24dp, px75dp)

            it.buttonTwo.setOnClickListener { clickListener?.onSignInClick?.invoke() }
            it.buttonOne.setOnClickListener { clickListener?.onShopNowClick?.invoke() }
        }

        // The panel starts with the text and the sign-in button shown.
        setContentVisible(false)
    }
}
