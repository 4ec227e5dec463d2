/*
 * Renders one order as a list row, with header, status, an optional group-deal panel with a live
 * countdown, product rows and a grid of action buttons. setData drives the flow: it fills the
 * texts, rebuilds the product rows, then passes the list from buildOrderButtons to
 * setBottomButton, which places the buttons into two columns. The countdown is a self-reposting
 * Runnable on the view's Handler; setEndTime starts it, onDetachedFromWindow stops it and
 * onAttachedToWindow restarts it while endDate is set. Button taps go to the
 * OnOrderButtonClickListener, which must be set before the taps happen.
 */
package com.pelnelia.android_v2.modules.order.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout

import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import app.spans.TimeSpan
import app.image.ImageLoader

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Inflates item_order into itself with attachToRoot true, so every findViewById below searches
 * that inflated layout; the view can be rebound to different orders through bindOrder.
 */
@SuppressLint("ViewConstructor")
class OrderItemViewKT(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  /**
   * GridLayout specs with weight 1: firstColumn is also used as the row spec for row 0, and
   * fullWidthColumns starts at column 0 and spans 2 cells.
   */
  private val firstColumn: GridLayout.Spec = GridLayout.spec(0, 1f)
  private val secondColumn: GridLayout.Spec = GridLayout.spec(1, 1f)
  private val fullWidthColumns: GridLayout.Spec = GridLayout.spec(0, 2, 1f)
  private var onOrderButtonClickListener: OnOrderButtonClickListener? = null
  /**
   * Parses the countdown timestamps, with Z expecting an offset such as +0800; the same instance
   * is shared by setData and setEndTime.
   */
  private var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
  private var endDate: Date? = null
  /**
   * Created with no Looper, so it posts to the looper of the thread that builds the view; all
   * countdown ticks run there.
   */
  private var handler = Handler()
  /**
   * Row index stored by bindOrder and passed back only in onCancelOrder.
   */
  private var position = 0

  /**
   * Lazy so that the Runnable can refer to itself when reposting; ticks continue every 1000 ms
   * only while endDate is set and updateCountdown returns true.
   */
  private val countRunnable: Runnable by lazy {
    Runnable {
      if (endDate != null) {
        if (updateCountdown(endDate!!)) {
          handler.postDelayed(countRunnable, 1000) // 1秒
        }
      }
    }
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.item_order, this, true)
  }

  /**
   * Places buttons two per row: index i goes to row i / 2, column i % 2. With 5 buttons, indices 0
   * to 3 fill rows 0 and 1 and the fifth sits in row 5 / 2 = 2 across both columns. The grid must
   * already be empty and have columnCount 2, which setData ensures.
   */
  private fun setBottomButton(viewList: List<AppCompatTextView?>) {
    // Up to 4 buttons need 2 rows and 5 or 6 need 3; other sizes leave rowCount as it was.
    if (viewList.size < 5) {
      findViewById<GridLayout>(R.id.gl_button_group).rowCount = 2
    } else if (viewList.size < 7) {
      findViewById<GridLayout>(R.id.gl_button_group).rowCount = 3
    }
    // With an odd count, the last button spans both columns
    if (viewList.size % 2 == 1) {
      for (index in 0 until viewList.size - 1) {
        if (index < 2) {
          if (index == 0) {
            val param =
              GridLayout.LayoutParams(firstColumn, firstColumn)
            // Height 100 is in pixels; width 0 with column weight 1 makes both columns share the
            // width equally.
            param.height = 100
            param.width = 0
            // The 16 right margin here and 16 left margin on the second column make the gap
            // between columns; rows after the first also get a 20 top margin.
            param.rightMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          } else {
            val param = GridLayout.LayoutParams(firstColumn, secondColumn)
            param.height = 100
            param.width = 0
            param.leftMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          }
        } else {
          val row = GridLayout.spec(index / 2, 1f)
          if (index % 2 == 0) {
            val param = GridLayout.LayoutParams(row, firstColumn)
            param.height = 100
            param.width = 0
            param.topMargin = 20
            param.rightMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          } else {
            val param = GridLayout.LayoutParams(row, secondColumn)
            param.height = 100
            param.width = 0
            param.topMargin = 20
            param.leftMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          }
        }
      }
      // For 5 buttons this is row 2, directly after the last full row.
      val row = GridLayout.spec(viewList.size / 2, 1f)
      val param = GridLayout.LayoutParams(row, fullWidthColumns)
      param.height = 100
      param.width = 0
      param.topMargin = 20
      findViewById<GridLayout>(R.id.gl_button_group).addView(
        viewList[viewList.size - 1],
        param
      )
    } else {
      for (index in viewList.indices) {
        if (index < 2) {
          if (index == 0) {
            val param =
              GridLayout.LayoutParams(firstColumn, firstColumn)
            param.height = 100
            param.width = 0
            param.rightMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          } else {
            val param = GridLayout.LayoutParams(firstColumn, secondColumn)
            param.height = 100
            param.width = 0
            param.leftMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          }
        } else {
          val row = GridLayout.spec(index / 2, 1f)
          if (index % 2 == 0) {
            val param = GridLayout.LayoutParams(row, firstColumn)
            param.height = 100
            param.width = 0
            param.topMargin = 20
            param.rightMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          } else {
            val param = GridLayout.LayoutParams(row, secondColumn)
            param.height = 100
            param.width = 0
            param.topMargin = 20
            param.leftMargin = 16
            findViewById<GridLayout>(R.id.gl_button_group).addView(viewList[index], param)
          }
        }
      }
    }
  }

  /**
   * Removes any pending tick before parsing so only one countdown chain runs for this view; an
   * unparseable string is logged and leaves the previous endDate in place.
   */
  private fun setEndTime(timeString: String) {
    try {
      handler.removeCallbacks(countRunnable)
      val tmpDate: Date? = dateFormat.parse(timeString)
      if (tmpDate == null) return

      endDate = tmpDate
      if (updateCountdown(endDate!!)) {
        // Delay 0 schedules the next tick at once, after updateCountdown has already drawn the
        // first text synchronously.
        handler.postDelayed(countRunnable, 0)
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }
  }

  /**
   * Builds the list in display order: Logistic, Comment, Pay always, Cancel prepended, and
   * Tracking and Return each inserted just before Pay so Pay stays last. With every flag set the
   * result is Cancel, Logistic, Comment, Tracking, Return, Pay, six buttons.
   */
  fun buildOrderButtons(order: Order): List<AppCompatTextView> {
    val btnList = arrayListOf<AppCompatTextView>()
    val btnDetail = createButton(resources.getString(R.string.order_button_logistic))
    btnDetail.setOnClickListener {
      // Each click handler reads the listener at tap time, so a listener set after binding still
      // receives clicks; with none set the tap is ignored.
      if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onDetailClick(
        order
      )
    }
    btnList.add(btnDetail)
    val btnAction = createButton(resources.getString(R.string.order_button_comment))
    btnAction.setOnClickListener {
      if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onActionClick()
    }
    btnList.add(btnAction)
    val btnPay = createButton(resources.getString(R.string.order_button_order_pay))
    btnPay.setOnClickListener {
      if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onPayClick(
        order.id!!
      )
    }
    btnList.add(btnPay)
    // A null canCancel is treated the same as false.
    if (order.canCancel != null) {
      if (order.canCancel == true) {
        val btnCancel = createButton(resources.getString(R.string.order_button_order_cancel))
        btnCancel.setOnClickListener {
          if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onCancelOrder(
            position,
            order.id!!
          )
        }
        btnList.add(0, btnCancel)
      }
    }
    // Tracking needs both a shipped time and at least one item.
    if (order.shippedAt != null && order.orderItems != null && order.orderItems.size > 0) {
      val btnTrack = createButton(resources.getString(R.string.order_button_order_tracking))
      btnTrack.setOnClickListener {
        if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onTrackClick(order.id!!)
      }
      btnList.add(btnList.indexOf(btnPay), btnTrack)
    }
    if (order.canReturn != null) {
      if (order.canReturn == true) {
        val returnItem = createButton(resources.getString(R.string.order_button_refand_request))
        returnItem.setOnClickListener {
          // The return callback receives the order's creation time, parsed and reformatted by
          // TimeFormatUtils when tapped.
          if (onOrderButtonClickListener != null) onOrderButtonClickListener!!.onReturnRequest(
            order.id!!,
            TimeFormatUtils.stringTime(
              TimeFormatUtils
                .apiStrTimeToDate(
                  order.created_at
                )
            )
          )
        }
        btnList.add(btnList.indexOf(btnPay), returnItem)
      }
    }
    return btnList
  }

  @SuppressLint("RestrictedApi", "UseCompatLoadingForDrawables")
  fun createButton(btnText: String?): AppCompatTextView {
    val btnButton = AppCompatTextView(context)
    btnButton.text = btnText
    btnButton.textSize = 14f
    btnButton.setTextColor(ContextCompat.getColor(context, R.color.text_link))
    btnButton.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 2, TypedValue.COMPLEX_UNIT_DIP)
    btnButton.background = ContextCompat.getDrawable(context, R.drawable.bg_order_button)
    btnButton.gravity = Gravity.CENTER
    btnButton.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    return btnButton
  }

  /**
   * endDate must be non-null. The difference is in milliseconds, and TimeSpan splits it
   * into days, hours, minutes and seconds. This always returns true, so the caller keeps ticking.
   */
  fun updateCountdown(endDate: Date?): Boolean {
    val currentTime = Date()
    val diff = endDate!!.time - currentTime.time
    val countdownHelper = TimeSpan()
    countdownHelper.setTotalMillis(diff)
    val days = countdownHelper.days
    val hours = countdownHelper.hours
    val minutes = countdownHelper.minutes
    val seconds = countdownHelper.seconds
    // With zero whole days the shorter format without a days field is used, so the days value is
    // passed only to the longer format.
    if (days == 0L) {
      val dayHourMinSec = String.format(
        resources.getString(R.string.duo_deal_order_ends_in_no_day),
        hours,
        minutes,
        seconds
      )
      findViewById<TextView>(R.id.tv_end_date).text = dayHourMinSec
    } else {
      val dayHourMinSec = String.format(
        resources.getString(R.string.duo_deal_order_ends_in),
        days,
        hours,
        minutes,
        seconds
      )
      findViewById<TextView>(R.id.tv_end_date).text = dayHourMinSec
    }
    return true
  }

  /**
   * Restarts ticking when a recycled or reattached view returns to the window, so the text catches
   * up to the current time.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    handler.removeCallbacks(countRunnable)
    if (endDate != null) {
      handler.postDelayed(countRunnable, 0)
    }
  }

  /**
   * Stops reposting so the Handler does not keep updating a view that is off screen.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    handler.removeCallbacks(countRunnable)
  }

  internal fun setOnOrderButtonClickListener(listener: OnOrderButtonClickListener) {
    this.onOrderButtonClickListener = listener
  }

  fun bindOrder(position: Int, order: Order) {
    this.position = position
    setData(order)
  }

  /**
   * Sets every field on each call, including hiding panels, because a recycled view may still show
   * the previous order's content.
   */
  fun setData(order: Order) {
    findViewById<View>(R.id.include_order_header).setOnClickListener {
      IntentNavigator(
        context
      ).openOrderDetails(order.id, null)
    }
    // Both the header and the product area open the same order detail screen.
    findViewById<TextView>(R.id.tv_order_num).text = String.format(
      resources.getString(R.string.order_),
      order.id.toString()
    )

    val orderTime = TimeFormatUtils.apiStrTimeToDate(order.created_at)

    findViewById<TextView>(R.id.tv_order_date).text = String.format(
      resources.getString(R.string.order_placed_at),
      TimeFormatUtils.stringTime(orderTime)
    )
    findViewById<TextView>(R.id.tv_order_status).text = order.orderState

    run {
      // The group-deal branch runs only when duoDealOrder is true and details exist; a null flag
      // takes the plain branch.
      if (order.duoDealOrder != null && order.duoDealOrder == true && order.duoDealDetail != null) {
        findViewById<TextView>(R.id.tv_order_status).text = order.duoDealDetail!!.showStatusMessages
        findViewById<TextView>(R.id.tv_order_status).setTextColor(
          ContextCompat.getColor(
            context,
            R.color.theme
          )
        )
        // Any status code other than 12, including a missing one, shows the need and joined
        // counts.
        if (order.orderStatusCodeId == null || order.orderStatusCodeId != 12) {
          findViewById<RelativeLayout>(R.id.rl_duo_deal).visibility = VISIBLE
          findViewById<TextView>(R.id.tv_need_num).text = String.format(
            resources.getString(R.string.need),
            order.duoDealDetail!!.need.toString()
          )
          findViewById<TextView>(R.id.tv_joined_num).text = String.format(
            resources.getString(R.string.joined),
            order.duoDealDetail!!.joined.toString()
          )
          try {
            val nowDate = Date()
            // endTime stays null when countDownDate is null; the null check on the next line then
            // short-circuits before before() is called.
            val endTime = order.duoDealDetail!!.countDownDate?.let { dateFormat.parse(it) }
            // The countdown is started only for a future end time; a past or missing one hides the
            // icon and text. A parse failure here skips both branches, leaving visibility as it
            // was.
            if (order.duoDealDetail!!.countDownDate != null && nowDate.before(endTime)) {
              findViewById<ImageView>(R.id.iv_end_date).visibility = VISIBLE
              findViewById<TextView>(R.id.tv_end_date).visibility = VISIBLE
              this.setEndTime(order.duoDealDetail!!.countDownDate!!)
            } else {
              findViewById<ImageView>(R.id.iv_end_date).visibility = GONE
              findViewById<TextView>(R.id.tv_end_date).visibility = GONE
            }
          } catch (e: ParseException) {
            e.printStackTrace()
          }
        } else {
          findViewById<RelativeLayout>(R.id.rl_duo_deal).visibility = GONE
        }

        // The share panel is shown only when sharing is allowed and gets its link and text from
        // the order.
        if (order.duoDealShare != null && order.duoDealShare.canShare) {
          findViewById<OrderDuoDealShareViewKT>(R.id.item_order_duodeal_share).visibility = VISIBLE
          findViewById<OrderDuoDealShareViewKT>(R.id.item_order_duodeal_share).bindShareData(
            context, order.duoDealShare.link, order.duoDealShare.text
          )
        } else {
          findViewById<OrderDuoDealShareViewKT>(R.id.item_order_duodeal_share).visibility = GONE
        }
      } else {
        findViewById<RelativeLayout>(R.id.rl_duo_deal).visibility = GONE
        findViewById<OrderDuoDealShareViewKT>(R.id.item_order_duodeal_share).visibility = GONE
        // Resets the status color that the group-deal branch may have changed on this recycled
        // view.
        findViewById<TextView>(R.id.tv_order_status).setTextColor(
          ContextCompat.getColor(
            context,
            R.color.subtext
          )
        )
      }
    }
    findViewById<LinearLayout>(R.id.ll_item_order_product_group).setOnClickListener {
      IntentNavigator(
        context
      ).openOrderDetails(order.id, null)
    }
    // Product rows and buttons are rebuilt only for orders with items. An empty order clears the
    // previous content from a recycled view.
    if (order.orderItems != null && order.orderItems.size > 0) {
      val productList = order.orderItems
      findViewById<LinearLayout>(R.id.ll_item_order_product_group).removeAllViews()
      for (product in productList) {
        this.addProductItem(context, product)
      }
      // The grid is emptied and set to 2 columns before setBottomButton adds children, since it
      // assumes an empty grid.
      findViewById<GridLayout>(R.id.gl_button_group).removeAllViews()
      val gridLayout = findViewById<GridLayout>(R.id.gl_button_group)
      gridLayout.columnCount = 2
      setBottomButton(buildOrderButtons(order))
    } else {
      findViewById<LinearLayout>(R.id.ll_item_order_product_group).removeAllViews()
      findViewById<GridLayout>(R.id.gl_button_group).removeAllViews()
    }
  }


  /**
   * Builds one product row, fills image, name, model, quantity and price, and appends it to the
   * product group; setData clears the group first.
   */
  fun addProductItem(context: Context, ntei: OrderItem) {
    val orderItem = OrderProductItemViewKT(context)
    orderItem.setOnClickListener(
      ProductClickListener(
        context,
        ntei
      )
    )
    ImageLoader.getInstance().with(context)
      .load(ntei.productImageUrl, orderItem.findViewById(R.id.iv_order_product_img))
    orderItem.findViewById<TextView>(R.id.tv_order_product_name).text = ntei.name
    orderItem.findViewById<TextView>(R.id.tv_order_product_model).text = ntei.model
    orderItem.findViewById<TextView>(R.id.tv_order_product_quantity).text = String.format(
      resources.getString(R.string.quantity_str),
      ntei.quantity
    )
    orderItem.findViewById<TextView>(R.id.tv_order_product_price).text = Tools.getMoneyStr(
      context,
      ntei.unitPrice
    )
    findViewById<LinearLayout>(R.id.ll_item_order_product_group).addView(orderItem)
  }

  /**
   * Opens the product detail screen for the item's standardProductId, independent of the row
   * listener on the order.
   */
  class ProductClickListener(
    val context: Context, val ntei: OrderItem
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      IntentNavigator(context).openProductDetail(ntei.standardProductId, null)
    }

  }

  /**
   * Implemented by the host to act on button taps; onCancelOrder also gets the row position from
   * bindOrder so the host can locate the row.
   */
  interface OnOrderButtonClickListener {
    fun onActionClick()

    fun onDetailClick(order: Order?)

    fun onPayClick(id: Int)

    fun onReturnRequest(id: Int, afterPurchased: String)

    fun onCancelOrder(position: Int, id: Int)

    fun onTrackClick(id: Int)
  }

}
