/*
 * Shows a fixed return-or-replace policy screen whose layout is inflated from
 * RelativeImageTextBinding. It has no data loading and no event-bus handling, and it uses the app
 * background colour for the status bar. Its only interaction is the top image, which closes the
 * screen.
 */
package com.pelnelia.android_v2.modules.order.order_return.policy

import android.os.Bundle
import android.view.View
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.RelativeImageTextBinding
import event.BusEvent

/**
 * @description: 退货或换货政策
 */
class ReturnOrReplacePolicyActivity(): BaseActivityKT<RelativeImageTextBinding>() {

    private fun onBackClick(view: View) {
        finish()
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int? = R.color.colorAppBG

    override fun initView(savedInstanceState: Bundle?) {
        // The image in this layout acts as the back control, so tapping it finishes the activity.
        binding.image.setOnClickListener(this::onBackClick)
    }

    override fun initData() {
        // no op
    }

    override fun eventArriving(event: BusEvent) {
        // no op
    }

    override fun createBinding(): RelativeImageTextBinding {
        return RelativeImageTextBinding.inflate(layoutInflater)
    }


}
