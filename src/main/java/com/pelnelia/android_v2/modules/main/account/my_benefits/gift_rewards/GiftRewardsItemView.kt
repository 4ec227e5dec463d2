/*
 * Shows one gift reward as a card, switching its button, status badge, icon dimming and date text
 * by the reward's status. Callers fill the card by calling setInfo, and can reach its views
 * through the public binding. Tapping the button only opens a themed dialog.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import app.ui.binding.ShadowCardBinding
import app.dialog2.ThemedDialog
import app.image.ImageLoader2
import status.GiftRewardsType

class GiftRewardsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding = ShadowCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.button.setOnClickListener {
            ThemedDialog(context, R.style.app_dialog).show()
        }
    }

    fun setInfo(info: GiftRewardsInfo) {
        binding.text2.text = info.name
        ImageLoader2.getInstance().with(binding.icon).load(info.imageUrl, binding.icon)
        // Hidden first because the claimed and expired branches never set it, so a reused view
        // cannot keep the today marker from an earlier reward.
        binding.relativeLayout.visibility = GONE
        // Any status other than the claimed or expired API string is treated as claimable.
        if (info.availableStatus == GiftRewardsType.CLAIMED.apiString) {
            binding.button.visibility = GONE
            binding.more.visibility = VISIBLE
            binding.more.setImageResource(R.drawable.gift_rewards_claimed)
            // Claimed and expired rewards dim the icon to 60%, and the claimable branch resets it
            // to 1 so a reused view is not left faded.
            binding.icon.alpha = 0.6f
            val time = TimeFormatUtils.stringTime7(TimeFormatUtils.apiStrTimeToDate(info.claimedAt))
            // An empty formatted time blanks the label rather than showing the template without a
            // date.
            binding.text1.text =
                if (time.isEmpty()) "" else context.getString(R.string.claimed_at).format(time)
        } else if (info.availableStatus == GiftRewardsType.EXPIRED.apiString) {
            binding.button.visibility = GONE
            binding.more.visibility = VISIBLE
            binding.more.setImageResource(R.drawable.gift_rewards_expired)
            binding.icon.alpha = 0.6f
            val time = TimeFormatUtils.stringTime7(TimeFormatUtils.apiStrTimeToDate(info.expiredAt))
            binding.text1.text =
                if (time.isEmpty()) "" else context.getString(R.string.expired_at2).format(time)
        } else {
            binding.button.visibility = VISIBLE
            binding.more.visibility = GONE
            binding.icon.alpha = 1f
            // Only an explicit true shows the today marker, so null and false both hide it.
            if (info.isTodayReward == true) {
                binding.relativeLayout.visibility = VISIBLE
            } else {
                binding.relativeLayout.visibility = GONE
            }
            val time = TimeFormatUtils.stringTime7(TimeFormatUtils.apiStrTimeToDate(info.expiredAt))
            binding.text1.text =
                if (time.isEmpty()) "" else context.getString(R.string.expired_at).format(time)
        }
    }

}
