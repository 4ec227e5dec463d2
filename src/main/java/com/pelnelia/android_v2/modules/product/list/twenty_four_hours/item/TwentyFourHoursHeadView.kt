/*
 * Shows a single featured deal product: image, name, price, promotion text, group count, brand,
 * and an optional plus-price countdown. Each constructor inflates the binding and wires the click
 * handlers and a `HeartbeatTask`, whose ticks rewrite the countdown text. `setDataInfo` (also
 * reached through `refreshItem`) fills the views and decides whether the heartbeat should tick.
 * Attaching to a window registers a wish-list listener, refreshes the favorite icon and starts the
 * heartbeat; detaching undoes these. The favorite and cart buttons pass work to the host
 * activity's view model and to `addToCartViewHelper`.
 */
package com.pelnelia.android_v2.modules.product.list.twenty_four_hours.item

import android.content.Context
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.api.facade.RequestRegistry
import app.api.facade.WishListRepository
import app.analytics.DataCollectionManager
import app.navigation.IntentNavigator
import app.spans.TimeSpan
import app.ui.binding.ProductItemBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import app.image.ImageLoader2
import java.util.Date
import androidx.core.content.ContextCompat

class TwentyFourHoursHeadView : RelativeLayout, IProductItemList {
    /**
     * Set in `initViews`, which every constructor calls, so it is ready before any data or click
     * arrives.
     */
    private lateinit var binding: ProductItemBinding2
    private var favoriteListener: WishListRepository.WishListListener? = null
    private var product: StandardProduct? = null
    /**
     * Null until `setDataInfo` sees a master product; the wish-list callback and attach step skip
     * the icon update while it is null.
     */
    private var productId: Int? = null
    /**
     * Mirrors the wish-list cache and decides which view-model call a favorite click makes.
     */
    private var isFavorite = false
    /**
     * Assigned from outside; a cart click does nothing while it is null.
     */
    var addToCartViewHelper: AddToCartViewHelper? = null
    /**
     * Read on every heartbeat tick; only `setDataInfo` changes it, and only for products with a
     * plus price.
     */
    private var countdownEnd: Date? = null
    private lateinit var heartBeatHelper: HeartbeatTask

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Logged-out users get a toast and nothing else happens. Otherwise, an already-favorite
     * product calls `loadPageWithKey` on the activity's view model. A new favorite is first
     * tracked with the exchanged selling price, then passed to `loadPage`.
     */
    private fun onFavoriteClick(view: View) {
        product?.let { standardProduct ->
            standardProduct.masterProduct?.let { masterProduct ->
                if (!RequestRegistry.profileRepository.isLoggedIn) {
                    ToastUtils.showShortToast(context.getString(R.string.service_please_login))
                    return
                }
                if (isFavorite) {
                    (context as BaseActivity).viewModel.loadPageWithKey(null, masterProduct.id.toInt())
                }
                else {
                    (context as? BaseActivity)?.let {
                        DataCollectionManager.getInstance().trackAddToWishlist(
                            it, masterProduct.id.toString(),
                            masterProduct.skuName, masterProduct.catalogName,
                            MoneyTools.getSellingPriceAfterExchange(standardProduct)
                            ?.toDouble())
                        (context as BaseActivity).viewModel.loadPage(masterProduct.id.toInt())
                    }
                }
            }
        }
    }

    private fun onItemClick(view: View) {
        product?.let { standardProduct ->
            standardProduct.masterProduct?.let { masterProduct ->
                val navigationHelper = IntentNavigator(context)
                // Needs both the standard product id and the master product id; without a master
                // product the click is ignored.
                navigationHelper.openProductDetail(standardProduct.id, masterProduct.id)
            }
        }
    }

    private fun onCartButtonClick(view: View) {
        addToCartViewHelper?.onAddToCartClick(this, product)
    }

    /**
     * Runs on each heartbeat tick. While the end time is ahead, it shows the remaining time, e.g.
     * 90 000 ms left is formatted by `TimeSpan`. Once the end passes, it clears the text and
     * disables further ticking. A null end leaves the text untouched.
     */
    private fun onCountdownTick(taskHelper: HeartbeatTask) {
        val now = Date()
        countdownEnd?.let { end ->
            if (now.before(end)) {
                val millis = end.time - now.time
                val timeSpan = TimeSpan()
                timeSpan.totalMillis = millis
                binding.ratingText.text = timeSpan.toSpacedString()
            }
            else {
                binding.ratingText.text = ""
                taskHelper.setEnabled(false)
            }
        }
    }

    private fun initViews() {
        binding = ProductItemBinding2.inflate(LayoutInflater.from(context), this)
        binding.image1.setOnClickListener { onFavoriteClick(it) }
        setOnClickListener { onItemClick(it) }
        binding.image2.setOnClickListener { onCartButtonClick(it) }
        // Tick behaviour is set here, but `setDataInfo` enables or disables the task per product.
        heartBeatHelper = HeartbeatTask { onCountdownTick(it) }
    }

    private fun updateFavoriteIcon(productId: Int) {
        // Only a cached true shows the active icon; false or no entry shows the normal icon.
        val value = RequestRegistry.wishListRepository.checkCache[productId]
        if (value == true) {
            isFavorite = true
            binding.image1.setImageResource(R.drawable.ic_favorite_active)
        }
        else {
            isFavorite = false
            binding.image1.setImageResource(R.drawable.ic_favorite_normal)
        }
    }

    private fun registerFavoriteListener() {
        val listener = object : WishListRepository.WishListListener {
            override fun onChanged() {
                productId?.let { updateFavoriteIcon(it) }
            }
        }
        // The same instance is kept so that detaching removes exactly what was added.
        favoriteListener = listener
        RequestRegistry.wishListRepository.addListener(listener)
    }

    private fun unregisterFavoriteListener() {
        favoriteListener?.let {
            RequestRegistry.wishListRepository.removeListener(it)
            // Cleared so a second detach does not remove it again.
            favoriteListener = null
        }
    }

    override fun onAttachedToWindow() {
        registerFavoriteListener()
        // The cache may have changed while detached, so the icon is re-read here.
        productId?.let { updateFavoriteIcon(it) }
        heartBeatHelper.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        unregisterFavoriteListener()
        heartBeatHelper.stop()
        super.onDetachedFromWindow()
    }

    override fun refreshItem(spu: StandardProduct) {
        setDataInfo(spu)
    }

    fun setDataInfo(info: StandardProduct) {
        this.product = info
        val masterProduct = info.masterProduct ?: return
        ImageLoader2.getInstance().with(binding.image3)
            .load(masterProduct.image.large, binding.image3)
        this.productId = masterProduct.id
        updateFavoriteIcon(masterProduct.id.toInt())
        binding.originalPriceText.text = masterProduct.skuName
        MoneyTools.setMasterDisplayPrice(context, info,
                        binding.countText, binding.priceText)
        // If the price helper left `priceText` GONE, it becomes INVISIBLE so the layout keeps its
        // space, and the count text takes the base color instead of grey.
        if (binding.priceText.visibility == View.GONE) {
            binding.priceText.visibility = View.INVISIBLE
            binding.countText.setTextColor(ContextCompat.getColor(context, R.color.base_color))
        }
        else {
            binding.countText.setTextColor(ContextCompat.getColor(context, R.color.base_grey))
        }
        if (!TextUtils.isEmpty(masterProduct.promotionInfo)) {
            binding.stockText.text = masterProduct.promotionInfo
            binding.stockText.visibility = View.VISIBLE
        }
        else {
            binding.stockText.visibility = View.INVISIBLE
        }
        binding.discountTag.setTagDataInfo(info)
        // Only groups show a count, e.g. three products fill the format string with "3".
        if (info.products.size > 1) {
            binding.soldText.visibility = View.VISIBLE
            val unitId = context.getString(R.string.product_group_sold)
            binding.soldText.text = String.format(unitId, info.products.size.toString())
        }
        else {
            binding.soldText.visibility = View.GONE
        }
        val brandDetail = info.brandDetail
        if (brandDetail?.name != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = brandDetail.name
        }
        else {
            binding.titleText.visibility = View.INVISIBLE
        }
        if (masterProduct.plusPrice != null) {
            binding.imageFrame.visibility = View.VISIBLE
            binding.reviewText.text = MoneyTools.getMoneyStr(masterProduct.plusPrice)
            countdownEnd = TimeFormatUtils.apiStrTimeToDate(masterProduct.plusPriceCountdown)
            val now = Date()
            // Stays true when the countdown string does not parse to a date or the end time has
            // already passed.
            var failed = true
            countdownEnd?.let { end ->
                if (now.before(end)) {
                    failed = false
                    // An end 4 days away gives `days` 4, reaching the threshold below, while 2
                    // days keeps ticking.
                    val millis = end.time - now.time
                    val timeSpan = TimeSpan()
                    timeSpan.totalMillis = millis
                    // Far-off deals show a fixed label instead of a ticking countdown
                    if (timeSpan.days >= 3) {
                        binding.ratingText.text = context.getString(R.string.home_not_within_24_hrs)
                        heartBeatHelper.setEnabled(false)
                    }
                    else {
                        heartBeatHelper.setEnabled(true)
                    }
                }
            }
            if (failed) {
                binding.ratingText.text = ""
                heartBeatHelper.setEnabled(false)
            }
            // In this branch the promotion text set above is hidden again with GONE, so the
            // countdown frame takes its place.
            binding.stockText.visibility = View.GONE
        }
        else {
            // Products without a plus price never tick, even if an earlier product bound to this
            // view did.
            heartBeatHelper.setEnabled(false)
            binding.imageFrame.visibility = View.GONE
            if (!TextUtils.isEmpty(masterProduct.promotionInfo)) {
                binding.stockText.text = masterProduct.promotionInfo
                binding.stockText.visibility = View.VISIBLE
            }
            else {
                binding.stockText.visibility = View.GONE
            }
        }
    }
}
