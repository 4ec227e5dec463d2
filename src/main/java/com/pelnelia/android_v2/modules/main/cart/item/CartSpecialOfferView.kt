/*
 * Shows up to three promotion lines for a cart item, hiding each line whose text is empty and
 * hiding the whole group when all three are empty. Every constructor inflates the same layout into
 * this view, and the view lookups depend on that. setSpecialOffer then fills each line from a
 * SpecialOfferInfo. hasAnyOffer applies the same emptiness test without needing a view.
 */
package com.pelnelia.android_v2.modules.main.cart.item

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnelia.android_v2.modules.main.cart.SpecialOfferInfo
import com.pelnelia.saleapp.R

class CartSpecialOfferView: RelativeLayout {
    /**
     * These getters call findViewById on each access instead of caching, so they resolve only
     * after inflateLayout has added the children.
     */
    private val tv_special_offer_title: TextView get() = findViewById(R.id.tv_special_offer_title)
    private val tv_special_offer_content_1: TextView get() = findViewById(R.id.tv_special_offer_content_1)
    private val tv_special_offer_content_2: TextView get() = findViewById(R.id.tv_special_offer_content_2)
    private val rl_special_offer_group: RelativeLayout get() = findViewById(R.id.rl_special_offer_group)

    constructor(context: Context) : super(context) {
        inflateLayout();
    }

    fun inflateLayout() {
        inflate(context, R.layout.layout_special_offer_item, this);
    }
    fun setSpecialOffer(specialOffer: SpecialOfferInfo) {
        var hasShow = false
        if(!TextUtils.isEmpty(specialOffer.specialOffer)) {
            tv_special_offer_title.visibility = View.VISIBLE
            // The text is parsed as HTML, so markup in the offer strings is rendered as styled
            // text rather than shown literally.
            tv_special_offer_title.text = Html.fromHtml(specialOffer.specialOffer)
            hasShow = true
        } else {
            tv_special_offer_title.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(specialOffer.spendMoreGet)) {
            tv_special_offer_content_1.visibility = View.VISIBLE
            tv_special_offer_content_1.text = Html.fromHtml(specialOffer.spendMoreGet)
            hasShow = true
        } else {
            tv_special_offer_content_1.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(specialOffer.promotionCondition)) {
            tv_special_offer_content_2.visibility = View.VISIBLE
            tv_special_offer_content_2.text = Html.fromHtml(specialOffer.promotionCondition)
            hasShow = true
        } else {
            tv_special_offer_content_2.visibility = View.GONE
        }

        // Example: with only spendMoreGet set, the title is GONE, content 1 is VISIBLE, content 2
        // is GONE and the group is VISIBLE. With all three empty, the group is hidden.
        rl_special_offer_group.visibility = if(hasShow) View.VISIBLE else View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        inflateLayout();
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        inflateLayout();
    }

    companion object {
        fun hasAnyOffer(specialOffer: SpecialOfferInfo): Boolean {
            return !TextUtils.isEmpty(specialOffer.specialOffer) ||
                    !TextUtils.isEmpty(specialOffer.spendMoreGet) ||
                    !TextUtils.isEmpty(specialOffer.promotionCondition)
        }
    }
}
