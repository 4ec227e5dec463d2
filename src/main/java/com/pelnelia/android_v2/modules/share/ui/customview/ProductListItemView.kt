/*
 * Shows one StandardProduct as a rounded vertical card with image, name, prices, rating, review
 * count, badges, option count, unit price and add-to-cart button. The constructors inflate the
 * layout and set the card's fixed look. setData then fills the children from the product and its
 * master product and makes a tap open the product detail screen. setData switches to the
 * horizontal price row, so a caller that wants the add-to-cart row must call setAddToCartVisible
 * after setData. setImageHeight either squares the image area after layout or sets a fixed height.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import app.image.ImageLoader

import java.math.BigDecimal

class ProductListItemView : LinearLayout {
    /**
     * Each getter calls findViewById on every access, so no view is cached; they only resolve
     * after initView has inflated the layout into this view.
     */
    private val iv_close: ImageView get() = findViewById(R.id.iv_close)
    private val ll_price_horizontal: LinearLayout get() = findViewById(R.id.ll_price_horizontal)
    private val rl_price_vertical: RelativeLayout get() = findViewById(R.id.rl_price_vertical)
    private val iv_btn_add_to_cart: ImageView get() = findViewById(R.id.iv_btn_add_to_cart)
    private val iv_img: ImageView get() = findViewById(R.id.iv_img)
    private val tv_name: TextView get() = findViewById(R.id.tv_name)
    private val tv_price_horizontal: TextView get() = findViewById(R.id.tv_price_horizontal)
    private val tv_historical_price_horizontal: TextView get() = findViewById(R.id.tv_historical_price_horizontal)
    private val tv_price_vertical: TextView get() = findViewById(R.id.tv_price_vertical)
    private val tv_historical_price_vertical: TextView get() = findViewById(R.id.tv_historical_price_vertical)
    private val rb_review: RatingBar get() = findViewById(R.id.rb_review)
    private val tv_review_num: TextView get() = findViewById(R.id.tv_review_num)
    private val iv_duo_deal_img: ImageView get() = findViewById(R.id.iv_duo_deal_img)
    private val tv_discount: TextView get() = findViewById(R.id.tv_discount)
    private val rl_discount: RelativeLayout get() = findViewById(R.id.rl_discount)
    private val tv_options_tips: TextView get() = findViewById(R.id.tv_options_tips)
    private val tv_price_per_unit: TextView get() = findViewById(R.id.tv_price_per_unit)
    private val rl_img: RelativeLayout get() = findViewById(R.id.rl_img)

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
        // Inflates with this view as the root, so the layout's views become children of the card.
        inflate(context, R.layout.product_list_item, this)

        // Sets default params so setData can change layoutParams.height before a parent gives its
        // own params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.padding_corners_white_radius8_bg)
        setPadding(0, 0, 0, Tools.dp2px(context, 7f))
        // Hidden by default; only setCloseVisible shows it.
        iv_close.visibility = View.GONE
    }

    /**
     * True shows the vertical price block and wires the cart button; false shows the horizontal
     * block and clears the button's listener. Whether the button itself is visible is decided in
     * setData.
     */
    fun setAddToCartVisible(visible: Boolean, onClickListener: OnClickListener?) {
        if (visible) {
            ll_price_horizontal.visibility = View.GONE
            rl_price_vertical.visibility = View.VISIBLE
            iv_btn_add_to_cart.setOnClickListener(onClickListener)
        } else {
            ll_price_horizontal.visibility = View.VISIBLE
            rl_price_vertical.visibility = View.GONE
            iv_btn_add_to_cart.setOnClickListener(null)
        }
    }

    fun setCloseVisible(visible: Boolean, onClickListener: OnClickListener?) {
        iv_close.visibility = if (visible) View.VISIBLE else View.GONE
        // The listener is set even when hiding, so passing null clears an earlier one.
        iv_close.setOnClickListener(onClickListener)
    }

    fun setData(data: StandardProduct) {
        val masterProduct = data.masterProduct
        // With no master product the card shrinks to 1 px and turns INVISIBLE, not GONE. It
        // returns early, so the other children keep what an earlier bind put there.
        if (masterProduct == null) {
            layoutParams.height = 1
            visibility = View.INVISIBLE
            return
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            visibility = View.VISIBLE
        }

        val image = masterProduct.image
        if (image != null) {
            ImageLoader.getInstance().with(context).load(image.medium, iv_img)
        } else {
            iv_img.setImageDrawable(null)
        }
        tv_name.text = masterProduct.skuName

        // Both price pairs are filled, so a later switch between the horizontal and vertical rows
        // shows current prices without binding again.
        Tools.setMasterDisplayPrice(
            context,
            data,
            tv_price_horizontal,
            tv_historical_price_horizontal
        )
        Tools.setMasterDisplayPrice(context, data, tv_price_vertical, tv_historical_price_vertical)

        // Resets to the horizontal row on every bind, so a recycled card does not keep an earlier
        // cart listener.
        setAddToCartVisible(false, null)

        if (data.avgStars == null || data.avgStars == "") {
            rb_review.setStar(0f)
        } else {
            // avgStars is a string; a value that is not numeric makes toFloat throw.
            rb_review.setStar(data.avgStars!!.toFloat())
        }

        // Null count hides the label. Zero tells the rating bar it has no data and also hides it.
        // A count such as 12 is formatted into the reviews string.
        if (data.reviewsCount != null) {
            if (data.reviewsCount != 0) {
                tv_review_num.visibility = View.VISIBLE
                tv_review_num.text = java.lang.String.format(
                    context.getString(R.string.product_item_num_reviews),
                    data.reviewsCount
                )
            } else {
                rb_review.showNoData()
                tv_review_num.visibility = View.GONE
            }
        } else {
            tv_review_num.visibility = View.GONE
        }

        if (data.duoDeal != null && data.duoDeal == true) {
            iv_duo_deal_img.visibility = View.VISIBLE
        } else {
            iv_duo_deal_img.visibility = View.GONE
        }

        Tools.setDiscountTag(data, tv_discount, rl_discount)

        // With 3 variant products the options tip is formatted with "3"; one or none hides it.
        if (data.products.size > 1) {
            tv_options_tips.visibility = VISIBLE
            tv_options_tips.text = String.format(
                context.getString(R.string.options_disponible_tips),
                data.products.size.toString()
            )
        } else {
            tv_options_tips.visibility = GONE
        }

        val unitPrice = data.unitPrice

        // compareTo ignores scale, so 0.00 also counts as zero, which equals would not.
        if (unitPrice == null || unitPrice!!.compareTo(BigDecimal.ZERO) == 0) {
            tv_price_per_unit.visibility = View.GONE
        } else {
            tv_price_per_unit.visibility = View.VISIBLE

            // The literal text "null" counts as a missing unit. Otherwise the label reads
            // money/unit, for example the price string followed by "/kg".
            if (TextUtils.isEmpty(data.unitName) || data.unitName == "null") {
                tv_price_per_unit.visibility = View.GONE
            } else {
                tv_price_per_unit.text = java.lang.String.format(
                    "%s/%s",
                    Tools.getMoneyStr(context, unitPrice),
                    data.unitName
                )
            }
        }

        // Discontinued, out of stock or pre-order each hide the cart button. It is shown only when
        // all three are false or null.
        if (masterProduct.discontinue != null && masterProduct.discontinue == true) {
            iv_btn_add_to_cart.visibility = View.GONE
        } else if (masterProduct.outOfStock != null && masterProduct.outOfStock == true) {
            iv_btn_add_to_cart.visibility = View.GONE
        } else {
            if (masterProduct.preOrder != null && masterProduct.preOrder == true) {
                iv_btn_add_to_cart.visibility = View.GONE
            } else {
                iv_btn_add_to_cart.visibility = View.VISIBLE
            }
        }

        // Each bind replaces the click listener, so it captures the current product and master
        // ids.
        setOnClickListener(OnClickListener {
            IntentNavigator(context)
                .openProductDetail(
                    data.id,
                    masterProduct.id
                )
        })
    }

    // Makes the image area square once its width has been measured
    private val getHeightRunnable: Runnable by lazy {
        // Built once through lazy, so the same instance that is posted can also be removed by
        // removeCallbacks.
        Runnable() {

            // A zero width means the area has not been measured yet; then nothing happens and the
            // runnable is not posted again.
            if (rl_img.measuredWidth != 0) {
                // Skips when the area is already square, so requestLayout does not run again for
                // no change.
                if (rl_img.layoutParams.height == rl_img.measuredWidth) {
                    return@Runnable
                }
                rl_img.layoutParams.height = rl_img.measuredWidth
                rl_img.requestLayout()
            }
        }
    }

    fun setImageHeight(height: Int) {
        // MATCH_PARENT is taken as a request for a square image, not used as a literal height.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            rl_img.post(getHeightRunnable)
        } else {
            // Drops a pending square request so it cannot overwrite the fixed height set here,
            // such as 300 px.
            rl_img.removeCallbacks(getHeightRunnable)
            rl_img.layoutParams.height = height
            rl_img.requestLayout()
        }

    }
}
