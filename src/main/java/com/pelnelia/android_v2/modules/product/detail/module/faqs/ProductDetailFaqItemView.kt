/*
 * Shows a foldable FAQ section: a vertical container inside ProductDetailFoldModuleView holds one
 * two-line row per FAQ, with the title in one text and the HTML-rendered answer in the other.
 * After rendering, linkifySpans swaps each URLSpan in the answer for a LinkSpan, so a tap opens
 * the link through IntentNavigator's web view instead of the default handler. setFAQData can be
 * called repeatedly because it clears the rows first.
 */
package com.pelnelia.android_v2.modules.product.detail.module.faqs

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.module.ProductDetailFoldModuleView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.TwoLineItemBinding
import app.navigation.IntentNavigator

class ProductDetailFaqItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductDetailFoldModuleView(context, attrs, defStyleAttr) {
    /**
     * Holds only the FAQ rows; it is installed as the fold module's content during init, before
     * any data arrives.
     */
    private val container = LinearLayout(context)

    init {
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        // Horizontal padding only: 10dp on the left and right, none on the top and bottom.
        val padding = Tools.dp2px(context, 10.0f)
        container.setPadding(
            padding,
            0,
            padding,
            0
        )

        setContentView(container)
        setTitle(context.getString(R.string.menu_faq))
    }

    /**
     * Opens mUrl with openWebView(mUrl, false) on click, using the context it was built with.
     */
    class LinkSpan(private val mUrl: String, private val mContext: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            IntentNavigator(mContext).openWebView(mUrl, false)
        }
    }

    fun linkifySpans(context: Context, view: TextView) {
        // This is set before the text is read: once a movement method is set, TextView keeps its
        // text as a Spannable, so the check below can pass and taps reach the clickable spans.
        view.movementMethod = LinkMovementMethod.getInstance()
        val content = view.text
        if (content is Spannable) {
            content.getSpans(0, content.length, URLSpan::class.java).let {
                SpannableStringBuilder(content).apply {
                    // The copy is stripped of every span, so any other HTML styling is dropped and
                    // only the new link spans remain; their positions are read from the untouched
                    // original, e.g. a URLSpan over characters 5..12 becomes a LinkSpan over
                    // 5..12.
                    clearSpans()
                    it.forEach { span ->
                        val url = span.url
                        setSpan(
                            LinkSpan(url, context),
                            content.getSpanStart(span),
                            content.getSpanEnd(span),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }.let {
                    view.text = it
                }
            }
        }
    }

    fun setFAQData(faqs: Array<StandardProduct.FAQ>) {
        // Old rows are removed first; an empty array leaves the section with no rows.
        container.removeAllViews()
        faqs.forEach {
            // Passing true attaches each inflated row to the container straight away, in array
            // order.
            TwoLineItemBinding.inflate(LayoutInflater.from(context), container, true).apply {
                this.secondText.text = it.title
                this.firstText.text = Html.fromHtml(it.content, 0)
                linkifySpans(context, firstText)
            }
        }
    }
}
