/*
 * Renders a compact product card from a StandardProduct, drawing the image, brand, display price,
 * PLUS price and favorite heart from its master product. initViews inflates the layout once and
 * wires the footer to open the PLUS member web page, while setData fills the views and click
 * handlers for each product. The heart follows the wish-list cache through a listener registered
 * on attach and removed on detach, and the favorited flag it keeps decides what a heart tap does.
 * Most hidden fields become INVISIBLE rather than GONE, so the card keeps its layout.
 */
package com.pelnelia.android_v2.modules.product.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProductItemBinding3
import app.api.facade.RequestRegistry
import app.api.facade.WishListRepository
import app.analytics.DataCollectionManager
import app.navigation.IntentNavigator
import app.image.ImageLoader2

/**
 * item_product_3.xml
 */
open class SmallProductListItemView : RelativeLayout {

    private lateinit var binding: ProductItemBinding3

    /**
     * Set by setData; until then, attach and the cache listener leave the heart alone.
     */
    private var masterProductId: Int? = null
    /**
     * Updated together with the heart icon from the cache, and read by the heart click handler.
     */
    private var favorited = false

    /**
     * The same instance that was passed to addListener, so that it can be removed on detach.
     */
    private var stateListener: WishListRepository.WishListListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initViews(context)
    }


    /**
     * Inflates into this view and then binds to this, so the binding finds the inflated children.
     * It also sets this view's own layout params to full width and wrapped height, and adds a 5dp
     * bottom gap.
     */
    private fun initViews(context: Context) {
        View.inflate(context, R.layout.item_product_3, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, 0, 0, Tools.dp2px(context, 5f))
        binding = ProductItemBinding3.bind(this)
        binding.includedFooter.root.setOnClickListener {
            IntentNavigator(context)
                .openWebView(PlusMemberUrls.getPageUrl(context), false)
        }
    }

    private fun updateFavoriteIcon(masterId: Int) {
        // A missing cache entry and a false entry both mean not favorited, which shows the small
        // empty heart.
        val recentWishList = RequestRegistry.wishListRepository.checkCache
        val contain = recentWishList[masterId]
        if (contain != null && contain == true) {
            favorited = true
            binding.imageBadge.setImageResource(R.drawable.ic_favorite_red_small)
        } else {
            favorited = false
            binding.imageBadge.setImageResource(R.drawable.ic_favorite_none_small)
        }
    }

    private fun registerListener() {
        val listener = object : WishListRepository.WishListListener {
            override fun onChanged() {
                masterProductId?.let {
                    updateFavoriteIcon(it)
                }
            }
        }
        stateListener = listener
        RequestRegistry.wishListRepository.addListener(listener)
    }

    private fun unregisterListener() {
        stateListener?.let {
            RequestRegistry.wishListRepository.removeListener(it)
            stateListener = null
        }
    }

    override fun onAttachedToWindow() {
        // Refreshes after registering because the cache may have changed while the view was
        // detached.
        registerListener()
        masterProductId?.let {
            updateFavoriteIcon(it)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        unregisterListener()
        super.onDetachedFromWindow()
    }

    fun setData(data: StandardProduct) {
        // The master product is used for presentation
        val masterProduct = data.masterProduct
        if (masterProduct == null) {
            // INVISIBLE keeps the card's space in the list, unlike GONE.
            visibility = View.INVISIBLE
            return
        } else {
            visibility = View.VISIBLE
        }

        // update favorite icon state
        masterProductId = masterProduct.id

        updateFavoriteIcon(masterProduct.id)

        // Load image
        ImageLoader2.getInstance()
            .with(binding.imageMain)
            .load(masterProduct.image.medium, binding.imageMain)

        // Display price
        MoneyTools.setMasterDisplayPrice(
            context,
            data,
            binding.labelFour,
            binding.labelTwo
        )
        // setMasterDisplayPrice decides whether labelTwo shows. When it has hidden labelTwo,
        // labelFour turns plus_orange and labelTwo becomes INVISIBLE so it still holds its space;
        // otherwise labelFour is primary_blue.
        if (binding.labelTwo.visibility == View.GONE) {
            binding.labelFour.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.plus_orange
                )
            )
            binding.labelTwo.visibility = View.INVISIBLE
        } else {
            binding.labelFour.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primary_blue
                )
            )
        }

        // PLUS price box
        val plusPrice = masterProduct.plusPrice
        // A PLUS price shows its box and also makes labelTwo INVISIBLE; the colour chosen above
        // stays as it was.
        if (plusPrice != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.labelThree.text = MoneyTools.getMoneyStr(plusPrice)
            if (binding.labelTwo.visibility == View.VISIBLE) {
                binding.labelTwo.visibility = View.INVISIBLE
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }

        // Brand
        if (data.brandDetail?.name != null) {
            // A missing brand or name hides the label but keeps its space.
            binding.labelOne.visibility = View.VISIBLE
            binding.labelOne.text = data.brandDetail?.name
        } else {
            binding.labelOne.visibility = View.INVISIBLE
        }

        // click item
        setOnClickListener {
            // Captures this call's data and master product, so each setData call replaces the
            // target.
            IntentNavigator(context)
                .openProductDetail(data.id, masterProduct.id)
        }

        // click to toggle wish list
        binding.imageBadge.setOnClickListener {
            // A logged-out user only sees the login dialog.
            if (!RequestRegistry.profileRepository.isLoggedIn) {
                IntentNavigator(context)
                    .showLoginRequiredDialog(context.getString(R.string.login_alert))
                return@setOnClickListener
            }
            // favorited reflects the last cache read. A favorited item calls loadPageWithKey with
            // a null first argument. Otherwise, only inside a BaseActivity, the add is tracked for
            // analytics before loadPage runs.
            if (favorited) {
                (context as BaseActivity).viewModel.loadPageWithKey(null, masterProduct.id)
            } else {
                (context as? BaseActivity)?.let { _ ->
                    DataCollectionManager.getInstance().trackAddToWishlist(
                        context,
                        masterProduct.id.toString(),
                        masterProduct.skuName,
                        masterProduct.catalogName,
                        MoneyTools.getSellingPriceAfterExchange(data)?.toDouble()
                    )
                    (context as BaseActivity).viewModel.loadPage(masterProduct.id)
                }
            }
        }
    }
}
