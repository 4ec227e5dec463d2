/*
 * Shows a collapsible, numbered list of special offers with their gifts. setSpecialOfferInfo
 * rebuilds the content each time: a bold numbered title with its description, then one
 * image-and-text row per gift, with an underlined link when the gift has one. The folded flag
 * controls whether the list is shown, and its setter re-renders the toggle label. Tapping the
 * header flips the flag. The view starts folded.
 */
package com.pelnelia.android_v2.modules.product.detail.module.options

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.SkuSpecialOfferItemInfo
import com.pelnelia.android_v2.model.SpecialOfferGiftInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import app.ui.binding.ImageTitleItemBinding
import app.ui.binding.ProductInfoBinding2
import app.ui.binding.TextListBinding
import app.image.ImageLoader2
import app.spans.SpanBuilder
import java.util.Locale

class ProductOptionSpecialOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment re-renders, so callers only flip the flag.
     */
    private var folded = true
        set(value) {
            field = value
            refreshFoldState()
        }

    private val binding = ProductInfoBinding2.inflate(LayoutInflater.from(context), this)

    init {
        // A property initializer does not run its setter, so the starting folded state is applied
        // here explicitly.
        refreshFoldState()
        // Assigning flags replaces all paint flags with underline alone, which is why
        // anti-aliasing is switched back on right after.
        binding.textView1.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.textView1.paint.isAntiAlias = true
        binding.relativeLayout1.setOnClickListener {
            folded = !folded
        }
    }

    private fun refreshFoldState() {
        if (folded) {
            binding.linearLayout.visibility = View.GONE
            binding.textView1.text = context.getString(R.string.alert_content_button_show_more)
        } else {
            binding.linearLayout.visibility = View.VISIBLE
            binding.textView1.text = context.getString(R.string.alert_content_button_show_less)
        }
    }

    fun setSpecialOfferInfo(specialOffers: List<SkuSpecialOfferItemInfo>?) {
        // Old rows are removed first, so repeated calls do not stack offers, and a null or empty
        // list leaves nothing behind.
        binding.linearLayout.removeAllViews()

        if (specialOffers == null || specialOffers.isEmpty()) {
            // The whole view is hidden for no offers; the fold state is kept for the next
            // non-empty call.
            visibility = View.GONE
            return
        }

        // 称号
        binding.textView2.text = String.format(context.getString(R.string.special_offer), specialOffers.size)

        // 插入图文
        for ((itemIndex, item) in specialOffers.withIndex()) {
            val itemTxtView = TextListBinding.inflate(LayoutInflater.from(context), binding.linearLayout, true)
            // Titles are numbered from 1: the first offer titled "Gift" becomes "1. Gift", made
            // bold, then followed by ": " and the plain description.
            val titleStr = String.format(Locale.getDefault(), "%d. %s", itemIndex + 1, item.title)
            val titleBuilder: SpannableStringBuilder = SpannableStringBuilder(SpanBuilder.bold(titleStr))
            titleBuilder.append(": ")
            titleBuilder.append(item.description)
            itemTxtView.textViewTitle.text = titleBuilder

            item.gifts?.forEach { gift ->
                val imageTextView = ImageTitleItemBinding.inflate(LayoutInflater.from(context), itemTxtView.linearLayoutList, true)
                // The image load is bound to this view rather than to a screen, and each gift's
                // image fills its own inflated row.
                ImageLoader2.getPrimaryPreset().forView(this).load(gift.imageUrl, imageTextView.image)

                imageTextView.firstText.text = gift.description

                // TextUtils.isEmpty is true for both null and "", so either hides the link text.
                if (TextUtils.isEmpty(gift.promotionLink)) {
                    imageTextView.secondText.visibility = View.GONE
                } else {
                    imageTextView.secondText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    imageTextView.secondText.paint.isAntiAlias = true
                    imageTextView.secondText.setOnClickListener {
                        openPromotionLink(this, gift, it)
                    }
                    imageTextView.secondText.visibility = View.VISIBLE
                }
            }

        }

        // Restores visibility after an earlier call with no offers hid the view.
        this.visibility = View.VISIBLE
    }


    companion object {
        private fun openPromotionLink(view: ProductOptionSpecialOfferView, gift: SpecialOfferGiftInfo, it: View) {
            // The promotion link is handed to the app's URI router with this view's context.
            ZalmeLin.parseUri(view.context, gift.promotionLink, null, null)
        }
    }

}
