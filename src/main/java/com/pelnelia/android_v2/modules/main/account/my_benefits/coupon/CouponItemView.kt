/*
 * Renders one coupon inside a ConstraintLayout that inflates its binding into itself in every
 * constructor. bindCoupon is the entry point. It fills or hides the source, platform, product and
 * limit texts, shows one discount panel chosen by discount type, and shows the coupon code or the
 * remaining uses. It then applies either the disabled-list style or the status style, and finally
 * sets up the collapsible description. The only state kept between binds is the expand flag and
 * the last bound coupon; together they make a rebind with a different coupon id start collapsed.
 * Several steps read visibility set by earlier steps in the same bind, so the order inside
 * bindCoupon matters.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ButtonsAndTextScreenBinding
import app.navigation.IntentNavigator
import app.image.ImageLoader2

class CouponItemView : ConstraintLayout {

    /**
     * Assigned in initView, which all three constructors call, so it exists before any bind method
     * runs.
     */
    lateinit var binding: ButtonsAndTextScreenBinding

    /**
     * Whether the description shows all lines (true) or only two. It survives rebinds of the same
     * coupon id and is reset by updateDescription when the id changes.
     */
    private var expanded = false

    /**
     * Last coupon passed to bindCoupon. It is set only at the end of bindCoupon, so
     * updateDescription still sees the previous coupon when comparing ids.
     */
    private var boundInfo: CouponInfo? = null
    private var canExpand = false

    fun interface ActionListener {
        fun onAction(action: String?, id: String?, lastRecord: Boolean)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflates with this view as parent, so the layout's views become children of this
        // ConstraintLayout.
        binding = ButtonsAndTextScreenBinding.inflate(LayoutInflater.from(context), this)
        // Full width, with height sized to the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Appends a colon to the localized label.
        binding.textView3.text = String.format("%s:", context.getString(R.string.available_at))
    }

    private fun setTypeUI(item: CouponInfo) {
        // Every panel of the included row is hidden first. After the branch below, at most one
        // panel is visible, even if the view previously showed a different type.
        val childCount = binding.includedRow.root.childCount
        for (i in 0 until childCount) {
            binding.includedRow.root.getChildAt(i).visibility = GONE
        }

        val discount = item.discount
        // Each known type reveals exactly one panel. Only Free_Gift with a non-null gift shows
        // linearLayout3; every other case hides it.
        when (discount.type) {
            "Free_Shipping" -> {
                binding.includedRow.root.visibility = VISIBLE
                binding.includedRow.topRow.visibility = VISIBLE
                binding.linearLayout3.visibility = View.GONE
            }

            "Amount_Per_Item" -> {
                binding.includedRow.root.visibility = VISIBLE
                binding.includedRow.leftPanel.visibility = VISIBLE
                binding.includedRow.nameText.text = discount.value
                binding.linearLayout3.visibility = View.GONE
            }

            "Percent" -> {
                binding.includedRow.root.visibility = VISIBLE
                binding.includedRow.centerPanel.visibility = VISIBLE
                binding.includedRow.valueText.text = discount.value
                binding.linearLayout3.visibility = View.GONE
            }

            "Free_Gift" -> {
                binding.includedRow.root.visibility = VISIBLE
                binding.includedRow.rightPanel.visibility = VISIBLE
                val gift = item.couponGift
                if (gift != null) {
                    //隐藏商品限制说明
                    if (binding.textView6.visibility == VISIBLE) {
                        binding.textView6.visibility = GONE
                    }
                    binding.textView4.text = String.format("- %s", gift.name)
                    ImageLoader2.getInstance().with(binding.includedRow.avatarImage)
                        .load(gift.image, binding.includedRow.avatarImage)

                    binding.linearLayout3.visibility = View.VISIBLE
                } else {
                    binding.linearLayout3.visibility = View.GONE
                }
            }

            "Amount_Per_Order" -> {
                binding.includedRow.root.visibility = VISIBLE
                binding.includedRow.bottomRow.visibility = VISIBLE
                binding.includedRow.statusText.text = discount.value
                binding.linearLayout3.visibility = View.GONE
            }

            else -> {
                // INVISIBLE rather than GONE, so an unknown or null type keeps the row's space in
                // the layout while showing nothing.
                binding.includedRow.root.visibility = INVISIBLE
                binding.linearLayout3.visibility = View.GONE
            }
        }
    }

    private fun setValidUI(item: CouponInfo) {
        // These calls reverse the gray backgrounds, gray filter and icon tint that setUsedUI and
        // setExpiredUI apply, so a view styled for another status can be restyled as usable.
        binding.relativeLayout1.setBackgroundResource(R.drawable.bg_bottom_fillet_red)
        binding.filletLayout.setBackgroundResource(R.color.red3)
        binding.footerView.setBackgroundResource(R.color.red2)

        binding.grayFrameLayout.setGrayFilterEnable(false)

        Tools.setBackgroundByStrColor(item.sourceBgColor, binding.textView1)

        binding.iconSecond.clearColorFilter()

        binding.iconThird.visibility = GONE

        // 按钮状态处理
        if (TextUtils.isEmpty(item.useNow)) {
            binding.secondButton.visibility = GONE
        } else {
            binding.secondButton.visibility = VISIBLE
            binding.secondButton.setOnClickListener { openUseNow(item) }
        }

        if (TextUtils.isEmpty(item.shareIt)) {
            binding.firstButton.visibility = GONE
        } else {
            binding.firstButton.visibility = VISIBLE
            binding.firstButton.setOnClickListener { shareCoupon(item) }
        }

        // The button container is hidden only when both buttons are hidden, for example when
        // useNow and shareIt are both empty.
        if (binding.firstButton.visibility != VISIBLE && binding.secondButton.visibility != VISIBLE) {
            binding.linearLayout2.visibility = GONE
        } else {
            binding.linearLayout2.visibility = VISIBLE
        }

        // notice icon 显示
        if (!TextUtils.isEmpty(item.notice)
            && binding.textView7.visibility == VISIBLE
        ) {
            // textView7 was made visible by setTextOrHide earlier in bindCoupon only when its text
            // was freshly set, so the icon is appended once to new text. The span covers index 1
            // to the end: the "?" is drawn as the question icon and the leading space stays as a
            // gap.
            val ss = SpannableString(" ?")
            val id = ContextCompat.getDrawable(context, R.drawable.ic_icon_question_white3)
            id?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicWidth)
                ss.setSpan(
                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE),
                    1,
                    ss.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.textView7.append(ss)
            }
            binding.textView7.setOnClickListener { showNoticeDialog(item) }
        } else {
            // Clears a listener left over from a previous bind whose coupon had a notice.
            binding.textView7.setOnClickListener(null)
        }
    }

    /**
     * When disableDesc is true, the description block is hidden and nothing else is touched,
     * including the expand state. Otherwise the text is shown when non-empty. Only can_use coupons
     * get tap-to-toggle; other statuses are forced to the collapsed two-line form with no arrow.
     */
    fun updateDescription(coupon: CouponInfo, disableDesc: Boolean) {
        if (disableDesc) {
            binding.relativeLayout3.visibility = GONE
            return
        } else {
            binding.relativeLayout3.visibility = VISIBLE
        }
        // boundInfo still holds the previous coupon here, so a different id drops a leftover
        // expanded state. On the first bind boundInfo is null and expanded keeps its false
        // default.
        if (boundInfo != null && boundInfo?.id != coupon.id) {
            expanded = false
        }

        if (!TextUtils.isEmpty(coupon.description)) {
            binding.relativeLayout3.visibility = VISIBLE
            binding.textView2.text = coupon.description
        } else {
            binding.relativeLayout3.visibility = GONE
        }

        if (coupon.status == "can_use") {
            // A limit of three lines, one more than the collapsed two, lets the posted check learn
            // whether the text runs past two lines before applyExpandState sets the real limit.
            binding.textView2.maxLines = 3
            binding.relativeLayout3.setOnClickListener {
                expanded = !expanded
                applyExpandState()
            }
            // Posted so the check runs after the TextView has laid out the new text and lineCount
            // reflects it.
            binding.textView2.post { updateExpandVisibility() }
        } else {
            expanded = false
            applyExpandState()
            binding.relativeLayout3.setOnClickListener(null)
            binding.iconFirst.visibility = GONE
        }
    }

    /**
     * Runs after layout. With a limit above two, more than two laid-out lines means the text can
     * expand, so the arrow is shown; then the collapsed or expanded limit is applied. If maxLines
     * has meanwhile dropped to 2, for example because a later bind collapsed a coupon that is not
     * usable, the whole check is skipped.
     */
    private fun updateExpandVisibility() {
        if (binding.textView2.maxLines > 2) {
            if (binding.textView2.lineCount > 2) {
                binding.iconFirst.visibility = VISIBLE
                canExpand = true
            } else {
                binding.iconFirst.visibility = GONE
                canExpand = false
            }
            applyExpandState()
        }
    }


    /**
     * The single place that maps expanded to a line limit and an arrow. Expanded true gives
     * unlimited lines and the up arrow; false gives two lines and the down arrow.
     */
    fun applyExpandState() {
        if (expanded) {
            binding.textView2.maxLines = Int.MAX_VALUE
            binding.iconFirst.setImageResource(R.drawable.ic_arrow_up_gray)
        } else {
            binding.textView2.maxLines = 2
            binding.iconFirst.setImageResource(R.drawable.ic_arrow_down_gray)
        }
    }

    /**
     * Any status other than can_use and used, including null, falls through to the expired style.
     */
    fun updateStatusUI(item: CouponInfo) {
        //设置样式，hold住
        when (item.status) {
            "can_use" -> setValidUI(item)
            "used" -> setUsedUI()
            else -> setExpiredUI()
        }
    }

    /**
     * The four text fields are set before setTypeUI and setValidUI, which read the visibility of
     * textView6 and textView7. boundInfo is replaced only after updateDescription has compared
     * ids. With disableDesc, status styling is skipped and the card is faded by validity instead.
     */
    fun bindCoupon(item: CouponInfo, disableDesc: Boolean) {
        ///类型/来源文字展示
        setTextOrHide(item.sourceDesc, binding.textView1)
        setTextOrHide(item.platformDesc, binding.textView5)
        setTextOrHide(item.productFilterDesc, binding.textView6)
        setTextOrHide(item.totalOrQuantityLimit, binding.textView7)

        // 根据优惠券类型显示
        setTypeUI(item)

        binding.textView8.text = item.validUntil

        //===================
        //----优惠券码处理----
        //===================
        if (!TextUtils.isEmpty(item.couponCode)) {
            //[有优惠券码]时
            binding.textView10.visibility = VISIBLE
            // A coupon code takes precedence over the remaining-uses text, which is shown only
            // when there is no code. With neither, the field becomes INVISIBLE and keeps its
            // space.
            binding.textView10.text =
                String.format("%s:%s", context.getString(R.string.coupon_code), item.couponCode)
        } else {//没有优惠券码
            //查看是否展示出可用次数
            if (TextUtils.isEmpty(item.leftTimesDesc)) {
                //不展示可用次数
                binding.textView10.visibility = INVISIBLE
            } else {
                //展示可用次数
                binding.textView10.visibility = VISIBLE
                binding.textView10.text = item.leftTimesDesc
            }
        }

        if (disableDesc) {
            binding.linearLayout2.visibility = GONE
            binding.iconThird.visibility = GONE

            // Joins the reasons one per line, so ["a", "b"] gives "a\nb"; a null or empty list
            // leaves the text empty.
            val sb = StringBuilder()
            item.cannotUseReason?.let {
                if (it.isNotEmpty()) {
                    for (v in it) {
                        if (sb.isNotEmpty()) {
                            sb.append("\n")
                        }
                        sb.append(v)
                    }
                }
            }
            binding.textView9.text = sb.toString()
            // Valid coupons stay opaque with the reasons hidden; invalid ones are drawn at half
            // opacity with the reasons shown.
            if (item.isValid) {
                binding.constraintLayout.alpha = 1f
                binding.textView9.visibility = GONE
            } else {
                binding.constraintLayout.alpha = 0.5f
                binding.textView9.visibility = VISIBLE
            }
        } else {
            // Resets the fade and the reason text that an earlier bind with disableDesc may have
            // left on this view.
            binding.constraintLayout.alpha = 1f
            binding.textView9.visibility = GONE
            //设置样式，hold住
            updateStatusUI(item)
        }
        updateDescription(item, disableDesc)
        // 记录当前优惠券，下次绑定时用于判断是否换了优惠券
        boundInfo = item
    }

    /**
     * Gray style for expired or unrecognized statuses. It hides the buttons and the expand arrow,
     * removes textView7's drawables and click listener, and, unlike setUsedUI, hides iconThird.
     */
    fun setExpiredUI() {
        binding.linearLayout2.visibility = GONE

        binding.relativeLayout1.setBackgroundResource(R.drawable.bg_bottom_fillet_gray)
        binding.filletLayout.setBackgroundResource(R.color.gray2)
        binding.grayFrameLayout.setGrayFilterEnable(true)
        binding.footerView.setBackgroundResource(R.color.black1)

        binding.textView1.setBackgroundResource(R.color.black1)
        binding.iconSecond.setColorFilter(ContextCompat.getColor(context, R.color.black1))

        binding.iconFirst.visibility = GONE

        binding.textView7.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.textView7.setOnClickListener(null)

        binding.iconThird.visibility = GONE
    }

    /**
     * Same gray style as setExpiredUI except that iconThird is shown; this is the only method here
     * that makes it visible.
     */
    fun setUsedUI() {
        binding.linearLayout2.visibility = GONE

        binding.relativeLayout1.setBackgroundResource(R.drawable.bg_bottom_fillet_gray)
        binding.filletLayout.setBackgroundResource(R.color.gray2)
        binding.grayFrameLayout.setGrayFilterEnable(true)
        binding.footerView.setBackgroundResource(R.color.black1)

        binding.textView1.setBackgroundResource(R.color.black1)
        binding.iconSecond.setColorFilter(ContextCompat.getColor(context, R.color.black1))

        binding.iconFirst.visibility = GONE
        binding.iconThird.visibility = VISIBLE

        binding.textView7.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.textView7.setOnClickListener(null)
    }

    private fun openUseNow(item: CouponInfo) {
        // Reachable only from secondButton, which is shown only when useNow is non-empty.
        ZalmeLin.parseUri(context, item.useNow)
    }

    private fun shareCoupon(item: CouponInfo) {
        // Reachable only from firstButton, which is shown only when shareIt is non-empty.
        IntentNavigator(context).shareText(item.shareIt)
    }

    ///优惠券使用提醒展示
    private fun showNoticeDialog(item: CouponInfo) {

        // Reached through the textView7 click, which is set only when notice is non-empty.
        val content = item.notice
        val title = context.getString(R.string.notice)

        //--通用Dialog框显示信息
        AlertDialogUtil.tipDialog(context, title, content, null)
    }

    /**
     * Null or empty text hides the view and leaves its previous text in place; otherwise the view
     * is shown with the new text.
     */
    fun setTextOrHide(text: String?, targetView: TextView) {
        if (!TextUtils.isEmpty(text)) {
            targetView.visibility = VISIBLE
            targetView.text = text
        } else {
            targetView.visibility = GONE
        }
    }
}
