/*
 * Renders one deal product card and keeps its time label current. setData fills every child view
 * from a DuoDealInfo and uses the begin and end timestamps to pick one of three time states; only
 * the running state starts a countdown. countRunnable runs the countdown: the shared handler
 * reposts it each second while endDate is set, and it redraws tv_ends_in through showCountdown.
 * Window attach and detach start and stop the loop, and setData clears endDate and pending
 * callbacks first so a reused card never keeps the previous deal's timer.
 */
package com.pelnelia.android_v2.modules.duodeal

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.spans.TimeSpan
import app.navigation.IntentNavigator
import app.image.ImageLoader
import com.pelnelia.android_v2.model.DuoDealInfo
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DuoDealItemViewKT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val itemView: View =
        LayoutInflater.from(context).inflate(R.layout.item_duo_deal_product, this, true)
    /**
     * Each of these getters calls findViewById on every access instead of caching the child, so
     * each use repeats the lookup.
     */
    private val tv_ends_in: TextView get() = findViewById(R.id.tv_ends_in)
    private val ll_sold_group: LinearLayout get() = findViewById(R.id.ll_sold_group)
    private val pb_sold: ProgressBar get() = findViewById(R.id.pb_sold)
    private val tv_sold_num: TextView get() = findViewById(R.id.tv_sold_num)
    private val iv_product: ImageView get() = findViewById(R.id.iv_product)
    private val tv_discount: TextView get() = findViewById(R.id.tv_discount)
    private val rl_rating_review_group: RelativeLayout get() = findViewById(R.id.rl_rating_review_group)
    private val rating_bar: RatingBar get() = findViewById(R.id.rating_bar)
    private val tv_review_num: TextView get() = findViewById(R.id.tv_review_num)
    private val tv_product_name: TextView get() = findViewById(R.id.tv_product_name)
    private val tv_price_now: TextView get() = findViewById(R.id.tv_price_now)
    private val tv_price_original: TextView get() = findViewById(R.id.tv_price_original)

    private var context: Context
    /**
     * Parses the API timestamps. The Z pattern letter expects a numeric offset such as +0700, and
     * text that does not match raises ParseException.
     */
    private val apiDateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
    )
    private val displayDateFormat: SimpleDateFormat = SimpleDateFormat(
        "MMM dd,yyyy HH:mm", Locale.getDefault()
    )
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private val handler: Handler = Handler()
    private var endDate: Date? = null

    // Refreshes the countdown text once a second while an end date is set
    private val countRunnable: Runnable by lazy {
        Runnable {
            endDate?.let {
                if (showCountdown(it)) {
                    handler.postDelayed(countRunnable, 1000)
                }
            }
        }
    }

    init {
        this.context = context
    }

    /**
     * Cancels any queued tick first so two loops never run at once. If parse returns null, the
     * early return fires before the assignment, so endDate keeps its previous value.
     */
    private fun setEndTime(endTime: String) {
        try {
            handler.removeCallbacks(countRunnable)
            this.endDate = apiDateFormat.parse(endTime) ?: return

            if (showCountdown(endDate!!)) {
                // A zero delay runs the first tick on the next handler turn, and that tick then
                // reposts itself every 1000 ms.
                handler.postDelayed(countRunnable, 0)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the milliseconds left until endDate to TimeSpan and writes the parts into tv_ends_in,
     * using the format without a day field when days is zero. For example, three hours left uses
     * the no-day format with three values. It returns true on every path, so each caller keeps
     * reposting the loop.
     */
    fun showCountdown(endDate: Date): Boolean {
        val now: Date = Date()
        var diff: Long = endDate.getTime() - now.getTime()
        val countdownHelper = TimeSpan()
        countdownHelper.setTotalMillis(diff)

        val days = countdownHelper.getDays()
        val hours = countdownHelper.getHours()
        val minutes = countdownHelper.getMinutes()
        val seconds = countdownHelper.getSeconds()

        if (days == 0L) {
            tv_ends_in.text = String.format(
                resources.getString(R.string.duo_deal_order_ends_in_no_day), hours, minutes, seconds
            )
        } else {
            tv_ends_in.text = String.format(
                resources.getString(R.string.duo_deal_order_ends_in), days, hours, minutes, seconds
            )
        }

        return true
    }

    /**
     * Removing first keeps a reattach from queuing a second loop. The countdown resumes only if a
     * running deal set endDate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        handler.removeCallbacks(countRunnable)

        if (endDate != null) {
            handler.postDelayed(countRunnable, 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        handler.removeCallbacks(countRunnable)
    }

    /**
     * Meant to be called again whenever the card is reused. Every child view is rewritten each
     * time, and the click listener is replaced with one that opens the current item's product
     * detail.
     */
    fun setData(itemData: DuoDealInfo) {
        this.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IntentNavigator(context).openProductDetail(itemData.getId(), itemData.getDuoDealInfo().skuId)
            }
        })

        if (itemData.getDuoDealInfo().endAt != null && itemData.getDuoDealInfo().beginAt != null) {
            val now = Date()
            try {
                val beginAt = apiDateFormat.parse(itemData.getDuoDealInfo().beginAt)
                val endAt = apiDateFormat.parse(itemData.getDuoDealInfo().endAt)

                if (beginAt != null && endAt != null) {
                    handler.removeCallbacks(countRunnable)
                    endDate = null
                    // With begin 10:00 and end 12:00, a time of 09:00 shows the start label, 11:00
                    // starts the countdown, and 13:00 shows the ended label.
                    if (now.before(beginAt)) {
                        tv_ends_in.text = String.format(
                            getContext().getString(R.string.duo_deal_start_at), displayDateFormat.format(beginAt)
                        )
                    } else if (now.before(endAt)) {
                        setEndTime(itemData.getDuoDealInfo().endAt)
                    } else {
                        tv_ends_in.text = String.format(
                            getContext().getString(R.string.duo_deal_ends_at), displayDateFormat.format(endAt)
                        )
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // If either count is zero, the sold bar is hidden before Tools.getPercent is reached.
        if (itemData.getDuoDealInfo().quantity == 0 || itemData.getDuoDealInfo().soldQuantity == 0) {
            ll_sold_group.visibility = View.GONE
        } else {
            val percent: Int = Tools.getPercent(
                itemData.getDuoDealInfo().soldQuantity.toDouble(), itemData.getDuoDealInfo().quantity
            )

            // The group appears only at 10 percent or more. The bar itself uses the raw counts, so
            // 3 sold of 20 fills three twentieths of it.
            if (percent >= 10) {
                ll_sold_group.visibility = VISIBLE
                pb_sold.max = itemData.getDuoDealInfo().quantity
                pb_sold.progress = itemData.getDuoDealInfo().soldQuantity
                tv_sold_num.text = String.format(
                    resources.getString(R.string._sold), itemData.getDuoDealInfo().soldQuantity.toString()
                )
            } else {
                ll_sold_group.visibility = GONE
            }
        }

        ImageLoader.getInstance().with(getContext()).load(itemData.getImage().getLarge(), iv_product)
        // The %% escape prints a literal percent sign, so a discount of 25 reads as - 25%.
        tv_discount.text = String.format(
            "- %s%%", MoneyTools.getDiscount(itemData.getRetailPrice(), itemData.getPrice()).toString()
        )

        // Averages are compared as strings, so only the exact texts 0.0 and 0 hide the group. The
        // bar and review count below are still filled while the group is hidden.
        if (itemData.getAvgStars() == "0.0" || itemData.getAvgStars() == "0" || itemData.getReviewsCount() == 0) {
            rl_rating_review_group.visibility = View.GONE
        } else {
            rl_rating_review_group.visibility = View.VISIBLE
        }

        rating_bar.setStar(itemData.getAvgStars().toFloat())
        tv_review_num.text = String.format(
            resources.getString(R.string.reviews_num), itemData.getReviewsCount().toString()
        )

        tv_product_name.text = itemData.getName()
        tv_price_now.text = MoneyTools.getMoneyStr(itemData.getPrice())
        tv_price_original.text = MoneyTools.getMoneyStr(itemData.getRetailPrice())
        // Anti-aliased strike-through for the original price
        tv_price_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    }
}
