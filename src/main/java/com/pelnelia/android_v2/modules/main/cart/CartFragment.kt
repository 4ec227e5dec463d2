/*
 * Shows the shopping cart as a RecyclerView of modules laid out on a two-column grid, driven
 * entirely by observers on CartViewModel. Two module lists are kept: mainItems for a cart in the
 * NORMAL state and emptyItems for any other state, and the cart-totals observer decides which list
 * the adapter shows. Each cart-info emission rebuilds the title, quantity and plus-member modules
 * and splices one module per cart group directly after the title, while the favorites observers
 * swap recommendModule and bigProductModule at the tail of both lists. setupViews must run first,
 * because it creates the adapter, layout manager and listeners, seeds both lists and only then
 * starts observing. A blank footer view, sized from the bottom content layout, keeps the last rows
 * clear of the bottom bar.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.product.grid.BigProductModule
import app.search.CheckoutSession
import com.bumptech.glide.Glide
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartItemType
import com.pelnelia.android_v2.modules.main.cart.module.empty.CartEmptyModule
import com.pelnelia.android_v2.modules.main.cart.module.empty.CartEmptyView
import com.pelnelia.android_v2.modules.main.cart.module.out_of_stock.CartGroupAdapter
import com.pelnelia.android_v2.modules.main.cart.module.out_of_stock.CartOutOfStockItemView
import com.pelnelia.android_v2.modules.main.cart.module.product.CartProductGroupModule
import com.pelnelia.android_v2.modules.main.cart.module.product.CartProductItemView
import com.pelnelia.android_v2.modules.main.cart.module.product.CartPromotionProductGroupModule
import com.pelnelia.android_v2.modules.main.cart.module.snack_bar.CartSnackBar
import com.pelnelia.android_v2.modules.main.cart.module.title.CartTitleAdapter
import com.pelnelia.android_v2.modules.main.cart.module.title.CartTitleView
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.OrderListFragmentBinding
import dialog.AddressInputDialog
import dialog.ConfirmDialog
import event.BusEvent
import event.AppEventBus
import app.cart.gift.GiftModule
import app.rendavio.GiftProductModule
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import app.cart.adapter.PlusMemberModule
import cart.plusmember.PlusMembershipModule
import quantity.QuantityModule
import app.product.list.RecommendModule
import app.api.facade.LayoutModeHolder
import app.api.facade.RequestRegistry
import app.spans.SpanBuilder

/**
 * The fragment holds no cart data of its own; every list change comes from a LiveData emission or
 * a module callback, followed by adapter.setModules().
 */
class CartFragment : BaseFragmentKT<OrderListFragmentBinding>() {

    // 用于处理尾部与底部导航高度一致
    lateinit var footerPaddingView: View
    /**
     * Starts at -1, which no measured height or padding can equal, so the first
     * updateFooterPadding call always applies a height.
     */
    private var lastFooterHeight = -1

    /**
     * The first onResume returns early; the first cart load comes from the logged-in observer in
     * observeViewModel instead.
     */
    private var firstResume = true

    private lateinit var adapter: ModuleListAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var addToCartViewHelper: AddToCartViewHelper

    private var snackBar: CartSnackBar? = null
    private var snackBarJob: Job? = null
    /**
     * Modules shown while the cart is NORMAL, in display order; group modules are inserted after
     * titleModule and the favorites module sits at the end.
     */
    private val mainItems: ArrayList<BaseAdapterItem<*>> by lazy { ArrayList() }
    /**
     * The group modules spliced in by the last renderCart, kept so the next render can remove
     * exactly those from mainItems.
     */
    private val cartGroupItems: ArrayList<BaseAdapterItem<*>> by lazy { ArrayList() }
    /**
     * Modules shown for any non-NORMAL cart state, seeded by resetEmptyItems.
     */
    private val emptyItems: ArrayList<BaseAdapterItem<*>> by lazy { ArrayList() }
    /**
     * These module instances are created once and reused across renders; contains, remove and
     * indexOf on the lists rely on that identity.
     */
    private val quantityModule: QuantityModule by lazy { QuantityModule(4) }
    private val plusMemberModule: PlusMemberModule by lazy { PlusMemberModule(5) { showDefaultDialog() } }
    private val plusMembershipModule: PlusMembershipModule by lazy { PlusMembershipModule(6) }
    private val recommendModule: RecommendModule by lazy { RecommendModule(7) }
    private val outOfStockModule: CartGroupAdapter by lazy { CartGroupAdapter(8) }
    private val giftModule: GiftModule by lazy { GiftModule(9) }
    private val emptyModule: CartEmptyModule by lazy { CartEmptyModule(1) }
    private val titleModule: CartTitleAdapter by lazy { CartTitleAdapter(3) }
    private val bigProductModule: BigProductModule by lazy { BigProductModule(2) }

    var errorListener: IntentNavigator? = null
    /**
     * Kept so the shippingSaved and errorMessage observers can reach the open address dialog.
     */
    private var dialog: AddressInputDialog? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OrderListFragmentBinding {
        return OrderListFragmentBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /************************************************************************************************** ViewModel **************************************************************************************************/
    private val cartViewModel: CartViewModel by viewModels()

    /**
     * All observers use the fragment as owner, so they stop with it. Several of them touch
     * adapter, gridLayoutManager or addToCartViewHelper, which is why setupViews calls this only
     * after creating them.
     */
    private fun observeViewModel() {
        observeViewModel(cartViewModel)
        addToCartViewHelper.initViewModel(cartViewModel.addToCartHelper)

        cartViewModel.getCartInfoLiveData().observe(this) {
            // Cart info arriving while logged out is dropped, so a stale cart is never drawn over
            // the logged-out empty state.
            if (RequestRegistry.profileRepository.isLoggedIn.not()) {
                return@observe
            }
            if (it != null) {
                renderCart(it)
            }
        }

        cartViewModel.getCheckoutEnabledLiveData().observe(this) {
            // The emitted value is ignored; the order comes from CheckoutSession, and nothing
            // opens while that value is null.
            CheckoutSession.orderLiveData.value?.let {
                IntentNavigator(context).openOrderCheckout(it)
            }
        }

        cartViewModel.getOrderPlacedLiveData().observe(this) {
            IntentNavigator(context).openCheckoutSummaryPaypal()
        }

        cartViewModel.getCartTotalsLiveData().observe(this) {
            // NORMAL shows mainItems with the bottom bar and the regular background; every other
            // state shows emptyItems on white with the bar hidden. The list jumps to the top
            // because its whole content was swapped.
            if (it == LayoutModeHolder.CartState.NORMAL) {
                adapter.setModules(mainItems)
                setBottomBarVisible(true)
                binding.root.setBackgroundResource(R.color.colorBackground)
            } else {
                adapter.setModules(emptyItems)
                setBottomBarVisible(false)
                binding.root.setBackgroundResource(R.color.colorWhite)
            }
            gridLayoutManager.scrollToPositionWithOffset(0, 0)
            setFooterVisible(true)
        }

        RequestRegistry.profileRepository.observeLoggedIn().observe(this) {
            // A null login value counts as logged out; only a true value triggers a full
            // refreshing cart load.
            emptyModule.setEmptyState(it ?: false)
            binding.swipeRefreshLayout.isEnabled = it
            adapter.setModules()

            if (it == true) {
                loadCartData()
            }
        }

        cartViewModel.getAllLoadedLiveData().observe(this) {
            recommendModule.setFooterVisible(it)
            adapter.setModules()
        }

        cartViewModel.getFavoriteEntriesLiveData().observe(this) {
            // With no favorite entries, bigProductModule replaces recommendModule in both lists.
            // loadFavorites(true) runs only when bigProductModule is newly added to a list, so at
            // most once per list per emission.
            if (it.isNullOrEmpty()) {
                mainItems.remove(recommendModule)
                emptyItems.remove(recommendModule)
                // Example: on the first empty emission mainItems lacks bigProductModule, so it is
                // added and loaded, while emptyItems already holds it from resetEmptyItems and
                // triggers no second load.
                if (!mainItems.contains(bigProductModule)) {
                    mainItems.add(bigProductModule)
                    cartViewModel.loadFavorites(true)
                }
                if (!emptyItems.contains(bigProductModule)) {
                    emptyItems.add(bigProductModule)
                    cartViewModel.loadFavorites(true)
                }
            } else {
                // With entries, recommendModule receives them and takes bigProductModule's place
                // at the end of both lists, added at most once each.
                recommendModule.updateItems(it)
                mainItems.remove(bigProductModule)

                emptyItems.remove(bigProductModule)
                if (!mainItems.contains(recommendModule)) {
                    mainItems.add(recommendModule)
                }
                if (!emptyItems.contains(recommendModule)) {
                    emptyItems.add(recommendModule)
                }
            }
            adapter.setModules()
        }

        cartViewModel.getFavoriteItemsLiveData().observe(this) {
            // Favorite items fill bigProductModule and clear its load-more state, which
            // onEditModeOn had set to true.
            bigProductModule.setData(it)
            bigProductModule.updateLoadMore(false)
            adapter.setModules()
        }

        cartViewModel.cartCountLiveData.observe(this) {
            quantityModule.setQuantity(it)
            adapter.setModules()
        }

        cartViewModel.getSelectedCouponLiveData().observe(this) {
            updateBanners()
        }

        cartViewModel.addedItem.observe(this) {

            // addedItem and updatedItem are one-shot: each is reset to null after handling, so the
            // value LiveData redelivers to a new observer does not replay the snackbar.
            it ?: return@observe

            // Passing the item gives the snackbar a restore action that calls updateCartItem with
            // it.
            showRemoveSnackBar(
                it,
                getString(R.string.tips_cart_added_successful_hint)
            )
            cartViewModel.addedItem.value = null
        }

        cartViewModel.updatedItem.observe(this) {

            it ?: return@observe

            showRemoveSnackBar(
                it,
                getString(R.string.tips_cart_removed_success_hint)
            )
            cartViewModel.updatedItem.value = null
        }

        cartViewModel.itemRemoved.observe(this) {
            // A removal snackbar gets no restore action because no item is passed; the flag is
            // reset to false so it fires once.
            if (it == true) {
                showRemoveSnackBar(
                    null,
                    getString(R.string.tips_cart_removed_success_hint)
                )
                cartViewModel.itemRemoved.value = false
            }
        }

        cartViewModel.shippingSaved.observe(this) {
            // The address dialog closes only once the shipping estimate is saved and the dialog is
            // still on screen.
            if (it == true && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }

        cartViewModel.processing.observe(this) { loading ->
            if (loading) showProgress() else hideProgress()
        }

        cartViewModel.errorMessage.observe(this) {
            // Errors reach the user only through an open address dialog; otherwise they are
            // dropped, and cleared in both cases.
            if (it == null) return@observe
            if (dialog?.isShowing == true) {
                dialog?.setErrorText(it)
            }
            cartViewModel.errorMessage.value = null
        }
        cartViewModel.couponError.observe(this){
            // Null or empty coupon errors are ignored; any other value opens a notice dialog.
            if (it.isNullOrEmpty()) return@observe
            AlertDialogUtil.tipDialog(context, getString(R.string.notice), it, null)
        }

        cartViewModel.message.observe(this) {
            // Cleared after the toast so it is shown once per message.
            if (it == null) return@observe
            ToastUtils.showShortToast(it)
            cartViewModel.message.value = null
        }
    }

    /************************************************************************************************** Refresh Page **************************************************************************************************/

    val isCartPage: Boolean
        get() = true

    /**
     * On becoming visible this reloads without forcing a refresh, repaints MainActivity's
     * status-bar holder, and reloads favorites when bigProductModule is on screen. On hiding, any
     * open snackbar is dismissed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadCartData(false)

            val activity = activity

            if (activity != null && activity is MainActivity) {
                val statusBarHolderView = activity.statusBarHolderView
                if (statusBarHolderView != null) {
                    statusBarHolderView.setBackgroundResource(R.color.colorPrimary)
                }
            }

            checkProductListEmpty()
        } else {
            // 当离开Cart时，dismiss 掉还存在的 Snackbar
            snackBar?.dismissIfShown()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }

        // A hidden fragment still resumes along with its activity, so only a visible cart reloads
        // here.
        if (!isHidden) {
            loadCartData(false)
        }
    }

    val shouldShowTitle: Boolean
        get() = true

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * While a pull-to-refresh is running, its own spinner is the only indicator; hiding clears
     * both the spinner and the progress layout.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            // 下拉刷新进行中时不再显示进度条
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.relativeLayout.visibility = View.VISIBLE
            }
            return
        }
        binding.swipeRefreshLayout.isRefreshing = false
        binding.relativeLayout.visibility = View.GONE
    }

    fun onActivityResult(result: ActivityResult?) {
        val data = result?.data
        // RESULT_OK applies the coupon id from the "id" extra, -1 when missing; any other result,
        // including a null one, sends no coupon with the "errors" extra.
        when (result?.resultCode) {
            Activity.RESULT_OK -> {
                val couponId = data?.getIntExtra("id", -1) ?: -1
                cartViewModel.applyCoupon(couponId, null)
            }
            else -> {
                val error = data?.getStringExtra("errors")
                cartViewModel.applyCoupon(null, error)
            }
        }
    }

    override fun initViews() = Unit

    /**
     * Any open address dialog is dismissed first, so at most one is referenced by dialog.
     * Confirming sends the country and postal code for a shipping estimate, and nothing is shown
     * once the activity is finishing.
     */
    private fun showAddressDialog(activity: Activity) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        dialog = AddressInputDialog(
            activity,
            R.style.Widget_Dialog_Fullscreen_Address
        ).also {
            it.setConfirmListener { _, country, postalCode ->
                cartViewModel.updateShippingEstimate(country, postalCode)
            }
        }

        if (!activity.isFinishing)
            dialog?.show()
    }

    /**
     * Dismisses the current snackbar and cancels its pending show so only the newest message
     * appears. Nothing is shown unless the host is a BaseActivity.
     */
    private fun showRemoveSnackBar(cartItemToUpdate: CartItem?, message: String) {
        snackBar?.dismissIfShown()
        if (snackBarJob?.isActive == true) {
            snackBarJob?.cancel()
        }

        val baseActivity = activity

        if (baseActivity == null || baseActivity !is BaseActivity) {
            return
        }
        val anchor = binding.root
        // The restore lambda exists only when an item is given; CartSnackBar receives null
        // otherwise.
        val restoreAction: (() -> Unit)? = cartItemToUpdate?.let { cartItem ->
            {
                cartViewModel.updateCartItem(cartItem)
            }
        }
        snackBar = CartSnackBar(
            baseActivity,
            anchor,
            message,
            5000L,
            restoreAction
        )

        // Showing runs in lifecycleScope, so the next call can cancel it through snackBarJob and
        // it stops with the fragment.
        snackBarJob = lifecycleScope.launch {
            snackBar?.show()
        }
    }

    /**
     * Fixed starting order: the empty-state module first, then the product grid.
     */
    private fun resetEmptyItems() {
        emptyItems.clear()
        emptyItems.add(emptyModule)
        emptyItems.add(bigProductModule)
    }

    /**
     * Fixed header order; renderCart inserts the group modules between titleModule and
     * quantityModule.
     */
    private fun resetMainItems() {
        mainItems.clear()
        mainItems.add(titleModule)
        mainItems.add(quantityModule)
        mainItems.add(plusMemberModule)
        mainItems.add(plusMembershipModule)
    }

    override fun onEvent(event: BusEvent) {
        // Code 60 only resets favorites; code 61 also reloads them and refreshes the grid when
        // shown; code 200 reloads the cart without forcing a refresh.
        when (event.code) {
            60 -> {
                cartViewModel.resetFavorites()
            }
            61 -> {
                cartViewModel.resetFavorites()
                cartViewModel.loadFavoriteItems(true)
                checkProductListEmpty()
            }
            200 -> {
                loadCartData(false)
            }
        }
    }

    private fun checkProductListEmpty() {
        // Favorites are reloaded only when the adapter currently shows bigProductModule.
        if (adapter.containsModule(bigProductModule)) {
            cartViewModel.loadFavorites(true)
        }
    }

    /**
     *
     * 计算 blank footer 高度
     *
     */
    private fun updateFooterPadding() {
        // With the bar visible, the footer matches the bar's measured height; when hidden
        // (INVISIBLE), only its bottom padding is used. Example: hidden inside MainActivity gives
        // the bottom_button dimension, and hidden in another host gives 0, which removes the
        // footer.
        var padding = if (binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.measuredHeight
        } else {
            binding.contentLayout.paddingBottom
        }

        // Skipped when unchanged, so the frequent calls from scroll changes do not re-add the
        // footer or request layout again.
        if (padding == lastFooterHeight) {
            return
        }

        footerPaddingView.layoutParams.height = padding
        footerPaddingView.requestLayout()

        if (padding > 0) {
            adapter.addFooterView(footerPaddingView)
        } else {
            adapter.removeFooterView(footerPaddingView)
        }

        lastFooterHeight = padding
    }

    /***
     *
     * 加载购物车数据的逻辑
     *
     */
    private fun loadCartData(refresh: Boolean = true) {
        // A non-refresh load is skipped while a cart request is pending; refresh=true always
        // requests. Example: onResume passes false during an in-flight request, so only favorites
        // reload.
        if (!cartViewModel.isRequestPending || refresh) {
            cartViewModel.refreshCart(refresh)

        }
        cartViewModel.loadFavoriteItems(true)
        setFooterVisible(refresh)
    }

    private fun setFooterVisible(visible: Boolean) {
        // 目前无需处理
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, and the footer is recalculated for
     * the new visibility.
     */
    private fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.INVISIBLE
        }
        updateFooterPadding()
    }

    /**
     * Shows at most one banner: the plus banner when showPlusBlock is true, plus pricing is not
     * already usable and a savings amount exists; otherwise a coupon hint when the cart has no
     * coupon and the selected coupon has a type description.
     */
    private fun updateBanners() {
        val plusMembership = cartViewModel.getCartInfoLiveData().value
            ?.plusMembershipInfo
        val data = plusMembership?.plusData
        // data is only non-null when plusMembership is, so both are null together when there is no
        // plus data.
        val saveMoney = if (data != null && plusMembership != null) {
            data.plusSaveAmount
        } else {
            null
        }

        val product = if (data != null && plusMembership != null) {
            data.products?.yearProduct
        } else {
            null
        }

        if (plusMembership?.showPlusBlock == true && plusMembership.canUsePlusPrice != true && saveMoney?.isNotEmpty() == true) {
            binding.apply {
                linearLayout2.visibility = View.VISIBLE
                // The year button appears only for a year product with a null status, the same
                // condition onPlusYearClick checks before adding.
                textView1.visibility = if (product != null && product.status == null) View.VISIBLE else View.GONE
                val yearMoneyHint = getString(R.string.tips_cart_plus_year_hint)
                val text = String.format(yearMoneyHint, saveMoney)
                // The savings amount is formatted into the hint string, which is then parsed as
                // legacy HTML.
                textView3.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                linearLayout3.visibility = View.GONE
            }
        } else {
            binding.linearLayout2.visibility = View.GONE

            val typeDesc = cartViewModel.getSelectedCouponLiveData().value
                ?.getTypeDesc()

            if (cartViewModel.getCartInfoLiveData().value?.coupon == null && typeDesc != null && typeDesc.isNotEmpty()) {
                val builder = SpannableStringBuilder()
                // Description, a space, then the underlined add hint, all in one span builder.
                builder.append(typeDesc)
                builder.append(" ")

                val addStr = getString(R.string.tips_browse_add_done)
                builder.append(SpanBuilder.underlined(addStr))
                binding.apply {
                    textView2.text = builder
                    // Glide plays the check drawable as a GIF in the coupon banner.
                    Glide.with(linearLayout3).asGif().load(R.drawable.img_check)
                        .into(imageView1)
                    linearLayout3.visibility = View.VISIBLE
                }

            } else {
                binding.linearLayout3.visibility = View.GONE
            }
        }

        // Banner visibility changes the bar's height, so the footer must be measured again.
        updateFooterPadding()
    }

    /***
     *
     * 创建购物车
     *
     */
    private fun renderCart(cartInfo: CartInfo) {
        val cartLimit = cartViewModel.getCartItemLimit()
        // Title editing is enabled only when the view model reports a non-zero page size.
        val enable =
            cartViewModel.getCartPageSize() != 0
        val info = CartTitleView.CartTitleInfo(
            cartInfo,
            cartLimit,
            enable,
            cartInfo.isRemote,
            cartInfo.remoteNotice
        )
        titleModule.setTitleInfo(info)

        quantityModule.setCartInfo(cartInfo)
        plusMemberModule.refreshItems(cartInfo)
        plusMembershipModule.updateItems(cartInfo.plusMembershipInfo)

        updateBanners()

        // Coupons are fetched only for a non-empty cart that has no coupon applied yet.
        if (cartViewModel.cartItemCount != 0 && cartInfo.coupon == null) {
            cartViewModel.loadCoupons()
        }
        // Removes the previous render's group modules by identity before rebuilding the list, so
        // groups never pile up across renders.
        mainItems.removeAll(cartGroupItems.toSet())
        cartGroupItems.clear()

        var listData = cartInfo.cartGroup

        // Out-of-stock and gift groups reuse one shared module each, so a repeated type overwrites
        // that module's data instead of adding a row. Promotion and gift-product groups get a
        // fresh module per group, and any other type becomes a standard product group.
        for (item in listData) {
            val type = item.type
            when {
                type == CartItemType.OUT_OF_STOCK.apiType -> {
                    outOfStockModule.setGroup(item)
                    if (!cartGroupItems.contains(outOfStockModule)) {
                        cartGroupItems.add(outOfStockModule)
                    }
                }
                type == CartItemType.GIFT.apiType -> {
                    giftModule.setCartGroupInfo(item)
                    if (!cartGroupItems.contains(giftModule)) {
                        cartGroupItems.add(giftModule)
                    }
                }
                type == CartItemType.PROMOTION.apiType -> {
                    // A new module is created per render, so its listeners are attached again
                    // every time.
                    val module = CartPromotionProductGroupModule(11)
                    val couponApplied = cartInfo.coupon != null
                    module.setListInfo(
                        CartPromotionProductGroupModule.CartProductListInfo(
                            item,
                            couponApplied
                        )
                    )
                    // Promotion rows use onItemAdded, onItemRemoveClicked and onQuantityUpdated,
                    // which call the same view-model methods as the standard-group handlers.
                    module.setListener(
                        CartProductItemView.CartProductItemListener(
                            ::onItemAdded,
                            ::onItemRemoveClicked,
                            ::onQuantityUpdated
                        )
                    )
                    cartGroupItems.add(module)
                    module.setPromotionClickListener {
                        // A null promotion note becomes an empty string before it is shown as the
                        // dialog title.
                        onNoteClick(
                            it.orEmpty()
                        )
                    }
                }
                type == CartItemType.GIFT_PRODUCT.apiType -> {
                    val module = GiftProductModule(12)
                    module.setOnRemoveClickListener {
                        // The clicked id is widened to Long here and narrowed back to Int in
                        // onGiftSelected.
                        onGiftSelected(
                            it.toLong()
                        )
                    }
                    module.bindGroup(item)
                    cartGroupItems.add(module)
                }
                else -> {
                    val module = CartProductGroupModule(10)
                    val couponApplied = cartInfo.coupon != null
                    module.setListInfo(
                        CartProductGroupModule.CartProductListInfo(
                            item,
                            couponApplied
                        )
                    )
                    module.setListener(
                        CartProductItemView.CartProductItemListener(
                            ::onCartItemIncrease,
                            ::onCartItemDecrease,
                            ::onCartItemQuantityChange
                        )
                    )
                    cartGroupItems.add(module)
                }
            }
        }
        // The gift module is always present; with no gift group it is given null info.
        if (cartGroupItems.contains(giftModule) == false) {
            giftModule.setCartGroupInfo(null)
            cartGroupItems.add(giftModule)
        }

        val index = mainItems.indexOf(titleModule)
        // Groups go directly after the title. Example: [title, quantity, plusMember,
        // plusMembership, recommend] with groups [A, gift] becomes [title, A, gift, quantity,
        // plusMember, plusMembership, recommend].
        mainItems.addAll(index + 1, cartGroupItems)

        adapter.setModules()
    }

    private fun onItemAdded(item: CartItem) {
        cartViewModel.deleteCartItem(item)
    }

    private fun onItemRemoveClicked(item: CartItem) {
        cartViewModel.removeCartItem(item, false)
    }

    /**
     * Same call as onItemRemoveClicked but with the force flag set to true; wired to the
     * out-of-stock rows.
     */
    private fun onItemForceRemove(item: CartItem) {
        cartViewModel.removeCartItem(item, true)
    }

    private fun onQuantityUpdated(itemId: Int, quantity: Int) {
        cartViewModel.changeCartItemQuantity(itemId, quantity)
    }


    /**
     * The fixed suction tip becomes the dialog subtitle and the promotion note becomes its title.
     */
    private fun onNoteClick(s: String) {
        val tipDialogMessage = getString(R.string.tip_suction_dialog_message)
        showDialogWithMessage(tipDialogMessage, SpannableStringBuilder(s))
    }

    /**
     * Out-of-stock rows report a plain Int, which goes straight to deleteCartItem.
     */
    private fun onIndexRemoved(i: Int){
        cartViewModel.deleteCartItem(i)
    }

    /**
     * The out-of-stock "show all" callback reloads the cart state.
     */
    private fun onOutOfStockRemoveClick() {
        cartViewModel.loadCartState()
    }

    private fun onGiftSelected(id: Long) {

        // 切换赠品
        cartViewModel.deleteCartItem(
            id.toInt(),
        )
    }

    /**
     * Retry from the product grid: marks it as loading, redraws, then reloads favorites without a
     * reset.
     */
    private fun onEditModeOn() {
        bigProductModule.updateLoadMore(true)
        adapter.setModules()

        cartViewModel.loadFavorites(false)
    }

    private fun onCartItemIncrease(item: CartItem) {
        cartViewModel.deleteCartItem(item)
    }

    private fun onLoginClick() {
        IntentNavigator(activity).openLogin(false)
    }

    private fun onCartItemDecrease(item: CartItem) {
        cartViewModel.removeCartItem(item, false)
    }

    /**
     * Inside a standalone CartActivity this closes it; otherwise it posts BusEvent(100) on the app
     * bus.
     */
    private fun onShopClick() {
        val context = context
        if (context is CartActivity) {
            context.finish()
        } else {
            AppEventBus.getInstance().post(BusEvent(100))
        }
    }

    private fun onCartItemQuantityChange(itemId: Int, quantity: Int) {
        cartViewModel.changeCartItemQuantity(itemId, quantity)
    }

    /****************************************************************************************** CLICK ********************************************************************************************/

    private fun showDialogWithMessage(s: String?, builder: SpannableStringBuilder) {
        val activity = activity ?: return
        val dialogBinding = ImageTextRowBinding.inflate(layoutInflater, binding.root, false)
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity, 0)
            .setView(dialogBinding.root)
        val alertDialog = if (!activity.isFinishing) dialogBuilder.show() else null
        if (alertDialog != null) {
            alertDialog.window?.run {
                val wm = this
                wm.setWindowAnimations(R.style.DialogBottomAnimation)
                val attr = wm.attributes
                attr.gravity = Gravity.BOTTOM
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
                wm.setBackgroundDrawable(null)
                wm.decorView.setPadding(0, 0, 0, 0)
            }
            dialogBinding.imageView.setOnClickListener { alertDialog.dismiss() }
            if (TextUtils.isEmpty(s)) dialogBinding.subtitleText.text =
                getString(R.string.warning_generic_error) else dialogBinding.subtitleText.text = s
            dialogBinding.titleText.text = builder
        }
    }

    private fun onCartCountChanged(count: Long) {
        if (cartViewModel.getCartInfoLiveData().value != null) {
            IntentNavigator(context).navigateCheckout(1)
        } else {
            ToastUtils.showShortToast(getString(R.string.tips_cart_empty_hint))
        }
    }

    /**
     * The recommendations footer is set to loading before the next page of favorite items is
     * requested.
     */
    private fun onEditModeToggle() {
        recommendModule.setFooterLoading(true)

        adapter.setModules()

        cartViewModel.loadFavoriteItems(false)
    }

    /**
     * Needs a context; on success it clicks imageView2, the view handed to Tools.initListTopView.
     */
    private fun onPlusMemberClick(info: PlusMemberProductInfo) {
        context?.let { ctx ->
            cartViewModel.addPlusMemberToCart(ctx, info) {
                clickPlusButton()
            }
        }
    }

    /**
     * Used by plusMemberModule; it passes no subtitle, so the generic error text fills that line.
     */
    private fun showDefaultDialog() {
        val tipDialogMessage = context?.getString(R.string.tip_no_product_available_message) ?: ""
        showDialogWithMessage(null, SpannableStringBuilder(tipDialogMessage))
    }

    private fun clickPlusButton() {
        binding.imageView2.performClick()
    }

    /**
     * Logged-out users get a login prompt. With a non-zero page size, a confirm dialog opens whose
     * confirm action scrolls to the out-of-stock group; otherwise checkout runs in a coroutine
     * tied to the fragment.
     */
    private fun onCheckoutClick(activity: FragmentActivity, view: View) {
        if (RequestRegistry.profileRepository.isLoggedIn.not()) {
            IntentNavigator(context).showLoginRequiredDialog(getString(R.string.cart_page_redirect_hint))
            return
        }

        if (cartViewModel.getCartPageSize() != 0) {

            ConfirmDialog(activity, R.style.confirmSheetDialog).apply {
                setConfirmListener {
                    onRemoveDialogConfirm(it)
                }

                if (!activity.isFinishing) show()
            }

        } else {
            lifecycleScope.launch {
                cartViewModel.checkout()
            }
        }
    }

    private fun onPlusYearClick(activity: FragmentActivity, view: View) {
        val product =
            cartViewModel.getCartInfoLiveData().value?.plusMembershipInfo?.plusData?.products?.yearProduct
        // Same guard as the year button's visibility in updateBanners: a year product with a null
        // status.
        if (product != null && product.status == null) {
            cartViewModel.addPlusMemberToCart(activity, product) {
                clickPlusYearButton()
            }
        }
    }

    private fun clickPlusYearButton() {
        binding.imageView2.performClick()
    }

    private fun onRemoveDialogConfirm(dialog: AlertDialog) {
        dialog.dismiss()

        scrollToOutOfStock()
    }

    private fun scrollToOutOfStock() {
        // -1 means the out-of-stock module is not shown. Otherwise the index is shifted by
        // headersCount because header views come before module rows in the RecyclerView.
        val outOfStockIndex = adapter.getFirstItemIndex(outOfStockModule)
        if (outOfStockIndex != -1) {
            gridLayoutManager.scrollToPositionWithOffset(
                outOfStockIndex + adapter.headersCount,
                0
            )
        }
    }

    private fun onAddressClick(activity: FragmentActivity) {
        showAddressDialog(activity)
    }

    private fun onOutOfStockClick() {
        scrollToOutOfStock()
    }
    private fun onCouponSelect() {
        IntentNavigator(this.context).openSelectCoupon()
    }

    private fun onWishlistClick(activity: FragmentActivity, itemId: Int) {
        IntentNavigator(activity).openSimilarProducts(itemId)
    }

    /**
     * Closes the host only when the context is an Activity; otherwise it does nothing.
     */
    private fun onBackClick(view: View) {
        (context as? Activity)?.finish()
    }

    private fun onPayClick(view: View) {
        // Checkout opens only once cart info has loaded; before that, a cart-empty toast is shown.
        if (cartViewModel.getCartInfoLiveData().value != null) {
            IntentNavigator(context).navigateCheckout(1)
            return
        }
        ToastUtils.showShortToast(getString(R.string.tips_cart_empty_hint))
    }

    /**
     * Pull-to-refresh forces a cart refresh and reloads favorites when the product grid is shown.
     */
    private fun onRefreshRequested() {
        loadCartData()
        checkProductListEmpty()
    }

    private fun onScrolled() {
        updateFooterPadding()
    }

    /**
     * The toolbar and its back button show only when the arguments carry is_activity=true. Inside
     * MainActivity the bar gets bottom padding of bottom_button, so its measured height covers the
     * bottom navigation.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        val bundle = arguments
        if (bundle == null || bundle.getBoolean("is_activity") == false) {
            binding.toolbarBinding.root.visibility = View.GONE
            binding.toolbarBinding.imageSub.visibility = View.GONE
        } else {
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.toolbarBinding.imageSub.visibility = View.VISIBLE
        }
        binding.toolbarBinding.imageSub.setOnClickListener { onBackClick(it) }
        if (activity is MainActivity) {
            binding.contentLayout.setPadding(
                0,
                0,
                0,
                activity.resources.getDimension(R.dimen.bottom_button)
                    .toInt()
            )
        } else {
            binding.contentLayout.setPadding(
                0,
                0,
                0,
                0
            )
        }

        addToCartViewHelper = AddToCartViewHelper(
            this,
            activity
        )

        // Starts empty; the first module list comes from the cart-state or login observers.
        adapter = ModuleListAdapter(ArrayList<BaseAdapterItem<*>>())

        gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // An itemSpan of -1 means the full row width. Example: with spanCount 2, itemSpan
                // 1 places two product cards side by side, while -1 gives 2 and fills the row.
                override fun getSpanSize(position: Int): Int {
                    val item =
                        adapter.getListData()[position] as AdapterItem
                    var spanSize = item.itemSpan
                    if (spanSize == -1) {
                        spanSize = gridLayoutManager.spanCount
                    }
                    return spanSize
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // Without an animator, module rebuilds through setModules redraw without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Offsets are delegated to the adapter per view type, so each module decides its
                // own spacing.
                adapter.applyItemDecoration(
                    view, parent.getChildViewHolder(view).itemViewType,
                    outRect
                )
            }
        })
        Tools.initListTopView(
            context,
            binding.recyclerView,
            null,
            binding.imageView2
        )

        // Created with height 0; updateFooterPadding sets the real height and adds or removes it
        // as a footer.
        footerPaddingView = View(context)
        footerPaddingView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )

        // 设置监听
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scroll-state changes recompute the footer, catching bar heights that were
                // measured after the first layout.
                onScrolled()
            }
        })
        binding.textView2.setOnClickListener(::onPayClick)
        titleModule.setClickListener(
            CartTitleView.CartTitleClickListener(
                { onAddressClick(activity) },
                ::onOutOfStockClick,
                { IntentNavigator(activity).openAddToFreeShip() }
            )
        )
        outOfStockModule.itemListener =
            CartOutOfStockItemView.Listener(
                ::onIndexRemoved,
                ::onItemForceRemove,
                { onWishlistClick(activity, it) }
            )

        outOfStockModule.showAllCallback = {
            onOutOfStockRemoveClick()
        }
        bigProductModule.setRetryListener {
            onEditModeOn()
        }

        // 添加购物车
        bigProductModule.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                 addToCartViewHelper.onAddToCartClick(adapter , spuInfo)
            }
        })

        emptyModule.clickListener = (
            CartEmptyView.CartEmptyListener(
                { onLoginClick() },
                { onShopClick() })
        )
        // The quantity module's checkout callback opens coupon selection.
        quantityModule.setOnCheckoutClickListener {
            onCouponSelect()
        }

        // 添加购物车
        recommendModule.addToCartClickListener = (object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                 addToCartViewHelper.onAddToCartClick(adapter , spuInfo)
            }
        })

        recommendModule.loadMoreListener = {
            onEditModeToggle()
        }
        plusMembershipModule.setAddToCartListener {
            onPlusMemberClick(it)
        }

        binding.button.setOnClickListener { onCheckoutClick(activity, it) }
        binding.textView1.setOnClickListener { onPlusYearClick(activity, it) }

        // The lists are seeded before the observers start, since the observers edit them. The bar
        // stays hidden until the cart state reports NORMAL.
        resetMainItems()
        resetEmptyItems()
        observeViewModel()
        setBottomBarVisible(false)
    }
}
