/*
 * A notification row view that inflates its layout into itself and fills that layout from a
 * NotificationListItemInfo. Every constructor calls setupViews, so binding is ready before setData
 * is used. setData bolds the title for unread items and hides the time and image views when they
 * have nothing to show.
 */
package com.pelnelia.android_v2.modules.main.account.notification_center

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.NotificationListItemInfo
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.UserProfileBinding
import app.image.ImageLoader2

class NotificationItemView : RelativeLayout {

    lateinit var binding: UserProfileBinding

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        inflate(context, R.layout.layout_notification_item, this)
        // The layout was inflated into this view, so the binding is bound to this view itself.
        binding = UserProfileBinding.bind(this)
        val padding = Tools.dp2px(context, 10f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.color.white)
    }

    fun setData(data: NotificationListItemInfo) {
        // Set on every bind, because a recycled view may have shown an item with a different read
        // state.
        binding.badgeText.paint.isFakeBoldText = !data.hasRead
        binding.badgeText.text = data.title

        // Time
        var time = ""
        // If the date cannot be parsed, time stays empty and the time view is hidden below.
        TimeFormatUtils.apiStrTimeToDate(data.date)?.let {
            time = TimeFormatUtils.stringTime3(it)
        }
        if (!TextUtils.isEmpty(time)) {
            binding.nameText.text = time
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.nameText.visibility = View.GONE
        }

        // Content
        binding.subtitleText.text = data.content


        // Rows with no image URL hide the image view, so a recycled row never keeps an old
        // picture.
        if (!TextUtils.isEmpty(data.imgUrl)) {
            binding.avatar.visibility = View.VISIBLE
            ImageLoader2.getInstance().with(binding.avatar).load(data.imgUrl, binding.avatar)
        } else {
            binding.avatar.visibility = View.GONE
        }
    }
}
