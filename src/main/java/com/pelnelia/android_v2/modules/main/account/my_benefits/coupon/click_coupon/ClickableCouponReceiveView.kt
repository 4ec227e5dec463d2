/*
 * Builds a coupon block: a header with a background image, a title and an underlined details link,
 * followed by horizontally scrolling rows of ClickableCouponReceiveItemView cards. setDataInfo
 * clears the previous rows and collapses the block when there are no coupons. Otherwise it applies
 * the optional text colour and splits the coupons into rows of two or four. The listener is copied
 * into each card as the card is created, so it must be set before setDataInfo to reach those
 * cards.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView.ItemClickListener
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProfileHeaderBinding
import app.dialog.HtmlDialog
import java.math.BigDecimal

class ClickableCouponReceiveView : ConstraintLayout {
    private lateinit var binding: ProfileHeaderBinding
    var listener: ItemClickListener? = null
    var recyclerViewItem = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this)
        val details = context.getString(R.string.details)
        val title =
                String.format("%s   %s", context.getString(R.string.signupBonus), details)

        val detailsStyled = SpannableString(title)
        // Underlines only the trailing details text: the span starts details.length characters
        // before the end of the combined title.
        detailsStyled.setSpan(UnderlineSpan(), detailsStyled.length - details.length, detailsStyled.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.nameText.text = detailsStyled
        // Gives the view non-null layoutParams from construction, which setCollapsed checks before
        // changing the height.
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The three margins are converted from dp once, on first use, and reused for every card and
     * row.
     */
    private val itemMarginTop: Int by lazy {
        computeMarginTop()
    }

    @Px
    private fun computeMarginTop(): Int {
        return Tools.dp2px(context, 15f)
    }

    private val itemMarginBottom: Int by lazy {
        computeMarginBottom()
    }

    @Px
    private fun computeMarginBottom(): Int {
        return Tools.dp2px(context, 3f)
    }

    private val itemMarginEdge: Int by lazy {
        computeMarginEdge()
    }

    @Px
    private fun computeMarginEdge(): Int {
        return Tools.dp2px(context, 5f)
    }

    /**
     * Colour is applied before the data, and the listener is copied at this point; each card gets
     * a fixed width from R.dimen.coupon_item_width and only top and bottom margins.
     */
    private fun createItemView(data: ClickCouponReceiveItemInfo, @ColorInt color: Int): View {
        val context = context
        val view = ClickableCouponReceiveItemView(context)
        view.setProgressTextColor(color)
        view.setDataInfo(data)
        view.listener = listener
        val width: Int = context.resources.getDimension(R.dimen.coupon_item_width).toInt()
        val lp = LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, itemMarginTop, 0, itemMarginBottom)
        view.layoutParams = lp
        return view
    }

    private fun createScrollRow(): HorizontalScrollView {
        val scrollView = HorizontalScrollView(context)
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.layoutParams = lp
        return scrollView
    }

    /**
     * Collapsing sets the view to GONE, and when recyclerViewItem is true and layout params exist,
     * it also sets the height to 0; expanding restores a WRAP_CONTENT height.
     */
    fun setCollapsed(collapsed: Boolean) {
        if (recyclerViewItem && layoutParams != null) {
            if (collapsed) {
                layoutParams.height = 0
            } else {
                layoutParams.height = LayoutParams.WRAP_CONTENT
            }
        }
        visibility = if (collapsed) GONE else VISIBLE
    }

    private fun showCouponDescription(view: ClickableCouponReceiveView, data: ClickCouponReceiveInfo, v: View?) {
        val context = view.context
        val dialog = HtmlDialog(context, 0)
        dialog.show()
        // The dialog is shown first, and then data.content is loaded after Tools.packageHtml
        // prepares it; v is unused.
        val desc = Tools.packageHtml(data.content)
        dialog.loadHtml(desc)
    }

    fun setDataInfo(data: ClickCouponReceiveInfo) {
        // Old rows are removed before the empty check, so a null or empty coupon list leaves no
        // stale cards behind the collapsed block.
        binding.headerLayout.removeAllViews()
        val size: Int
        val coupons = data.coupons
        if (coupons.isNullOrEmpty()) {
            setCollapsed(true)
            return
        }
        setCollapsed(false)
        Glide.with(context)
                .load(data.backgroundImage)
                .placeholder(R.color.bg_home_deal_color)
                .into(binding.avatarImage)
        binding.emailText.text = data.titleStr
        // A null colour keeps the existing colours of the header texts, and the cards fall back to
        // white for their progress text.
        val textColor = Tools.getColorByStr(data.textColor)
        if (textColor != null) {
            binding.emailText.setTextColor(textColor)
            binding.nameText.setTextColor(textColor)
            binding.statusText.setTextColor(textColor)
        }
        binding.nameText.setOnClickListener { view -> showCouponDescription(this, data, view) }
        size = coupons.size
        // two coupons per row for up to four coupons, otherwise four per row
        var row = 4
        if (size <= 4) {
            row = 2
        }
        // Ceiling division: 5 coupons in rows of 4 give 2 rows (4 then 1), and 3 coupons in rows
        // of 2 give 2 rows (2 then 1). Dividing by 2 or 4 always ends exactly, so divide needs no
        // rounding mode here.
        val count = BigDecimal(size)
                .divide(BigDecimal(row))
                .setScale(0, BigDecimal.ROUND_UP)
                .toInt()
        // start carries across rows, so each coupon is placed once, in list order.
        var start = 0
        for (i in 0 until count) {
            val scrollView = createScrollRow()
            val inner = LinearLayout(context)
            inner.layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            inner.orientation = LinearLayout.HORIZONTAL
            inner.setPadding(itemMarginEdge, 0, itemMarginEdge, 0)
            // A HorizontalScrollView holds a single child, so all the cards in a row go into this
            // inner LinearLayout.
            scrollView.addView(inner)

            var j = 0

            // Stops at row cards or at the end of the list, whichever comes first, which is what
            // shortens the last row.
            while (j < row && start < size) {
                val item = coupons[start]
                inner.addView(createItemView(item, textColor?: Color.WHITE))
                start++
                j++
            }

            binding.headerLayout.addView(scrollView)
        }
    }

    /**
     * Same as assigning listener; cards created earlier keep the listener they were given.
     */
    fun setOnCouponReceiveListener(listener: ItemClickListener) {
        this.listener = listener
    }
}
