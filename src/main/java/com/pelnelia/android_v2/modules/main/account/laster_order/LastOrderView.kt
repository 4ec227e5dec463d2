/*
 * Shows a summary card for one order: a horizontal strip of the order's item images, the order
 * number and state, one text row per tracking entry, and a link to the order details. Any
 * constructor runs initViews once, which inflates the layout and creates the binding and image
 * adapter; setData can then be called any number of times. Each setData call clears and rebuilds
 * the tracking rows. When a tracking entry has a URL, its tracking number becomes a clickable span
 * that opens a web view.
 */
package com.pelnelia.android_v2.modules.main.account.laster_order

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerSummaryBinding
import app.navigation.IntentNavigator
import order.grid.OrderItemImageAdapter

class LastOrderView : RelativeLayout {

    private lateinit var binding: RecyclerSummaryBinding
    private lateinit var adapter: OrderItemImageAdapter

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initViews()
    }

    /**
     * Every read of this property builds a new styled TextView, so each tracking row gets its own
     * instance; caching it in a field would try to add one view to the layout several times.
     */
    private val shippingInfoTextView: TextView
        get() {
            val textView = TextView(context)
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
            textView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            return textView
        }

    private fun initViews() {
        // The layout is attached to this view itself, which is why the binding is bound to this
        // rather than to a separate root.
        inflate(context, R.layout.layout_account_last_order, this)
        binding = RecyclerSummaryBinding.bind(this)

        binding.recyclerView.isFocusableInTouchMode = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = OrderItemImageAdapter(context)
        binding.recyclerView.adapter = adapter
        // Only the first item gets a left margin, and every item gets a right margin, so all gaps
        // are one margin wide; for three items that gives 10|item|10|item|10|item|10 in dp.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = itemMargin
                }

                outRect.right = itemMargin
            }
        })
    }

    fun setData(order: Order) {
        run {
            // A null id leaves textView3 showing whatever it held before.
            if (order.id != null) {
                binding.textView3.text = String.format(
                    "%s: #%s",
                    context.getString(R.string.MyOrders_OrderNumber),
                    order.id,
                )
            }
        }

        adapter.replaceItems(order.orderItems)

        binding.textView2.text = order.orderState

        // Rows from an earlier setData call are removed first, so calling it again does not stack
        // duplicate rows.
        binding.linearLayout.removeAllViews()
        if (order.trackings != null && order.trackings.isNotEmpty()) {
            order.trackings.forEach { info ->
                val textView = shippingInfoTextView

                // A row with an empty number or carrier name is still added below, but as an empty
                // TextView.
                if (order.trackings != null &&
                    !TextUtils.isEmpty(info.number) &&
                    !TextUtils.isEmpty(info.carrierName)
                ) {
                    // With carrier "Post", label "Tracking No" and number "123", this gives
                    // "Post,Tracking No: 123".
                    val shippingInfoTxt = String.format(
                        "%s,%s: %s",
                        info.carrierName,
                        context.getString(R.string.MyOrders_TrackingNumber),
                        info.number,
                    )
                    // The span runs from the total length minus the number's length to the end: in
                    // the 21-character example it covers 18 to 21, which is "123".
                    val spannableString = SpannableString(shippingInfoTxt)
                    if (!TextUtils.isEmpty(info.url)) {
                        // Only the trailing tracking number is clickable
                        spannableString.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                IntentNavigator(context).openWebView(info.url, false)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // The color is set after super, so the link keeps the default link
                                // styling but is drawn in blue.
                                ds.color = ContextCompat.getColor(context, R.color.blue)
                            }
                        }, shippingInfoTxt.length - info.number.length, shippingInfoTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // ClickableSpan only receives taps when the TextView has a LinkMovementMethod;
                    // it is set here even when no span was added.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = spannableString
                }
                binding.linearLayout.addView(textView)
            }
        }

        // The details label is hidden only for an order with exactly one item that is a digital
        // product; in every other case it is shown again, which also resets an earlier call on
        // reused views.
        if (order.orderItems.size == 1 && order.orderItems[0].isDigitalProduct) {
            binding.textView1.visibility = View.GONE
        } else {
            binding.textView1.visibility = View.VISIBLE
        }

        // Each call replaces the listener, so it always opens the details of the latest order
        // passed in.
        binding.textView1.setOnClickListener { view: View? ->
            IntentNavigator(context).openOrderDetails(order.id, null)
        }
    }

    /**
     * 10dp is converted to pixels once, on first use, and reused by the item decoration.
     */
    private val itemMargin: Int by lazy {
        Tools.dp2px(context, 10f)
    }
}
