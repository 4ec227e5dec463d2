/*
 * Shows the screen reached after an order is placed: an order summary header above a two-column
 * grid of recommended products, with a bottom button that acts as back. initView first posts two
 * refresh events, then takes the order id, amount and coupon from the intent only where the view
 * model holds none, builds the header and adapter, and wires the grid decoration and observers.
 * initData then shows the loading footer and asks the view model for products. The view model's
 * LiveData feeds the adapter, the footer state and the header's recommend title.
 */
package com.pelnelia.android_v2.modules.order.checkout.success

import app.recyclerview.loadmore.FooterState
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.ui.binding.ListWithButtonBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.AfterOrderCouponInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import java.math.BigDecimal

/**
 * 下单成功页面，展示订单信息与推荐商品列表。
 */
class CheckoutSuccessActivity : BaseActivityKT<ListWithButtonBinding>() {

    private val viewModel: CheckoutSuccessViewModel by viewModels()
    private lateinit var headView: CheckoutSuccessHeadView
    private lateinit var adapter: CheckoutSuccessAdapter
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    /**
     * Pixel sizes from dp, computed lazily on first use from this activity's context, so they are
     * only read once the decoration runs.
     */
    private val edgeSpacing by lazy { Tools.dp2px(this, 10f) }
    private val innerSpacing by lazy { Tools.dp2px(this, 5f) }
    private val gapSpacing by lazy { Tools.dp2px(this, 8f) }
    private val bottomSpacing by lazy { Tools.dp2px(this, 52f) }

    /**
     * The event bus is turned off for this screen, and eventArriving below ignores any event it
     * would get.
     */
    override fun isEventBusEnabled(): Boolean = false

    override fun getStatusBarColorRes(): Int? = null

    override fun createBinding(): ListWithButtonBinding = ListWithButtonBinding.inflate(layoutInflater)

    override fun eventArriving(event: BusEvent) = Unit

    override fun initView(savedInstanceState: Bundle?) {
        postRefreshEvents()
        // Intent values are copied only when the view model is empty or null, so values the view
        // model already holds win over the intent, for example after the activity is recreated.
        if (viewModel.fromPage.isEmpty()) {
            viewModel.fromPage = intent.getStringExtra("intent_key_order_id").orEmpty()
        }
        if (viewModel.payAmount == null) {
            // The safe cast leaves the value null when the extra is missing or of another type;
            // the header then shows its plain thank-you title.
            viewModel.payAmount = intent.getSerializableExtra("intent_key_amount_saved") as? BigDecimal
        }
        if (viewModel.coupon == null) {
            viewModel.coupon = intent.getSerializableExtra("intent_key_get_coupon") as? AfterOrderCouponInfo
        }

        addToCartViewHelper = AddToCartViewHelper(this, this)
        adapter = CheckoutSuccessAdapter()
        headView = CheckoutSuccessHeadView(this).apply {
            // The header needs the order id and amount before it is added, so they are read from
            // the view model just above.
            bindOrderInfo(viewModel.fromPage, viewModel.payAmount)
        }
        adapter.addHeaderView(headView)
        adapter.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }
        })
        // A null coupon hides the reminder block in the header.
        headView.setAfterOrderCouponInfo(viewModel.coupon)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() = Unit
        })
        binding.recyclerView.setAutoLoadMoreEnable(true, 3)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Only product cards get offsets, so header views keep their own layout.
                if (view is BigProductListItemView) {
                    val lp = view.layoutParams as GridLayoutManager.LayoutParams
                    // Span 0 is the left column: wide outer margin on the left, narrow inner gap
                    // on the right; span 1 mirrors this.
                    when (lp.spanIndex % 2) {
                        0 -> {
                            outRect.left = edgeSpacing
                            outRect.right = innerSpacing
                            // The larger bottom offset goes to one fixed adapter position per
                            // column. With 1 header and 6 products, that is position 1+6-2=5 on
                            // the left and 1+6-1=6 on the right, the last two cards.
                            outRect.bottom = if (position == adapter.headersCount + adapter.realItemCount - 2) {
                                bottomSpacing
                            } else {
                                gapSpacing
                            }
                        }
                        else -> {
                            outRect.left = innerSpacing
                            outRect.right = edgeSpacing
                            outRect.bottom = if (position == adapter.headersCount + adapter.realItemCount - 1) {
                                bottomSpacing
                            } else {
                                gapSpacing
                            }
                        }
                    }

                    // Every product card also gets the same top gap, so a row's gaps add up to the
                    // top plus bottom offsets.
                    outRect.top = gapSpacing
                }
            }
        })
        // The action button routes through the back dispatcher, so it behaves like the system back
        // action.
        binding.actionButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        Tools.initListTopView(this, binding.recyclerView, null, binding.image)
        observeViewModel()
    }

    override fun initData() {
        // The footer shows loading until stateLiveData delivers the next state.
        binding.recyclerView.setRLState(FooterState.LOAD_MORE_LOADING)
        viewModel.loadProducts()
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        // The add-to-cart helper observes the view model's own helper, and the adapter click
        // listener forwards to it.
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)

        statusBarColorLiveData.observe(this) { colorRes ->
            updateStatusBar(colorRes)
        }
        // Null updates are skipped. The recommend title is turned on once a non-empty list arrives
        // and is not turned off here.
        viewModel.productsLiveData.observe(this) { update ->
            if (update == null) {
                return@observe
            }
            adapter.updateList(update)
            if (update.listData.isNotEmpty()) {
                headView.setRecommendTitleVisible(true)
            }
        }
        viewModel.stateLiveData.observe(this) { footerState ->
            if (footerState != null) {
                binding.recyclerView.setRLState(footerState)
            }
        }
    }

    private fun updateStatusBar(colorRes: Int) {
        // The status bar gradient is sized to the top image height so it spans the same area.
        val imageHeight = resources.getDimension(R.dimen.list_with_top_image_height).toInt()
        BarUtils.setStatusBarDrawableHolder(
            this,
            R.drawable.shape_gradient,
            imageHeight,
            colorRes,
            binding.root,
            binding.recyclerView,
            false,
        )
    }

    /**
     * 下单成功后发送刷新事件。
     */
    private fun postRefreshEvents() {
        // Posted before any view is built, each time initView runs.
        EventBus.getDefault().post(BusEvent(214))
        EventBus.getDefault().post(BusEvent(200))
    }
}
