/*
 * Renders two membership cards and an arc progress bar from a MemberProgressGroup. The binding is
 * inflated in a property initializer, and the click handlers are wired in init. All data arrives
 * later through setDataInfo. For each card, the status string is compared with the
 * PlusMemberStatus states to choose between expired, active or fallback styling. Taps go to
 * companion functions that open web pages through IntentNavigator.
 */
package com.pelnelia.android_v2.modules.main.account.view.member_progress

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ArcProgressBinding
import membership.PlusMemberStatus
import app.navigation.IntentNavigator
import java.math.BigDecimal

class AccountMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so binding is ready when the listeners are
     * attached.
     */
    private val binding = ArcProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Assignment replaces all of the paint's flags with the underline flag alone.
        binding.text.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.text.setText(R.string.eligibility_verification)
        binding.text.setOnClickListener { onPlusMemberClick(context, it) }
        binding.relativeLayout.setOnClickListener { onPrimeMemberClick(context, it) }
        binding.linearLayout.setOnClickListener { onRulesClick(context, it) }
    }

    fun setDataInfo(info: MemberProgressGroup) {
        // Any status that matches neither expired nor active, including an unrecognized string,
        // falls through to the subscribe branch.
        if (info.plusMember.status == PlusMemberStatus.EXPIRED.state) {
            binding.text6.setTextColor(Tools.getColor(context, R.color.font_99))
            binding.text4.text = context.getString(R.string.member_expired)
            binding.image.setImageResource(R.mipmap.membership_orange)
        } else if (info.plusMember.status == PlusMemberStatus.ACTIVE.state) {
            binding.text6.setTextColor(Tools.getColor(context, R.color.font_r2))
            // A null date still leaves the label followed by a trailing space, for example "label
            // ".
            val str = String.format(
                "%s %s",
                context.getString(R.string.renewal_date), info.plusMember.date ?: ""
            )

            binding.text4.text = str
            binding.image.setImageResource(R.mipmap.membership_shiny)
        } else {
            binding.text6.setTextColor(Tools.getColor(context, R.color.font_99))
            binding.text4.text = context.getString(R.string.subscribe)
            binding.image.setImageResource(R.mipmap.membership_orange)
        }

        // The same three-way choice applies to the prime card, using the top_vip icons instead of
        // the membership ones.
        if (info.primeMember.status == PlusMemberStatus.EXPIRED.state) {
            binding.text9.setTextColor(Tools.getColor(context, R.color.font_99))
            binding.text7.text = context.getString(R.string.member_expired)
            binding.image2.setImageResource(R.mipmap.top_vip_no)
        } else if (info.primeMember.status == PlusMemberStatus.ACTIVE.state) {
            binding.text9.setTextColor(Tools.getColor(context, R.color.font_r2))
            val str = String.format(
                "%s %s",
                context.getString(R.string.renewal_date), info.primeMember.date ?: ""
            )
            binding.text7.text = str
            binding.image2.setImageResource(R.mipmap.top_vip_yes)
        } else {
            binding.text9.setTextColor(Tools.getColor(context, R.color.font_99))
            binding.text7.text = context.getString(R.string.subscribe)
            binding.image2.setImageResource(R.mipmap.top_vip_no)
        }


        // Null text renders as empty. Html.fromHtml with a mode flag requires API level 24 or
        // higher.
        binding.text5.text = Html.fromHtml(info.plusMember.text ?: "", Html.FROM_HTML_MODE_LEGACY)
        binding.text8.text = Html.fromHtml(info.primeMember.text ?: "", Html.FROM_HTML_MODE_LEGACY)

        // The percent is multiplied by 10 and truncated by toInt, so 45.67 becomes 456.7 and then
        // 456. A null value gives 0.
        var progress = info.primeMember.progressPercent?.multiply(BigDecimal(10))?.toInt() ?: 0
        binding.arcProgressBar.setProgress(progress)
    }

    companion object {
        /**
         * Each handler opens one PlusMemberUrls page in a web view with false as the second
         * argument. Because they live in the companion, they are callable without an instance.
         */
        fun onPlusMemberClick(context: Context, view: View) {
            IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
        }

        fun onPrimeMemberClick(context: Context, view: View) {
            IntentNavigator(context).openWebView(PlusMemberUrls.getSecondPageUrl(context), false)
        }

        fun onRulesClick(context: Context, view: View) {
            IntentNavigator(context).openWebView(PlusMemberUrls.getThirdPageUrl(context), false)
        }
    }

}
