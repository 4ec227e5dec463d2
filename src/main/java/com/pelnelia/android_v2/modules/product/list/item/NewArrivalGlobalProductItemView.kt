/*
 * Renders one product-list card from a StandardProduct. The master product supplies the image,
 * name, prices, sold progress, quantity limit and favorite heart. setData fills the views and
 * click handlers, and marks the tag row visible when recommend tags exist. onMeasure then fills
 * that row once per setData, because the width of rowOne is only known after measuring. The heart
 * follows the wish-list cache through a listener that is registered on attach and removed on
 * detach. The favorited flag it sets decides what a heart tap does.
 */
package com.pelnelia.android_v2.modules.product.list.item

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.FilletCardBinding
import app.ui.binding.ProductItemBinding
import app.api.facade.RequestRegistry
import app.api.facade.WishListRepository
import java.math.BigDecimal
import app.analytics.DataCollectionManager
import app.navigation.IntentNavigator
import app.image.ImageLoader2

class NewArrivalGlobalProductItemView : RelativeLayout {
    private lateinit var binding: ProductItemBinding

    /**
     * Mirrors the cache entry for the current master product, and the heart click handler reads it
     * to choose which branch to run.
     */
    private var favorited = false

    /**
     * Kept so that onMeasure can still read the recommend tags after setData has returned.
     */
    private var spu: StandardProduct? = null
    /**
     * Null until setData finds a master product; attach and the cache listener refresh the heart
     * only once it is set.
     */
    private var masterProductId: Int? = null

    /**
     * Holds the same listener instance that was passed to addListener, so that it can be removed
     * on detach; null while detached.
     */
    private var stateListener: WishListRepository.WishListListener? = null

    /**
     * 4dp converted to pixels on first use, and placed before every tag except the first.
     */
    private val recommendTagsMargin by lazy {
        Tools.dp2px(MyApp.getAppContext(), 4f)
    }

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

    private fun initViews(context: Context) {
        // Inflating with this view as parent makes the binding's views children of this card.
        binding = ProductItemBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(R.drawable.play_product_item_selector)
    }

    private fun updateFavoriteIcon(masterId: Int) {
        // A missing cache entry and a false entry both count as not favorited, so the icon and the
        // flag always change together.
        val recentWishList = RequestRegistry.wishListRepository.checkCache
        val contain = recentWishList[masterId]
        if (contain != null && contain == true) {
            favorited = true
            binding.imageOne.setImageResource(R.drawable.ic_favorite_red)
        } else {
            favorited = false
            binding.imageOne.setImageResource(R.drawable.ic_favorite_none)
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
        // Registers before refreshing, and refreshes because the cache may have changed while the
        // view was detached.
        registerListener()
        masterProductId?.let {
            updateFavoriteIcon(it)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Drops the listener so the repository stops calling into a card that is no longer
        // attached.
        unregisterListener()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs after the normal measure so that rowOne has a measured width; each early return
        // leaves the tag row as it is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val spu = spu ?: return

        if (binding.rowTwo.visibility != View.VISIBLE) {
            return
        }

        if (binding.rowTwo.childCount != 0) {
            // already added, skip
            return
        }
        val recommendTags = spu.recommendTags
        if (recommendTags.isNullOrEmpty()) {
            // no recommend tags to add
            return
        }

        // add as many tags as fit into the width of row one
        val parentPadding = binding.rowOne.measuredWidth
        var used = 0
        // A tag that does not fit is skipped rather than ending the loop, so a later, narrower tag
        // can still be placed. Example with rowOne at 200px, a 4px margin and tags of 80, 90 and
        // 50: 80 is placed (used 80); 90 fits in the remaining 120 (used 174); 50 does not fit in
        // 26 and is dropped.
        for (tag in recommendTags) {
            val tagView = View.inflate(context, R.layout.fillet_card, null)
            val cardBinding = FilletCardBinding.bind(tagView)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            cardBinding.text.text = tag.name
            Tools.setBackgroundByStrColor(tag.bgColor, tagView)
            // A spec of 0 is MeasureSpec.UNSPECIFIED, so the tag reports its natural width.
            tagView.measure(0, 0)
            // The remaining width is compared with the tag width alone, before the margin is added
            // to used.
            val remain = parentPadding - used
            if (remain >= tagView.measuredWidth) {
                if (used != 0) {
                    // not first one, add margin
                    layoutParams.setMargins(recommendTagsMargin, 0, 0, 0)
                    used += recommendTagsMargin
                }
                tagView.layoutParams = layoutParams
                binding.rowTwo.addView(tagView)
                used += tagView.measuredWidth
            }
        }
    }

    /**
     * Call this on each reuse. It clears the tag row so the next measure pass rebuilds it for the
     * new product, and it replaces both click listeners.
     */
    fun setData(spu: StandardProduct) {
        this.spu = spu
        // master product is used to present the item
        val master = spu.masterProduct
        if (master == null) {
            // With no master product the card takes no space, and the other views keep whatever an
            // earlier call set.
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        this.masterProductId = master.id
        updateFavoriteIcon(this.masterProductId!!) // 需要在这里更新一次红心

        // Image
        ImageLoader2.getInstance()
            .with(binding.imageTwo)
            .load(master.image.medium, binding.imageTwo)

        // Name
        binding.textThree.text = master.skuName

        val subTitle = spu.subTitle
        if (!TextUtils.isEmpty(subTitle)) {
            binding.textOne.text = subTitle
            binding.textOne.visibility = View.VISIBLE
        } else {
            binding.textOne.visibility = View.GONE
        }


        // Recommend Tags
        binding.rowTwo.removeAllViews()
        val recommendTags = spu.recommendTags
        // Only the visibility is set here. onMeasure fills the row, and its check that rowTwo is
        // visible stops it from adding tags when there are none.
        if (recommendTags.isNullOrEmpty()) {
            binding.rowTwo.visibility = View.GONE
        } else {
            binding.rowTwo.visibility = View.VISIBLE
        }

        // Selling price
        val sellingPrice = MoneyTools.getSellingPrice(master)
        binding.imageBlock.titleText.text = MoneyTools.getMoneyValueStr(sellingPrice, true)

        // Former price
        val formerPrice: BigDecimal? =
            MoneyTools.getFormerPrice(master)
                ?.takeIf { it.compareTo(sellingPrice) > 0 }

        // The former price is kept only when it is strictly above the selling price. A former 120
        // against a selling 100 shows a struck-through 120; an equal or lower value hides the
        // text.
        if (formerPrice != null) {
            binding.textTwo.visibility = View.VISIBLE
            // Assigning the flags replaces any others already on the paint, so strike-through and
            // anti-aliasing are set together.
            binding.textTwo.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.textTwo.text = MoneyTools.getMoneyStr(formerPrice, true)
        } else {
            binding.textTwo.visibility = View.GONE
        }

        // Progress Bar
        val soldPercentage = master.soldPercentage
        if (soldPercentage != null) {
            // Values above 100 are capped, and negative values are also shown as 100: 130 gives
            // 100, -5 gives 100, 40 stays 40.
            var sold = soldPercentage
            if (sold > 100) sold = 100
            if (sold < 0) sold = 100
            binding.progressBar.setProgress(sold)
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        // Quantity Limited
            if (master.quantityLimited != null) {
                // The limit is formatted into the quantity_limited string; a null limit hides the
                // text.
                binding.textFour.text = String.format(
                    context.getString(R.string.quantity_limited),
                    master.quantityLimited
                )
                binding.textFour.visibility = View.VISIBLE
            } else {
                binding.textFour.visibility = View.GONE
            }

            // Discount Tag
            binding.discountTag.setTagDataInfo(spu)

            // Product Count in SPU
            if (spu.products.size > 1) {
                binding.badgeText.visibility = View.VISIBLE
                // Shown only when the SPU holds two or more products, with the count as text; one
                // or none hides the badge.
                binding.badgeText.text = String.format(
                    context.getString(R.string.count_products),
                    spu.products.size.toString()
                )
            } else {
                binding.badgeText.visibility = View.GONE
            }

            // Toggle wish list
            binding.imageOne.setOnClickListener {
                // A logged-out user gets the login dialog and no wish-list call is made.
                if (!RequestRegistry.profileRepository.isLoggedIn) {
                    IntentNavigator(context)
                        .showLoginRequiredDialog(context.getString(R.string.login_alert))
                    return@setOnClickListener
                }
                // The branch follows favorited as last set from the cache. A favorited item calls
                // loadPageWithKey with a null first argument. Otherwise, only when the context is
                // a BaseActivity, the add is tracked for analytics and then loadPage is called.
                if (favorited) {
                    (context as BaseActivity).viewModel.loadPageWithKey(null, master.id)
                } else {
                    (context as? BaseActivity)?.let { _ ->
                        DataCollectionManager.getInstance().trackAddToWishlist(
                            context,
                            master.id.toString(),
                            master.skuName,
                            master.catalogName,
                            MoneyTools.getSellingPriceAfterExchange(spu)?.toDouble()
                        )
                        (context as BaseActivity).viewModel.loadPage(master.id)
                    }
                }
            }

            // Item Click
            setOnClickListener {
                // Passes both the SPU id and the master product id captured by this setData call.
                IntentNavigator(context)
                    .openProductDetail(spu.id, master.id)
            }

    }
}
