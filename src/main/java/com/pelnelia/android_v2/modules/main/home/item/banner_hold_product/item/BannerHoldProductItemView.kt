/*
 * Shows one home row with a banner image and up to four product cells, inflated from product_grid
 * into this ConstraintLayout. bindBanner loads the banner image, sets its click to tracking plus
 * link routing, and colours the left area from the banner's colour string. setProductInfo fills
 * the product cells and only then reveals the product group, which initView keeps hidden.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.DataCollectionManager
import app.ui.binding.ProductGridBinding
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import app.image.ImageLoader2

class BannerHoldProductItemView : ConstraintLayout {

    lateinit var binding: ProductGridBinding

    /**
     * Corner size in pixels, resolved on first banner bind because it needs the view's context.
     */
    private val bannerRoundedCornersLazy = lazy {
        computeRoundedCorners(this)
    }

    private val bannerRoundedCorners get() = bannerRoundedCornersLazy.value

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
        // Inflates with this view as parent, so the binding is taken from this view itself.
        View.inflate(context, R.layout.product_grid, this)
        binding = ProductGridBinding.bind(this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        Tools.dp2px(context, 10f).let {
            setPadding(it, 0, it, 0)
        }

        // Hidden until setProductInfo has filled the cells, so empty cells are not shown.
        binding.group.visibility = View.INVISIBLE
    }

    /**
     * The corner size is handed to the loader's placeholder on both branches, and the thumb URL is
     * loaded into the image view.
     */
    fun bindBanner(homeBannerInfo: HomeBannerInfo, position: Int) {
        if (TextUtils.isEmpty(homeBannerInfo.image.thumb)) {
            ImageLoader2.getInstance().with(binding.imageView)
                    .placeholder(bannerRoundedCorners)
                    .load(homeBannerInfo.image.thumb, binding.imageView)
        } else {
            ImageLoader2.getInstance().with(binding.imageView)
                    .placeholder(bannerRoundedCorners)
                    .load(homeBannerInfo.image.thumb, binding.imageView)
        }

        // With no link, the listener is cleared so that a reused view does not keep an earlier
        // banner's click.
        if (TextUtils.isEmpty(homeBannerInfo.linkUrl)) {
            binding.imageView.setOnClickListener(null)
        } else {
            binding.imageView.setOnClickListener { onBannerClick(homeBannerInfo, position, this, it) }
        }

        // The colour string is applied to the left layout through Tools.
        Tools.setBackgroundByStrColor(homeBannerInfo.backgroundColor, binding.leftLayout)
    }

    /**
     * Cells beyond the list size are set to INVISIBLE, and products after the fourth are not
     * shown; for example, two products fill cells one and two and hide three and four.
     */
    fun setProductInfo(productInfo: HomeBannerProductInfo) {
        if (productInfo.standardProducts.size > 0) {
            binding.itemOne.setData(productInfo.standardProducts[0])
        } else {
            binding.itemOne.visibility = View.INVISIBLE
        }

        if (productInfo.standardProducts.size > 1) {
            binding.itemTwo.setData(productInfo.standardProducts[1])
        } else {
            binding.itemTwo.visibility = View.INVISIBLE
        }

        if (productInfo.standardProducts.size > 2) {
            binding.itemThree.setData(productInfo.standardProducts[2])
        } else {
            binding.itemThree.visibility = View.INVISIBLE
        }

        if (productInfo.standardProducts.size > 3) {
            binding.itemFour.setData(productInfo.standardProducts[3])
        } else {
            binding.itemFour.visibility = View.INVISIBLE
        }

        // Set after the cells are filled, so they appear together.
        binding.group.visibility = View.VISIBLE
    }

    companion object {
        fun computeRoundedCorners(view: BannerHoldProductItemView) = Tools.dp2px(view.context, 5f)

        /**
         * banner 点击：上报点击并跳转链接
         */
        fun onBannerClick(homeBannerInfo: HomeBannerInfo, position: Int, view: BannerHoldProductItemView, v: View) {
            // Reports a one-based position, so position 0 is sent as 1, before routing the link
            // through ZalmeLin.
            DataCollectionManager.getInstance().trackHomeBannerClick(homeBannerInfo.id, position + 1, homeBannerInfo.linkUrl)
            ZalmeLin.parseUri(view.context, homeBannerInfo.linkUrl)
        }
    }


}
