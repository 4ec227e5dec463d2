/*
 * Shows a small confirmation layout with an underlined text that opens the cart via
 * IntentNavigator, while the image button, the second button and a tap on the root all just finish
 * the activity. It loads no data, and isEventBusEnabled returns false.
 */
package com.pelnelia.android_v2.modules.product.wish_list

import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.ActionButtonsBinding
import event.BusEvent
import app.navigation.IntentNavigator

class WishListAddedDialogActivity : BaseActivityKT<ActionButtonsBinding>() {
    override fun createBinding(): ActionButtonsBinding {
        return ActionButtonsBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.auto_order_bg
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These views are looked up by id rather than through fields of binding.
        val actionButton = findViewById<ImageView>(R.id.action_button)
        val actionButton1 = findViewById<TextView>(R.id.actionButton1)
        val actionButton2 = findViewById<Button>(R.id.actionButton2)

        // Assigning flags replaces the paint's whole flag set with the underline flag alone.
        actionButton1.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Opening the cart does not finish this activity.
        actionButton1.setOnClickListener { IntentNavigator(this).openCart() }
        actionButton.setOnClickListener { finish() }
        actionButton2.setOnClickListener { finish() }
        // A tap outside the buttons closes the screen; the buttons handle their own clicks.
        binding.root.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
