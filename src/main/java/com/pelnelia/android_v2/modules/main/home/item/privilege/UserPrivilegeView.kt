/*
 * Builds a member privilege block: three cards filled from content items, plus a fourth row with a
 * promotion, an underlined link, and either the signed-in customer's points or a login prompt.
 * initView inflates and styles the fourth row. It also makes a tap on the whole view open the
 * membership page for signed-in users, or a login dialog for others. setDataInfo paints the first
 * three cards from the list and then refreshes the user row through updateUserInfo. updateUserInfo
 * can also be called alone when the login state changes.
 */
package com.pelnelia.android_v2.modules.main.home.item.privilege

import android.content.Context
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ShadowCardBinding2
import app.ui.binding.ThreeRowBinding
import app.navigation.IntentNavigator
import app.image.ImageLoader2
import app.api.facade.RequestRegistry
import app.spans.SpanBuilder

class UserPrivilegeView : ConstraintLayout {
    private lateinit var binding: ThreeRowBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView()
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.three_row, this)
        binding = ThreeRowBinding.bind(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 1. 构建带大小的文字
        val promoString = context.getString(R.string.membership_of_the_month)
        // The base promotion text keeps its default size; only the appended discount text gets the
        // 12dp size from SpanBuilder.sized.
        val builder2 = SpannableStringBuilder(promoString) // 使用文字作为基础
        builder2.append(
            SpanBuilder.sized(
                context.getString(R.string.discount),
                Tools.dp2px(context, 12f)
            ) // 直接设置大小
        )
        binding.fourthRow.promoText.text = builder2

        // 2. 添加下划线
        val spannableString = SpannableString(binding.fourthRow.linkText.text)
        val underlineSpan = UnderlineSpan()
        // The span covers the whole link text as it stands after inflation.
        spannableString.setSpan(underlineSpan, 0, binding.fourthRow.linkText.text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.fourthRow.linkText.text = spannableString

        // 3. 添加点击事件
        setOnClickListener {
            // Login state is read when the view is tapped, not during setup, so a user who signs
            // in later reaches the web page without the view being rebuilt.
            val isLogin = RequestRegistry.profileRepository.isLoggedIn
            if (isLogin) {
                IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
            } else {
                IntentNavigator(context).showLoginRequiredDialog(context.getString(R.string.membership))
            }
        }

        updateUserInfo()
    }

    /**
     * Reads the current customer on each call; null is treated as signed out, so the points row is
     * hidden and the login prompt is shown instead.
     */
    fun updateUserInfo() {
        val customer = RequestRegistry.profileRepository.currentCustomer
        if (customer == null) {
            binding.fourthRow.pointsContainer.visibility = GONE
            binding.fourthRow.loginPrompt.visibility = VISIBLE
        } else {
            binding.fourthRow.pointsContainer.visibility = VISIBLE
            binding.fourthRow.loginPrompt.visibility = GONE
            binding.fourthRow.pointsText.text = customer.points
        }
    }

    fun setDataInfo(list: List<HomePageContent.ContentItem>?) {
        if (list == null) {
            return
        }

        // Only indices 0 to 2 map to a card, so for a list of five items the last two are skipped.
        // A shorter list leaves the remaining cards as they were.
        for (i in 0 until list.size) {
            var layout: ShadowCardBinding2? = null
            when (i) {
                0 -> layout = binding.firstRow
                1 -> layout = binding.secondRow
                2 -> layout = binding.thirdRow
            }
            layout?.let { tempLayout ->
                val item = list[i]
                // When Tools.getColorByStr returns null, the card falls back to a white background
                // and black text, so a card filled again does not keep an earlier color.
                val bgColor = Tools.getColorByStr(item.backGroundColor)
                val fontColor = Tools.getColorByStr(item.fontColor)
                if (bgColor != null) {
                    tempLayout.root.setBackgroundColor(bgColor)
                } else {
                    tempLayout.root.setBackgroundResource(R.color.white)
                }
                if (fontColor != null) {
                    tempLayout.tvValue.setTextColor(fontColor)
                    tempLayout.tvTitle.setTextColor(fontColor)
                } else {
                    tempLayout.tvValue.setTextColor(ContextCompat.getColor(context, R.color.black))
                    tempLayout.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                tempLayout.tvTitle.text = item.title
                tempLayout.tvValue.text = item.subTitle
                ImageLoader2.getInstance().with(tempLayout.ivIcon).load(item.icon,tempLayout.ivIcon)
                // Each listener captures its own item, so a tap routes to that card's link.
                tempLayout.root.setOnClickListener {
                    ZalmeLin.parseUri(context, item.link)
                }
            }
        }
        // Refreshed here too, so the points row matches the current login after new content
        // arrives.
        updateUserInfo()
    }
}
