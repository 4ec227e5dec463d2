/*
 * Renders one order as a card: a header with order number, time and state, a stack of rows for the
 * physical items, a two-column grid of action buttons, and a separate block for one digital item.
 * setPositionAndData or setData fills it: setData splits the items by isDigitalProduct, clears and
 * rebuilds the item and button containers, and shows or hides each section. createActionButtons
 * picks and orders the buttons from the order's flags, and setBottomButton places them two per
 * row. Each button click goes through a handle method to the OrderButtonListener registered with
 * setOnOrderButtonClickListener; with none registered, clicks do nothing.
 */
package com.pelnelia.android_v2.modules.order.list.share

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout

import app.ui.binding.ConstraintItemBinding
import app.ui.binding.ProductDetailBinding2

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.image.ImageLoader2

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * Built in code, from XML or with a default style; all three constructors run the same initView,
 * so the binding is ready before any setter is called.
 */
class OrderItemViewKT : ConstraintLayout {
    private lateinit var binding: ProductDetailBinding2
    /**
     * List position from setPositionAndData, read when Cancel is clicked, so a reused view reports
     * the position of its latest bind, not the one at button creation.
     */
    private var orderPosition = 0
    /**
     * Stays null until setOnOrderButtonClickListener is called; each handler uses ?. so clicks
     * before that are ignored.
     */
    private var orderButtonListener: OrderButtonListener? = null
    /**
     * Used both as the column spec for the left column and as the row spec for row 0: start index
     * 0 with weight 1, so the two columns share spare width equally.
     */
    private val firstColumnSpec = GridLayout.spec(
        0,
        1f // 权重因子，占据剩余空间
    )
    private val secondColumnSpec = GridLayout.spec(
        1,
        1f // 权重因子，占据剩余空间
    )
    /**
     * Starts at column 0 and spans both columns; used only for the odd trailing button.
     */
    private val fullWidthSpec = GridLayout.spec(0, 2, 1f)

    /**
     * These dp sizes are lazy because they need the view's context, and they are converted to
     * pixels once on first use.
     */
    private val btnHeight: Int by lazy {
        Tools.dp2px(context, 33f)
    }

    private val btnTopMargin: Int by lazy {
        Tools.dp2px(context, 6f)
    }

    /**
     * Applied as right margin on left-column buttons and left margin on right-column buttons,
     * giving a 10 dp gap (5 + 5) between columns.
     */
    private val btnRightMargin: Int by lazy {
        Tools.dp2px(context, 5f)
    }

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
        // Inflating with this as parent puts the layout's views straight into this
        // ConstraintLayout.
        binding = ProductDetailBinding2.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.order_bg)
        // Full width and content height, used when a parent adds this view without its own params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Places buttons row by row, two per row: index i goes to row i / 2 and column i % 2. With an
     * odd count, the last button gets its own row spanning both columns. createActionButtons
     * yields 3 to 6 buttons, e.g. 5 gives rows {0,1}, {2,3}, and {4} full width.
     */
    private fun setBottomButton(list: List<AppCompatTextView>) {
        // Row count follows the button count: 3 or 4 buttons need 2 rows, and 5 or 6 need 3. Other
        // counts leave rowCount unchanged.
        if (list.size < 5) {
            binding.gridLayout.rowCount = 2
        } else if (list.size < 7) {
            binding.gridLayout.rowCount = 3
        }
        // Odd count: the loop stops before the last index, which is placed after the loop with a
        // full-width spec.
        if (list.size % 2 == 1) {
            for (i in 0 until list.size - 1) {
                if (i < 2) {
                    if (i == 0) {
                        // Row 0 uses firstColumnSpec as its row spec, since both mean index 0 with
                        // weight 1. Row 0 gets no top margin, so the grid starts flush.
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            firstColumnSpec,
                            firstColumnSpec
                        ).apply {
                            height = btnHeight
                            // Zero width with a weighted column spec lets GridLayout size the
                            // button from the column's share of the width, not from its text.
                            width = 0
                            rightMargin = btnRightMargin
                        })
                    } else {
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            firstColumnSpec,
                            secondColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            leftMargin = btnRightMargin
                        })
                    }
                } else {
                    // Integer division pairs indices into rows: 2 and 3 go to row 1, 4 and 5 to
                    // row 2.
                    val halfRows = i / 2
                    val rowSpec = GridLayout.spec(halfRows, 1f)
                    if (i % 2 == 0) {
                        // Add the button to the first column
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            rowSpec,
                            firstColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            topMargin = btnTopMargin
                            rightMargin = btnRightMargin
                        })
                    } else {
                        // Add the button to the second column
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            rowSpec,
                            secondColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            topMargin = btnTopMargin
                            leftMargin = btnRightMargin
                        })
                    }
                }
            }

            // Add the last button spanning across two columns
            val lastRowIndex = list.size / 2
            // For 3 buttons, 3 / 2 = 1, so the last one sits in row 1, below the first pair. It
            // has no side margins because it spans the whole width.
            val rowSpec = GridLayout.spec(lastRowIndex, 1f)
            binding.gridLayout.addView(list[list.size - 1], GridLayout.LayoutParams(
                rowSpec,
                fullWidthSpec
            ).apply {
                height = btnHeight
                width = 0
                topMargin = btnTopMargin
            })
        } else {
            // Even count: every button is paired, with the same row and column rule as the odd
            // branch, but nothing spans.
            for (i in list.indices) {
                if (i < 2) {
                    if (i == 0) {
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            firstColumnSpec,
                            firstColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            rightMargin = btnRightMargin
                        })
                    } else {
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            firstColumnSpec,
                            secondColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            leftMargin = btnRightMargin
                        })
                    }
                } else {
                    val halfRows = 1f
                    val rowSpec = GridLayout.spec((i / 2), halfRows)
                    if (i % 2 == 0) {
                        // Add the button to the first column
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            rowSpec,
                            firstColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            topMargin = btnTopMargin
                            rightMargin = btnRightMargin
                        })
                    } else {
                        // Add the button to the second column
                        binding.gridLayout.addView(list[i], GridLayout.LayoutParams(
                            rowSpec,
                            secondColumnSpec
                        ).apply {
                            height = btnHeight
                            width = 0
                            topMargin = btnTopMargin
                            leftMargin = btnRightMargin
                        })
                    }
                }
            }
        }
    }

    /**
     * Builds one styled button with white text, the order button background, centered text and the
     * app font. The caller attaches the click handler.
     */
    @SuppressLint("RestrictedApi", "UseCompatLoadingForDrawables")
    fun createActionButton(str: String): AppCompatTextView {
        val appCompatTextView = AppCompatTextView(context)
        appCompatTextView.text = str
        appCompatTextView.textSize = 14f
        appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        // Auto-size shrinks the text from 14 to 10 in steps of 2, with unit 1 being
        // TypedValue.COMPLEX_UNIT_DIP, so long labels fit the fixed 33 dp height.
        appCompatTextView.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 2, 1)

        val drawable = ContextCompat.getDrawable(context, R.drawable.order_button_bg)
        appCompatTextView.background = drawable
        appCompatTextView.gravity = Gravity.CENTER
        val typeface = ResourcesCompat.getFont(context, R.font.appfont_semi_small)
        appCompatTextView.typeface = typeface
        return appCompatTextView
    }

    /**
     * Store the position before setData, because the Cancel button passes it back through the
     * listener.
     */
    fun setPositionAndData(position: Int, order: Order) {
        orderPosition = position
        setData(order)
    }

    /**
     * Inflates one physical item row and appends it to bottomLayout. Callers clear bottomLayout
     * first, or rows pile up across binds.
     */
    fun addItemView(context: Context, orderItem: OrderItem) {
        // The local binding shadows the field, so the append at the end needs this@OrderItemViewKT
        // to reach the card's own binding.
        val childView = inflate(context, R.layout.constraint_item, null)
        val binding = ConstraintItemBinding.bind(childView)
        ImageLoader2
            .getInstance()
            .with(binding.imageView)
            .load(orderItem.productImageUrl, binding.imageView)
        binding.txtDescription.text = orderItem.name
        binding.txtStore.text = orderItem.model

        binding.txtDistributionTag1.text = String.format(
            resources.getString(R.string.product_checkout_quantity_string),
            orderItem.quantity,
        )

        // With no discounted unit price, the price text is set to empty instead of left alone, so
        // a reused row never shows a stale price. The currency flag comes from the item's
        // isUsedUsd.
        val unitPriceWithDiscount = orderItem.unitPriceWithDiscount
        if (unitPriceWithDiscount != null) {
            binding.txtPrice.text =
                MoneyTools.getMoneyStrHasType(
                    context,
                    unitPriceWithDiscount,
                    orderItem.isUsedUsd
                )
        } else {
            binding.txtPrice.text = ""
        }

        binding.txtDistributionTag2.text = OrderItemUtils.getOrderItemDiscountTotalPrice(context, orderItem)

        val warrantyStr = OrderItemUtils.getWarrantyStr(context, orderItem)
        if (warrantyStr != null) {
            binding.txtTag.visibility = VISIBLE
            binding.txtTag.text = warrantyStr
        } else {
            binding.txtTag.visibility = GONE
        }
        this@OrderItemViewKT.binding.bottomLayout.addView(childView)
    }

    /**
     * Fills the digital block from one item; createdAt is the order's activatedAt as passed by
     * setData. Null or empty clears the time line.
     */
    fun bindDigitalItem(orderItem: OrderItem, createdAt: String?, currencyType: Boolean) {
        var createdAt1 = createdAt

        if (!createdAt1.isNullOrEmpty()) {
            val timeStr =
                String.format(
                    resources.getString(R.string.mine_order_digital_createrd_tips),
                    TimeFormatUtils.stringTime2(TimeFormatUtils.apiStrTimeToDate(createdAt1))
                )
            // The time string is parsed as HTML, so markup in the string resource renders as
            // styled text.
            binding.textOne.text = Html.fromHtml(timeStr, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textOne.text = ""
        }

        ImageLoader2
            .getInstance()
            .with(binding.imageView)
            .load(orderItem.productImageUrl, binding.imageView)

        binding.textSix.text = orderItem.name

        binding.textEight.text =
            String.format(
                resources.getString(R.string.product_checkout_quantity_string),
                orderItem.quantity
            )
        val unitPriceWithDiscount = orderItem.unitPriceWithDiscount
        if (unitPriceWithDiscount != null) {
            binding.textSeven.text =
                MoneyTools.getMoneyStrHasType(
                    context,
                    unitPriceWithDiscount,
                    currencyType
                )
        } else {
            binding.textSeven.text = ""
        }

        binding.textFive.text =
            OrderItemUtils.getOrderItemDiscountTotalPrice(context, orderItem)
    }

    /**
     * Entry point for each bind. Header fields are always rewritten, and each section's visibility
     * is set explicitly in both branches, so a recycled view never keeps state from an earlier
     * order.
     */
    fun setData(order: Order) {
        binding.textThree.text =
            String.format(resources.getString(R.string.mine_order_id), (order.id).toString())
        val timeStr = String.format(
            resources.getString(
                R.string.mine_order_list_time
            ),
            TimeFormatUtils.stringTime2(TimeFormatUtils.apiStrTimeToDate(order.created_at)),
        )
        binding.textTwo.text = timeStr
        binding.textFour.setTextColor(ContextCompat.getColor(context, R.color.bg_cart))
        // When orderItems is null it is treated as empty, so every section below is hidden rather
        // than keeping whatever visibility and content it had before.
        (order.orderItems ?: emptyList<OrderItem>()).let { orderItems ->
            val physicalItems = orderItems.filter { !it.isDigitalProduct }
            if (physicalItems.isNotEmpty()) {
                binding.textFour.text = order.orderState
                // Both containers are cleared before refilling; without this, a rebind would add
                // item rows and buttons on top of the previous order's.
                binding.bottomLayout.removeAllViews()
                for (orderItem in physicalItems) {
                    addItemView(context, orderItem)
                }
                binding.gridLayout.removeAllViews()
                // Two columns match the i % 2 placement in setBottomButton.
                binding.gridLayout.columnCount = 2
                setBottomButton(createActionButtons(order))
                binding.bottomLayout.visibility = VISIBLE
                binding.textFour.visibility = VISIBLE
                binding.gridLayout.visibility = VISIBLE
                binding.spacerOne.visibility = VISIBLE
                binding.dividerOne.visibility = VISIBLE
            } else {
                binding.dividerOne.visibility = GONE
                binding.bottomLayout.visibility = GONE
                binding.textFour.visibility = GONE
                binding.gridLayout.visibility = GONE
                binding.spacerOne.visibility = GONE
            }

            val digitalItems = orderItems.filter { it.isDigitalProduct }
            if (digitalItems.isNotEmpty()) {
                binding.contentLayout.visibility = VISIBLE
                // Only the first digital item is shown, even when the order has several.
                bindDigitalItem(digitalItems[0], order.activatedAt, digitalItems[0].isUsedUsd)
            } else {
                binding.contentLayout.visibility = GONE
            }
        }
    }

    /**
     * Callbacks for the action buttons. Only Cancel also gets the list position, and Return also
     * gets the order's formatted creation time.
     */
    interface OrderButtonListener {
        fun onCancelClick(position: Int, orderId: Int)

        fun onBuyAgainClick(orderId: Int)

        fun onConfirmReceiptClick(orderId: Int)

        fun onReturnClick(orderId: Int, time: String)

        fun onDetailClick(order: Order)

        fun onSupportClick()
    }

    internal fun setOnOrderButtonClickListener(onOrderButtonClickListener: OrderButtonListener) {
        orderButtonListener = onOrderButtonClickListener
    }

    /**
     * Detail, Help and Buy Again are always present. Cancel goes first, and Confirm Receipt and
     * Return are inserted just before Buy Again. With all flags set, the order is Cancel, Detail,
     * Help, Confirm, Return, Buy Again. Each listener captures this order.
     */
    fun createActionButtons(order: Order): MutableList<AppCompatTextView> {

        val buttonList = mutableListOf<AppCompatTextView>()

        val detailBtn = createActionButton(resources.getString(R.string.order_detail))
        detailBtn.setOnClickListener { view ->
            handleDetailClick(order, view)
        }
        buttonList.add(detailBtn)

        val helpBtn = createActionButton(resources.getString(R.string.mine_order_help_supportbtn))
        helpBtn.setOnClickListener { view ->
            handleSupportClick(view)
        }
        buttonList.add(helpBtn)

        val buyAgainBtn = createActionButton(resources.getString(R.string.mine_order_buy_again))
        buyAgainBtn.setOnClickListener { view ->
            handleBuyAgainClick(order, view)
        }
        buttonList.add(buyAgainBtn)

        // == true treats a null flag as false; canReturn is tested the same way.
        if (order.canCancel == true) {
            val cancelBtn = createActionButton(resources.getString(R.string.product_checkout_cancel))
            cancelBtn.setOnClickListener { view ->
                handleCancelClick(order, view)
            }
            buttonList.add(0, cancelBtn)
        }

        if (order.shippedAt != null && order.orderItems != null && order.orderItems.size > 0) {
            val confirmReceiptBtn = createActionButton(resources.getString(R.string.mine_order_confirm_receipt))
            confirmReceiptBtn.setOnClickListener { view ->
                handleConfirmReceiptClick(order, view)
            }
            // Inserting at Buy Again's current index shifts Buy Again right, so a Return inserted
            // afterwards lands between Confirm Receipt and Buy Again.
            buttonList.add(buttonList.indexOf(buyAgainBtn), confirmReceiptBtn)
        }

        if (order.canReturn == true) {
            val returnBtn = createActionButton(resources.getString(R.string.mine_order_can_return))
            returnBtn.setOnClickListener { view ->
                handleReturnClick(order, view)
            }
            buttonList.add(buttonList.indexOf(buyAgainBtn), returnBtn)
        }

        return buttonList
    }

    private fun handleCancelClick(order: Order, view: View?) {
        orderButtonListener?.onCancelClick(orderPosition, order.id.toInt())
    }

    private fun handleBuyAgainClick(order: Order, view: View?) {
        orderButtonListener?.onBuyAgainClick(order.id.toInt())
    }

    private fun handleConfirmReceiptClick(order: Order, view: View?) {
        orderButtonListener?.onConfirmReceiptClick(order.id.toInt())
    }

    private fun handleReturnClick(order: Order, view: View?) {
        // Return gets the creation time through stringTime, while the header shows it through
        // stringTime2.
        orderButtonListener?.onReturnClick(order.id.toInt(),
            TimeFormatUtils.stringTime(TimeFormatUtils.apiStrTimeToDate(order.created_at)))
    }

    private fun handleDetailClick(order: Order, view: View?) {
        orderButtonListener?.onDetailClick(order)
    }

    private fun handleSupportClick(view: View?) {
        orderButtonListener?.onSupportClick()
    }
}
