/*
 * Renders a daily-deal banner with background colour or image, a product image, current and former
 * prices, and a six-digit countdown. setDailyDealsBannerInfo applies colours and prices, stores
 * endTime and enables or disables a HeartbeatTask. On each tick the task formats the time left
 * until endTime as a clock string and spreads its digits over six cells through setTimerText. Once
 * endTime is null or has passed, the task shows zero and disables itself. The task is started when
 * the view attaches to a window and stopped when it detaches, and setData only wires the click
 * action.
 */
package com.pelnelia.android_v2.modules.main.home.item.daily_deal

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.GuidelineLayoutBinding
import app.navigation.IntentNavigator
import app.image.ImageLoader2
import app.spans.TimeSpan
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.Format
import java.util.Date

class DailyDealBanner : ShadowFilletConstraintLayout {
    lateinit var binding: GuidelineLayoutBinding
    /**
     * Read on every heartbeat tick; if it is null, the next tick shows a zero countdown and
     * disables the task.
     */
    var endTime: Date? = null
    lateinit var heartBeatReceiverHelper: HeartbeatTask

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_holder_guideline, this)
        binding = GuidelineLayoutBinding.bind(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mRadius = Tools.dpToPx(context, 5f)
        radiusMode = 15
        setBackgroundResource(R.color.color_block_red)
        heartBeatReceiverHelper = HeartbeatTask {
            // Copying the mutable property into a local lets the null check smart-cast it and
            // keeps one value for the whole tick.
            val endTime = endTime
            val now = Date()
            if (endTime != null && now.before(endTime)) {
                val span = TimeSpan()
                span.setTotalMillis(endTime.time - now.time)
                val dateStr = span.toClockString()
                setTimerText(dateStr)
            } else {
                val span = TimeSpan()
                span.setTotalMillis(0)
                val dateStr = span.toClockString()
                setTimerText(dateStr)
                heartBeatReceiverHelper.setEnabled(false)
            }
        }
    }

    fun setDailyDealsBannerInfo(info: DailyDealsBannerInfo) {
        val bgColor = Tools.getColorByStr(info.bgColor)
        if (bgColor != null) {
            setBackgroundColor(bgColor)
        }
        if (!TextUtils.isEmpty(info.bgImage)) {
            ImageLoader2(R.drawable.shape_image_placeholder, R.drawable.shape_image_placeholder)
                .with(binding.leftImage).load(info.bgImage, binding.leftImage)
        }
        // Colours that are missing or cannot be parsed fall back to black digits and white price
        // elements.
        val timerColor = Tools.getColorByStr(info.timerTextColor)?.toInt() ?: Color.BLACK
        val priceColor = Tools.getColorByStr(info.priceColor)?.toInt() ?: Color.WHITE
        setTimerColors(timerColor, priceColor)
        val standardProduct = info.standardProduct
        val masterProduct = standardProduct?.masterProduct
        // Without a master product, the product image and price views keep whatever an earlier
        // call set.
        if (masterProduct != null) {
            ImageLoader2.getInstance().with(binding.rightImage).load(masterProduct.image.medium, binding.rightImage)
            val sellingPrice = MoneyTools.getSellingPrice(masterProduct)
            setPriceText(sellingPrice, true)
            val formerPrice = MoneyTools.getFormerPrice(masterProduct)
            // The former-price block is shown only when that price is strictly higher than the
            // selling price, so equal or missing former prices hide it.
            if (formerPrice != null && formerPrice > sellingPrice) {
                binding.contentLayout.visibility = View.VISIBLE
                setPriceText(formerPrice, false)
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        }
        if (info.timerEnable) {
            binding.priceBlock.root.visibility = View.VISIBLE
            // The heartbeat is enabled even if the parsed end time is null; the next tick then
            // shows zero and disables it.
            endTime = TimeFormatUtils.apiStrTimeToDate(info.endAt)
            heartBeatReceiverHelper.setEnabled(true)
        } else {
            // INVISIBLE rather than GONE keeps the countdown's space in the layout.
            binding.priceBlock.root.visibility = View.INVISIBLE
            heartBeatReceiverHelper.setEnabled(false)
        }
    }

    fun setData(data: HomePageContent) {
        if (!TextUtils.isEmpty(data.path)) {
            setOnClickListener {
                IntentNavigator(context).openTwentyFourHours()
            }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * Start and stop are paired with window attachment, so ticks only run while the banner is
     * attached.
     */
    override fun onAttachedToWindow() {
        heartBeatReceiverHelper.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        heartBeatReceiverHelper.stop()
        super.onDetachedFromWindow()
    }

    fun setTimerText(text: String) {
        // Expects three colon-separated parts, each with at least two characters. Only the last
        // two hour characters are used, so "105:04:09" shows 0,5,0,4,0,9. Shorter parts throw an
        // index exception.
        val split = text.split(":")
        binding.priceBlock.item1.labelText.text =
            split[0][split[0].length - 2].toString()
        binding.priceBlock.item2.labelText.text =
            split[0][split[0].length - 1].toString()
        binding.priceBlock.item3.labelText.text = split[1][0].toString()
        binding.priceBlock.item4.labelText.text = split[1][1].toString()
        binding.priceBlock.item5.labelText.text = split[2][0].toString()
        binding.priceBlock.item6.labelText.text = split[2][1].toString()
    }

    fun setTimerColors(timerTextColor: Int, priceColor: Int) {
        binding.priceBlock.item1.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item2.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item3.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item4.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item5.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item6.labelText.setTextColor(timerTextColor)
        binding.priceBlock.item1.root.setBackgroundColor(priceColor)
        binding.priceBlock.item2.root.setBackgroundColor(priceColor)
        binding.priceBlock.item3.root.setBackgroundColor(priceColor)
        binding.priceBlock.item4.root.setBackgroundColor(priceColor)
        binding.priceBlock.item5.root.setBackgroundColor(priceColor)
        binding.priceBlock.item6.root.setBackgroundColor(priceColor)
        binding.priceBlock.startItem.firstFillet.setBackgroundColor(priceColor)
        binding.priceBlock.startItem.secondFillet.setBackgroundColor(priceColor)
        binding.priceBlock.endItem.firstFillet.setBackgroundColor(priceColor)
        binding.priceBlock.endItem.secondFillet.setBackgroundColor(priceColor)
        binding.priceBlock.titleText.setTextColor(priceColor)
        binding.priceBlock.subtitleText.setTextColor(priceColor)
        binding.priceBlock.noteText.setTextColor(priceColor)
        binding.titleText.setTextColor(priceColor)
        binding.subtitleText.setTextColor(priceColor)
        binding.footerView.setBackgroundColor(priceColor)
        binding.priceText.setTextColor(priceColor)
        binding.countText.setTextColor(priceColor)
    }

    fun setPriceText(price: BigDecimal, isRight: Boolean) {
        // The right pair of views shows the selling price, and the left pair shows the former
        // price.
        val (priceTextView, countTextView) = if (isRight) {
            binding.priceText to binding.countText
        } else {
            binding.titleText to binding.subtitleText
        }
        val format: Format = DecimalFormat("00")
        // toInt drops the fraction, and the remainder times 100 gives the cents. For 19.99: whole
        // 19, decimal 0.99, unit 99.00, shown as "19" and "99". For 12.07 the cents are padded by
        // "00" to "07".
        val whole = price.toInt()
        val decimal = price.subtract(BigDecimal(whole))
        val unit = decimal.multiply(BigDecimal(100))
        priceTextView.text = whole.toString()
        countTextView.text = format.format(unit)
    }

}
