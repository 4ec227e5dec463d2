/*
 * Shows one out-of-stock cart item with its image, struck-through name and three buttons, and
 * forwards button presses to a Listener. Every constructor calls initView, which inflates the
 * binding into this view, so setInfo can use it right away. setInfo rewires all three buttons for
 * each item it is given.
 */
package com.pelnelia.android_v2.modules.main.cart.module.out_of_stock

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FooterButtonsBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2

class CartOutOfStockItemView : ConstraintLayout {
    constructor(context: Context) : super(context) {initView()}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {initView()}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    lateinit var binding : FooterButtonsBinding

    var listener: Listener? = null

    private fun initView() {
        binding = FooterButtonsBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.colorDefaultView)
        // Side padding of 10dp; top and bottom padding stay zero.
        val v = Tools.dp2px(context, 10f)
        setPadding(v, 0, v, 0)
    }

    fun setInfo(info: CartItem) {
        ImageLoader2.getInstance().with(binding.badgeImage)
            .load(info.productImageUrl,binding.badgeImage)
        // Out-of-stock items show their name struck through
        binding.messageText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.messageText.text = info.name
        // The listener is read at click time, so one set after setInfo still gets the event; with
        // none set, clicks do nothing.
        binding.secondaryButton.setOnClickListener {
            listener?.removeClickListener?.invoke(info.id)
        }
        binding.tertiaryButton.setOnClickListener {
            listener?.saveForLaterListener?.invoke(info)
        }
        binding.primaryButton.setOnClickListener {
            listener?.findSimilarListener?.invoke(info.productId)
        }
    }

    /**
     * Remove receives the cart item id, save-for-later the whole CartItem, and find-similar the
     * product id.
     */
    class Listener(
        val removeClickListener: ((cartItemId: Int) -> Unit),
        val saveForLaterListener: ((cartItem: CartItem) -> Unit),
        val findSimilarListener: ((productId: Int) -> Unit)
    )
}
