/*
 * Shows a product's discount badge in one of three inflated styles: a new-and-on-sale style, a
 * global style and a normal style. The view starts hidden, and setTagDataInfo picks the style from
 * the master product's flags and makes only that group visible. It then sets the text and the
 * visibility of the whole view from the tag type and the gap between former and selling price. A
 * product with no master product leaves the view unchanged.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.saleapp.R
import java.math.BigDecimal

class DiscountTagView : RelativeLayout {

    private lateinit var contentView: View
    private lateinit var normalDiscountGroup: RelativeLayout
    private lateinit var normalDiscountText: TextView
    private lateinit var globalDiscountGroup: RelativeLayout
    private lateinit var globalDiscountText: TextView
    private lateinit var newTryItGroup: RelativeLayout
    private lateinit var newTryItDiscountText: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them inside it.
        contentView = View.inflate(context, R.layout.layout_discount, this)
        normalDiscountGroup = contentView.findViewById(R.id.layout_discount_normal)
        normalDiscountText = contentView.findViewById(R.id.tv_discount_normal)
        globalDiscountGroup = contentView.findViewById(R.id.layout_discount_global)
        globalDiscountText = contentView.findViewById(R.id.tv_discount_global)
        newTryItGroup = contentView.findViewById(R.id.layout_discount_try_it)
        newTryItDiscountText = contentView.findViewById(R.id.tv_discount_try_it)

        // The badge stays hidden until setTagDataInfo decides there is something to show.
        visibility = View.GONE
    }

    /**
     * 设置货品的文字折扣标签
     */
    fun setTagDataInfo(standardProduct: StandardProduct) {
        // Each branch below sets the visibility of all three groups, so a style shown for an
        // earlier product is hidden again.
        standardProduct.masterProduct?.apply {
            val sellingPrice = MoneyTools.getSellingPrice(standardProduct)
            var formerPrice = MoneyTools.getFormerPrice(standardProduct)
            // Without a former price the selling price stands in, so the price comparison below
            // fails and the view is hidden unless the tag type is empty or none.
            if (formerPrice == null) {
                formerPrice = sellingPrice
            }

            // 根据条件选择适合的View
            val discountTextView: TextView
            // New-and-on-sale takes priority over the global flag, which takes priority over the
            // normal style.
            if (isNewArrival && isOnSale) {
                discountTextView = newTryItDiscountText
                newTryItGroup.visibility = View.VISIBLE
                normalDiscountGroup.visibility = View.GONE
                globalDiscountGroup.visibility = View.GONE
            } else if (globalNew != null && globalNew!!) {
                discountTextView = globalDiscountText
                newTryItGroup.visibility = View.GONE
                normalDiscountGroup.visibility = View.GONE
                globalDiscountGroup.visibility = View.VISIBLE
            } else {
                discountTextView = normalDiscountText
                newTryItGroup.visibility = View.GONE
                normalDiscountGroup.visibility = View.VISIBLE
                globalDiscountGroup.visibility = View.GONE
            }

            // Clears text left over from an earlier call before the branches below fill it in or
            // leave it empty.
            discountTextView.text = ""
            discountTextView.visibility = View.VISIBLE

            // 没有标签类型时，视情况显示"new"或隐藏
            if (TextUtils.isEmpty(discountTagType) || (discountTagType == "none")) {
                // With no tag type, a product that is not a new arrival hides the badge and
                // returns, unless the global style was chosen. New arrivals and global products
                // show the new_tag string instead.
                if (!isNewArrival) {
                    if (discountTextView !== this@DiscountTagView.globalDiscountText) {
                        if (discountTextView === this@DiscountTagView.newTryItDiscountText) {
                            discountTextView.visibility = View.GONE
                        } else {
                            visibility = View.GONE
                        }
                        return
                    }
                }
                visibility = View.VISIBLE
                discountTextView.setText(R.string.new_tag)

            } else {
                // When the former price is not above the selling price, the whole view is
                // hidden.
                if (formerPrice!! > sellingPrice) {
                    // Example: a former price of 100.00 and a selling price of 79.995 differ by
                    // 20.005, which rounds half up to 20.01 and is shown as a minus sign followed
                    // by MoneyTools' text for it.
                    if (discountTagType == "number") {
                        val discountPrice = (formerPrice - sellingPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
                        if (discountPrice > BigDecimal.ZERO) {
                            visibility = View.VISIBLE
                            val discountStr = String.format("-${MoneyTools.getMoneyStr(discountPrice)}")
                            discountTextView.text = discountStr

                        } else {
                            visibility = View.GONE
                        }

                    } else {
                        // Any tag type other than number shows a percentage: a minus sign, the
                        // value from MoneyTools.getDiscount and a percent sign. A result of zero
                        // or less hides the view.
                        val discount = MoneyTools.getDiscount(formerPrice, sellingPrice)
                        if (discount > 0) {
                            visibility = View.VISIBLE
                            val discountStr = String.format("-%s%%", discount.toString())
                            discountTextView.text = discountStr

                        } else {
                            visibility = View.GONE
                        }
                    }

                } else {
                    visibility = View.GONE
                }
            }
        }
    }
}
