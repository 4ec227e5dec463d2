/*
 * Binds each SpointRecord to an item_spoint_list row, as an RLBaseAdapter with a single view type.
 * Every row shows the reason, the point amount, the creation date and an optional comment. The
 * record then selects one of two detail panels: gift card details with an image, recipient,
 * address, status and shipping method, or a gift product with an image, name and status. Rows are
 * recycled, so every optional view has its visibility set in each branch and nothing from an
 * earlier record stays visible.
 */
package com.pelnelia.android_v2.modules.main.account.spoint

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.SpointRecord
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.RLBaseAdapter
import app.ui.binding.InfoPanelBinding
import app.image.ImageLoader2

class SpointRecordAdapter : RLBaseAdapter<SpointRecord>() {

    override fun getItemViewTypeNew(position: Int): Int = 0

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val context = parent.context
        return ContentViewHolder.FACTORY.create(context, parent, R.layout.item_spoint_list)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val record = getListData()[position]
        val context = holder.contentView.context
        val item_spoint_list_binding = InfoPanelBinding.bind(holder.contentView)
        item_spoint_list_binding.textView3.text = record.reason
        // Produces the point value followed by the localized unit label, separated by one space.
        item_spoint_list_binding.textView9.text = String.format("%s %s", record.point, context.getString(R.string.basic_spoint))
        // createdAt is parsed from the API time string into a Date and then reformatted for
        // display.
        item_spoint_list_binding.textView7.text = TimeFormatUtils.storeCreditDateToString(TimeFormatUtils.apiStrTimeToDate(record.createdAt))
        // The comment line is hidden when the comment is null or empty.
        if (!TextUtils.isEmpty(record.comment)) {
            item_spoint_list_binding.textView8.text = record.comment
            item_spoint_list_binding.textView8.visibility = View.VISIBLE
        } else {
            item_spoint_list_binding.textView8.visibility = View.GONE
        }
        // 礼品卡类型
        if (record.giftCard != null) {
            // The gift card is checked first, so a record that carries both a gift card and a gift
            // product shows only the gift card panel.
            val giftCard = record.giftCard
            // Falls back to an empty URL when the card has no image or its image has no thumbnail.
            val giftItemImageUrl = if (giftCard.image != null && giftCard.image.thumb != null) giftCard.image.thumb else ""
            ImageLoader2.getInstance().with(item_spoint_list_binding.imageView).load(giftItemImageUrl, item_spoint_list_binding.imageView)

            // 收货地址
            if (record.shippingAddress != null) {
                // Joins the names with a single space only when both are present: first "Ana" and
                // last "Li" give "Ana Li", a last name "Li" alone gives "Li", and neither leaves
                // the label followed by an empty value.
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(record.shippingAddress.firstName)) {
                    sb.append(record.shippingAddress.firstName)
                }
                if (!TextUtils.isEmpty(record.shippingAddress.lastName)) {
                    if (sb.isNotEmpty()) {
                        sb.append(" ")
                    }
                    sb.append(record.shippingAddress.lastName)
                }
                item_spoint_list_binding.textView5.text = String.format("%s: %s", context.getString(R.string.basic_address_reciver_address), sb)
                // The address text comes from the shipping address's own addressFormat, not from
                // this adapter.
                item_spoint_list_binding.textView4.text = record.shippingAddress.addressFormat()
                item_spoint_list_binding.textView5.visibility = View.VISIBLE
                item_spoint_list_binding.textView4.visibility = View.VISIBLE
            } else {
                item_spoint_list_binding.textView5.visibility = View.GONE
                item_spoint_list_binding.textView4.visibility = View.GONE
            }

            // 订单状态
            item_spoint_list_binding.textView10.text = String.format("%s: %s", context.getString(R.string.spoints_order_status), record.status)
            // The shipping method line is hidden when shippingModule is null or empty.
            if (!TextUtils.isEmpty(record.shippingModule)) {
                item_spoint_list_binding.textView6.text = String.format("%s: %s", context.getString(R.string.spoints_shipment_method), record.shippingModule)
                item_spoint_list_binding.textView6.visibility = View.VISIBLE
            } else {
                item_spoint_list_binding.textView6.visibility = View.GONE
            }
            item_spoint_list_binding.relativeLayout.visibility = View.VISIBLE
            item_spoint_list_binding.relativeLayout2.visibility = View.GONE
        } else if (record.giftProduct != null) {
            // The product image is passed to the loader as given, without the empty-string
            // fallback used for gift cards.
            ImageLoader2.getInstance().with(item_spoint_list_binding.imageView2).load(record.giftProduct.image, item_spoint_list_binding.imageView2)
            item_spoint_list_binding.textView.text = record.giftProduct.name
            item_spoint_list_binding.textView2.text = String.format("%s: %s", context.getString(R.string.spoints_order_status), record.giftProduct.status)
            item_spoint_list_binding.relativeLayout2.visibility = View.VISIBLE
            item_spoint_list_binding.relativeLayout.visibility = View.GONE
        } else {
            // Records with neither a gift card nor a gift product show only the common fields:
            // reason, points, date and comment.
            item_spoint_list_binding.relativeLayout2.visibility = View.GONE
            item_spoint_list_binding.relativeLayout.visibility = View.GONE
        }
    }
}
