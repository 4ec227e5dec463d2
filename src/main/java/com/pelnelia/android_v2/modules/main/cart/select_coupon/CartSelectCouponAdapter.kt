/*
 * Lists coupons for the cart's coupon picker with one layout and one view type. Each row shows the
 * coupon and checks its radio button from isCheck. For valid coupons only, a tap reports the
 * coupon's code, hash id and check state to the listener.
 */
package com.pelnelia.android_v2.modules.main.cart.select_coupon

import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponItemView
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.CouponItemBinding

class CartSelectCouponAdapter : BaseRecyclerAdapter<CouponInfo>() {

    var listener: CouponItemView.ActionListener? = null

    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val binding = CouponItemBinding.bind(holder.contentView)
        val coupon = listData[position]

        binding.couponView.bindCoupon(coupon, true)
        binding.radioButton.isChecked = coupon.isCheck

        // Invalid rows get their click handler cleared, since a recycled holder could otherwise
        // keep the one it had for a valid coupon.
        if (coupon.isValid) {
            binding.root.setOnClickListener { view ->
                listener?.onAction(coupon.couponCode, coupon.hashId, coupon.isCheck)
            }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.coupon_item)
    }
}
