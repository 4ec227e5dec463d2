/*
 * A product card view that shows a StandardProduct's image, price, plus price, rating, review
 * count, brand name and a wish-list heart in a layout inflated through ProductCardBinding3. Every
 * constructor calls initView, so the binding exists before setData fills it. The heart follows the
 * wish-list repository's checkCache, and the state last drawn is kept in selected. A listener
 * added on attach and removed on detach redraws the heart when the repository reports a change,
 * using the productId that setData saved. Tapping the card opens product detail, tapping the heart
 * goes to the hosting BaseActivity's view model, and tapping the price block opens a web view.
 */
package com.pelnelia.android_v2.modules.product.list.item

import app.analytics.DataCollectionManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProductCardBinding3
import app.api.facade.RequestRegistry
import app.api.facade.WishListRepository
import app.navigation.IntentNavigator
import app.image.ImageLoader2

class MiddleProductListItemView : ShadowFilletConstraintLayout {
    /**
     * Stays null until setData finds a master product, and while it is null the listener and the
     * attach refresh skip the icon update.
     */
    private var productId: Int? = null
    private lateinit var binding: ProductCardBinding3
    /**
     * Set only by updateFavoriteIcon, so it matches the icon on screen, and it decides which
     * view-model call a heart tap makes.
     */
    private var selected: Boolean = false

    private var favoriteListener: WishListRepository.WishListListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun setData(data: StandardProduct) {

        // Without a master product the card turns INVISIBLE, so it keeps its space, and returns
        // before anything is bound.
        val masterProduct: Product = data.masterProduct ?: kotlin.run {
            visibility = View.INVISIBLE
            return
        }
        visibility = View.VISIBLE

        productId = masterProduct.id
        updateFavoriteIcon(masterProduct.id)
        ImageLoader2.getInstance().with(binding.imageBadge).load(masterProduct.image.medium, binding.imageBadge)

        MoneyTools.setMasterDisplayPrice(context, data, binding.originalPriceText, binding.brandText)

        // This relies on setMasterDisplayPrice having set brandText's visibility. When it is GONE,
        // the price turns grey and brandText becomes INVISIBLE so it still holds its place.
        if (binding.brandText.visibility == View.GONE) {
            binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_6A6A6A))
            binding.brandText.visibility = View.INVISIBLE
        } else {
            binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.specialColor))
        }
        // When a plus price exists, the container is shown and brandText is hidden. When it is
        // null, the container is removed from layout.
        masterProduct.plusPrice?.let { plusPrice ->
            binding.container.visibility = View.VISIBLE
            binding.priceText.text = MoneyTools.getMoneyStr(plusPrice)
            if (binding.brandText.visibility == View.VISIBLE) {
                binding.brandText.visibility = View.INVISIBLE
            }
        } ?: kotlin.run {
            binding.container.visibility = View.GONE
        }

        val avgStars = data.avgStars
        // A null or empty average gives 0 stars. Otherwise the text is parsed, so "4.5" gives
        // 4.5f, and text that is not a number makes toFloat throw.
        if (avgStars.isNullOrEmpty()) {
            binding.ratingBar.setStar(0f)
        } else {
            binding.ratingBar.setStar(avgStars.toFloat())
        }
        val reviewsCount = data.reviewsCount
        // Only an explicit count of 0 hides the rating and sold text, so a null count takes the
        // else branch.
        if (reviewsCount != null && reviewsCount == 0) {
            binding.ratingBar.showNoData()
            binding.ratingBar.visibility = View.INVISIBLE
            binding.soldText.visibility = View.GONE
        } else {
            binding.ratingBar.visibility = View.VISIBLE
            binding.soldText.visibility = View.VISIBLE
            binding.soldText.text = "${reviewsCount}"
        }
        binding.discountTag.setTagDataInfo(data)

       val title = data.brandDetail?.name
        title?.let {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = title
        } ?: kotlin.run {
            binding.nameText.visibility = View.INVISIBLE
        }

        // Both listeners are set again on every setData, so taps act on the latest bound product.
        binding.imageMain.setOnClickListener {
            onFavoriteButtonClicked(masterProduct, data)
        }

        setOnClickListener {
            onItemClicked(data, masterProduct)
        }
    }

    private fun onItemClicked(product: StandardProduct, masterProduct: Product) {
        IntentNavigator(context).openProductDetail(product.id, masterProduct.id)
    }

    private fun onFavoriteButtonClicked(product: Product, standardProduct: StandardProduct) {
        // A user who is not logged in gets only the login dialog, and nothing is tracked or sent.
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            IntentNavigator(context).showLoginRequiredDialog(context.getString(R.string.text_favorite_need_login))
        } else {
            // When the heart is shown as selected, loadPageWithKey gets null and the id.
            // Otherwise, the wish-list add is tracked with the converted selling price and
            // loadPage is called, but only when the context is a BaseActivity.
            if (selected) {
                (context as BaseActivity).viewModel.loadPageWithKey(
                    null,
                    product.id,
                )
            } else {
                if (context is BaseActivity) {
                    DataCollectionManager.getInstance().trackAddToWishlist(
                        context,
                        product.id.toString(),
                        product.skuName,
                        product.catalogName,
                        MoneyTools.getSellingPriceAfterExchange(standardProduct)?.toDouble()
                    )
                    (context as BaseActivity).viewModel.loadPage(
                        product.id
                    )
                }
            }
        }
    }

    private fun registerFavoriteListener() {
        // The listener is kept in a field so that the same instance can be removed on detach.
        favoriteListener = object : WishListRepository.WishListListener {
            override fun onChanged() {
                productId?.let {
                    updateFavoriteIcon(it)
                }
            }
        }
        RequestRegistry.wishListRepository.addListener(favoriteListener!!)
    }

    private fun unregisterFavoriteListener() {
        // Clearing the field makes a second detach do nothing.
        favoriteListener?.let {
            RequestRegistry.wishListRepository.removeListener(favoriteListener!!)
            favoriteListener = null
        }
    }

    override fun onAttachedToWindow() {
        registerFavoriteListener()
        // 检查最新状态
        productId?.let {
            updateFavoriteIcon(it)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        unregisterFavoriteListener()
        super.onDetachedFromWindow()
    }


    private fun updateFavoriteIcon(productId: Int) {
        // get favorite info
        val dataInfo = RequestRegistry.wishListRepository.checkCache[productId]
        // A product with no cache entry counts as not in the wish list.
        val isInWishList = dataInfo ?: false
        if (isInWishList) {
            selected = true
            binding.imageMain.setImageResource(R.drawable.list_item_favorite_selected)
        } else {
            selected = false
            binding.imageMain.setImageResource(R.drawable.product_list_detail_favorite)
        }
    }

    private fun initView() {
        // These params give full width and a height that wraps the inflated content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = ProductCardBinding3.inflate(LayoutInflater.from(context), this)

        // 设置阴影
        this.mRadius = Tools.dpToPx(context, 5f)

        this.setBackgroundResource(R.color.white)


        binding.priceBlock.root.setOnClickListener {
            onRootClicked()
        }

    }


    private fun onRootClicked() {
        // The page URL comes from PlusMemberUrls for this context and is opened with the flag
        // false.
        IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
    }


}
