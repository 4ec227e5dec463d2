/*
 * Builds a numbered list of special offers inside an inflated coupon layout, each entry shown as a
 * bold "n. title" followed by ": description", with optional gift rows beneath it.
 * setSpecialOfferInfo rebuilds the whole list from scratch on every call and hides this view when
 * there is nothing to show. Each gift row shows an image and a description, plus an underlined,
 * clickable link text only when the gift has a promotion link.
 */
package com.pelnelia.android_v2.modules.product.detail.module.special_offer

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.CouponItemBinding2
import app.ui.binding.ImageTitleItemBinding
import app.ui.binding.TextListBinding
import com.pelnelia.android_v2.model.SkuSpecialOfferItemInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2
import app.spans.SpanBuilder
import java.util.Locale

class SpecialOfferView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as its parent while the property initializer runs, which happens
     * before the init block below, so the padding set there wraps the inflated layout.
     */
    val binding: CouponItemBinding2 =
        CouponItemBinding2.inflate(LayoutInflater.from(context), this)

    init {
        val padding: Int = Tools.dp2px(context, 10.0f)
        val paddingVer: Int = Tools.dp2px(context, 12.0f)
        setPadding(padding, paddingVer, padding, paddingVer)
    }

    fun setSpecialOfferInfo(offers: List<SkuSpecialOfferItemInfo>?) {
        // Clearing runs before the null check, so repeated calls never stack rows, and a hidden
        // view keeps no stale rows from an earlier list.
        binding.linearLayout.removeAllViews()
        if (offers == null || offers.isEmpty()) {
            this.visibility = View.GONE
        } else {
            val size = offers.size
            // Numbering is one-based from the loop index: the first offer, at i = 0, is labelled
            // "1.".
            for (i in 0 until size) {
                val offerItem = TextListBinding.inflate(
                    LayoutInflater.from(context),
                    binding.linearLayout, true
                )

                val title = offers[i].title
                val content = offers[i].description

                // Only the number and title are bold; ": " and the description are appended as
                // plain text. For example, title "Gift" at index 1 with description "buy two"
                // shows as bold "2. Gift" followed by ": buy two".
                val string: SpannableString = SpanBuilder.bold(
                    java.lang.String.format(
                        Locale.getDefault(),
                        "%d. %s",
                        i + 1,
                        title
                    )
                )
                val giftsTitle = SpannableStringBuilder(string)
                    .append(": ").append(content)
                offerItem.textViewTitle.text = giftsTitle

                // A null gift list adds no rows; each gift row is inflated straight into this
                // offer's own list container.
                offers[i].gifts?.forEach {
                    val giftItem = ImageTitleItemBinding.inflate(
                        LayoutInflater.from(context),
                        offerItem.linearLayoutList, true
                    )

                    ImageLoader2.getPrimaryPreset().forView(this).load(it.imageUrl, giftItem.image)
                    giftItem.firstText.text = it.description

                    // TextUtils.isEmpty is true for both null and "", so either hides the link
                    // text.
                    if (TextUtils.isEmpty(it.promotionLink)) {
                        giftItem.secondText.visibility = View.GONE
                    } else {
                        // Assigning flags replaces every existing paint flag with underline alone,
                        // which is why anti-aliasing has to be turned back on after it and not
                        // before.
                        giftItem.secondText.paint.flags =
                            Paint.UNDERLINE_TEXT_FLAG //下划线
                        giftItem.secondText.paint.isAntiAlias = true //抗锯齿
                        // The link is read from the gift when the text is tapped and handed to
                        // ZalmeLin.parseUri with the two remaining arguments null.
                        giftItem.secondText.setOnClickListener { v ->
                            val uri = it.promotionLink
                            ZalmeLin.parseUri(context, uri, null, null)
                        }
                        giftItem.secondText.visibility = View.VISIBLE
                    }
                }
            }

            // The view is made visible only after every offer and gift row has been built.
            this.visibility = View.VISIBLE
        }
    }
}
