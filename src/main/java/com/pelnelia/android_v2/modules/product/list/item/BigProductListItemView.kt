/*
 * Renders one product card from a StandardProduct and keeps its heart button in step with the wish
 * list cache. The constructor inflates the layout and builds a heartbeat task. setData fills the
 * views, wires the click handlers, and decides whether that task should run. Attaching to a window
 * registers a WishListRepository listener and starts the heartbeat; detaching undoes both. The
 * listener, the heart click handler and the heartbeat all read fields that setData writes, such as
 * productId, isWished and countdownEnd.
 */
package com.pelnelia.android_v2.modules.product.list.item

import app.analytics.DataCollectionManager
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.api.facade.RequestRegistry
import app.api.facade.WishListRepository
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProductCardBinding
import app.image.ImageLoader2
import kotlinx.coroutines.MainScope
import app.navigation.IntentNavigator
import app.spans.TimeSpan
import java.util.Date

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * both in code and from an XML layout.
 */
class BigProductListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowFilletConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ProductCardBinding
    private var standardProduct: StandardProduct? = null
    /**
     * The property initializer sets the backing field without calling this setter. Later
     * assignments show or hide the heart, and onAttachedToWindow and setData read the flag to
     * decide whether to track wish state.
     */
    var wishListBtnEnable: Boolean = true
        set(value) {
            field = value
            binding.firstImage.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Filled only by updateWishState. The heart click reads it to choose between loadPageWithKey
     * and loadPage.
     */
    private var isWished: Boolean = false
    /**
     * Read only inside setData and setSecondImageAction, so a change shows up on the next call to
     * either one.
     */
    var outOfStockViewEnable: Boolean = false
    private var productId: Int? = null
    private var wishListListener: WishListRepository.WishListListener? = null

    private lateinit var heartBeatReceiverHelper: HeartbeatTask
    /**
     * Written by setData and read by the heartbeat lambda on each beat; null means there is no
     * countdown to show.
     */
    private var countdownEnd: Date? = null

    val scope = MainScope()

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ProductCardBinding.inflate(LayoutInflater.from(context), this)

        // Sets mRadius to 5dp converted to pixels for the current screen density.
        mRadius = Tools.dpToPx(context, 5f)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.thirdImage.visibility = View.GONE
        setBackgroundResource(R.color.white)
        // The second image starts hidden with no click handler until a caller passes show = true
        // and a listener.
        setSecondImageAction(false, null)
        binding.tagText.text = Html.fromHtml(context.getString(R.string.plus_choice_tag), 0)

        // Refreshes the plus price countdown on each beat until it runs out
        heartBeatReceiverHelper = HeartbeatTask { task: HeartbeatTask ->
            val now = Date()
            // With no end date the beat changes nothing and leaves the task enabled.
            if (countdownEnd == null) {
                return@HeartbeatTask kotlin.Unit
            }
            if (now.before(countdownEnd)) {
                val timeSpan = TimeSpan()
                // For example, an end time 90 s from now gives a delta of 90000 ms, which TimeSpan
                // then formats.
                val delta = countdownEnd!!.time - now.time
                timeSpan.setTotalMillis(delta)
                binding.ratingCountText.text = timeSpan.toSpacedString()
            } else {
                binding.ratingCountText.text = ""
                // Disabling the task after expiry stops later beats from rewriting the label;
                // setData can enable it again.
                task.setEnabled(false)
            }
        }

        binding.contentBinding.root.setOnClickListener {
            val portMemberUrl = PlusMemberUrls.getPageUrl(context)
            IntentNavigator(context).openWebView(portMemberUrl, false)
        }
    }

    override fun onAttachedToWindow() {
        // The cache may have changed while the view was detached, so the heart is redrawn from the
        // cache on attach.
        if (wishListBtnEnable) {
            registerWishListener()
            val currentProductId = productId
            if (currentProductId != null) {
                updateWishState(currentProductId)
            }
        }

        // The task starts on every attach; whether beats update anything depends on the last
        // setEnabled call from setData.
        heartBeatReceiverHelper.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Runs even when the heart is disabled; unregisterWishListener returns early if no
        // listener is held.
        unregisterWishListener()
        heartBeatReceiverHelper.stop()
        super.onDetachedFromWindow()
    }

    private fun updateWishState(id: Int) {
        val isWishedCache = RequestRegistry.wishListRepository.checkCache
            .get(id)
        // A missing (null) cache entry counts the same as false, so unknown products show the
        // white heart.
        isWished = isWishedCache == true
        binding.firstImage.setImageResource(
            if (isWished) R.drawable.ic_heart_orange_list
            else R.drawable.ic_heart_white_list
        )
    }

    private fun registerWishListener() {
        val listener = object : WishListRepository.WishListListener {
            override fun onChanged() {
                // productId is read when the callback fires, so a view reused for another product
                // refreshes the product it shows now.
                val id = productId
                if (id != null) {
                    updateWishState(id)
                }
            }
        }
        wishListListener = listener
        RequestRegistry.wishListRepository.addListener(listener)
    }

    private fun unregisterWishListener() {
        // Clearing the field after removal means a second detach does nothing.
        val listener = wishListListener ?: return
        RequestRegistry.wishListRepository.removeListener(listener)
        wishListListener = null
    }

    /**
     * @param show true: show the second image; an out-of-stock product shows the out of stock icon
     * when the out of stock view is enabled
     */
    fun setSecondImageAction(
        show: Boolean,
        onProductActionListener: ProductClickListener?
    ) {
        // Both conditions are needed to show the button; otherwise it is hidden and any old click
        // handler is dropped.
        if (!show || onProductActionListener == null) {
            binding.secondImage.visibility = View.GONE
            binding.secondImage.setOnClickListener(null)
            return
        }

        binding.secondImage.visibility = View.VISIBLE
        // Uses the product from the last setData, so calling this before setData always takes the
        // add-to-cart branch.
        if (outOfStockViewEnable && standardProduct?.masterProduct?.outOfStock == true) {
            binding.secondImage.setImageResource(R.drawable.ic_out_of_stock_small)
            binding.secondImage.setOnClickListener(null)
        } else {
            binding.secondImage.setImageResource(R.drawable.icon_anchor_gps)
            binding.secondImage.setOnClickListener {
                // The product is looked up at click time, so the click acts on the most recently
                // bound data.
                standardProduct?.let { onProductActionListener.onAddToCartClick(it) }
            }
        }

    }

    fun setData(data: StandardProduct) {
        this.standardProduct = data
        val masterProduct = data.masterProduct

        // With no master product the card collapses to zero height and returns early, leaving the
        // other views as the previous bind left them.
        if (masterProduct == null) {
            layoutParams.height = 0
            visibility = View.INVISIBLE
            return
        }

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        visibility = View.VISIBLE
        productId = masterProduct.id

        if (wishListBtnEnable) {
            updateWishState(masterProduct.id)
        }

        ImageLoader2.getInstance()
            .forView(binding.fourthImage)
            .load(masterProduct.image.medium, binding.fourthImage)

        binding.tagText.visibility =
            if (masterProduct.isPelneLiaChoice) View.VISIBLE else View.INVISIBLE
        binding.originalPriceText.text = masterProduct.skuName

        // A null or empty string shows zero stars; any other value is parsed with toFloat.
        if (data.avgStars == null || data.avgStars == "") {
            binding.ratingBar.setStar(0f)
        } else {
            binding.ratingBar.setStar(data.avgStars!!.toFloat())
        }

        // With zero reviews the rating bar shows its no-data state and the review count is hidden.
        if (data.reviewsCount == 0) {
            binding.ratingBar.showNoData()
            binding.infoLayout.visibility = View.INVISIBLE
        } else {
            binding.infoLayout.visibility = View.VISIBLE
            binding.badgeText.text = data.reviewsCount.toString()
        }

        MoneyTools.setMasterDisplayPrice(
            context, data, binding.detailText, binding.brandText
        )
        // setMasterDisplayPrice decides whether brandText is shown; black is used when only one
        // price remains, and INVISIBLE keeps the row height.
        if (binding.brandText.visibility == View.GONE) {
            binding.detailText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            binding.brandText.visibility = View.INVISIBLE
        } else {
            binding.detailText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iconColor
                )
            )
        }

        // Comparing with true treats a null outOfStock as in stock.
        if (outOfStockViewEnable && masterProduct.outOfStock == true) {
            binding.shippingText.visibility = View.VISIBLE
        } else {
            binding.shippingText.visibility = View.GONE
        }

        binding.discountTagView.setTagDataInfo(data)

        // For example, three sellers fill the sellers_pattern string with "3"; a single seller
        // hides the label.
        if (data.products.size > 1) {
            binding.salePriceText.visibility = View.VISIBLE
            binding.salePriceText.text = String.format(
                context.getString(R.string.sellers_pattern),
                data.products.size.toString()
            )
        } else {
            binding.salePriceText.visibility = View.GONE
        }

        val brandName = data.brandDetail?.name
        if (brandName != null) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = brandName
        } else {
            binding.nameText.visibility = View.INVISIBLE
        }

        binding.firstImage.setOnClickListener {
            // Logged-out users get a login prompt and nothing else happens.
            if (!RequestRegistry.profileRepository.isLoggedIn) {
                IntentNavigator(context)
                    .showLoginRequiredDialog(context.getString(R.string.login_img_detail))
                return@setOnClickListener
            }

            // The wished branch casts context directly, while the other branch returns quietly
            // when context is not a BaseActivity.
            if (isWished) {
                (context as BaseActivity).viewModel.loadPageWithKey(null, masterProduct.id)
            } else {
                val activity = context as? BaseActivity ?: return@setOnClickListener
                // An add-to-wishlist analytics event is sent before loadPage is called with the
                // product id.
                DataCollectionManager
                    .getInstance()
                    .trackAddToWishlist(
                        context,
                        masterProduct.id.toString(),
                        masterProduct.skuName,
                        masterProduct.catalogName,
                        MoneyTools.getSellingPriceAfterExchange(data)?.toDouble()
                    )
                activity.viewModel.loadPage(masterProduct.id)
            }
        }


        // A plus price shows the plus block and hides the promotion text. The countdown runs only
        // when the end time is in the future.
        if (masterProduct.plusPrice != null) {
            binding.layout.visibility = View.VISIBLE
            binding.stockText.text = (MoneyTools.getMoneyStr(masterProduct.plusPrice))
            countdownEnd = TimeFormatUtils.apiStrTimeToDate(masterProduct.plusPriceCountdown)
            val now = Date()
            if (countdownEnd != null && now.before(countdownEnd)) {
                val endTimeSpan = TimeSpan()
                endTimeSpan.setTotalMillis(countdownEnd!!.time - now.time)
                // Three or more days left shows fixed text with the heartbeat off. For example, 2
                // days 5 hours left enables the beat, which then writes the spaced remaining time
                // on each beat.
                if (endTimeSpan.days >= 3) {
                    binding.ratingCountText.text = context.getString(R.string.days_left)
                    heartBeatReceiverHelper.setEnabled(false)
                } else {
                    heartBeatReceiverHelper.setEnabled(true)
                }
            } else {
                binding.ratingCountText.text = ("")
                heartBeatReceiverHelper.setEnabled(false)
            }
            binding.sellerText.visibility = View.GONE
        } else {
            // Without a plus price the heartbeat is turned off, so the countdown label is not
            // updated for this product.
            heartBeatReceiverHelper.setEnabled(false)
            binding.layout.visibility = View.GONE

            var promotionText = masterProduct.promotionInfo
            if (!TextUtils.isEmpty(promotionText)) {
                binding.sellerText.text = promotionText
                binding.sellerText.visibility = View.VISIBLE
            } else {
                binding.sellerText.visibility = View.GONE
            }
        }

        // A click anywhere on the card opens product detail with both the standard product id and
        // the master product id.
        setOnClickListener {
            IntentNavigator(context)
                .openProductDetail(data.id, masterProduct.id)
        }
    }

    fun setThirdImageAction(
        visible: Boolean,
        listener: View.OnClickListener?
    ) {
        binding.thirdImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.thirdImage.setOnClickListener(listener)
        // Showing a third action always turns off the wish feature, and the setter hides the
        // heart.
        wishListBtnEnable = false
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface ProductClickListener {
        fun onAddToCartClick(spuInfo: StandardProduct)
    }
}
