/*
 * Renders the whole-order detail page from the order held in the activity-scoped
 * OrderDetailsViewModel. setupViews reads the "only_all_fragment" argument and the row spacing,
 * then starts observing. Each order emission rebuilds the product rows in sectionOne and passes
 * the order to the function-button, summary, billing and shipping views. When onlyAllFragment is
 * true, sectionTwo also shows the first package's views and refreshes them whenever tracking info
 * arrives. The argument must be read before observing, because both observers branch on the flag.
 */
package com.pelnelia.android_v2.modules.order.detail.fragment.all_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import event.BusEvent
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.ui.binding.OrderDetailBinding2
import app.ui.binding.ProductItemBinding4
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.detail.OrderDetailsViewModel
import com.pelnelia.android_v2.modules.order.detail.PackageDetailViews
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils
import com.pelnelia.android_v2.modules.share.util.Tools

class AllDetailInfoFragment : BaseFragmentKT<OrderDetailBinding2>() {
    /**
     * Declared with activityViewModels, so every fragment in the same activity gets this instance
     * and sees the same order and tracking data.
     */
    private val viewModel: OrderDetailsViewModel by activityViewModels()

    /**
     * Top margin in pixels between product rows. It is computed once in setupViews because
     * converting from dp needs a Context.
     */
    var itemSpacing: Int = 0
    /**
     * When true, this fragment also draws package and shipment details in sectionTwo. It defaults
     * to false if there are no arguments.
     */
    var onlyAllFragment: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OrderDetailBinding2 {
        return OrderDetailBinding2.inflate(inflater, container, false)
    }

    /**
     * Refresh and load-more are off and no SwipeRefreshLayout is supplied, so the page has no pull
     * or paging gestures.
     */
    fun isRefreshEnabled(): Boolean = false
    override fun isLoadMoreEnabled(): Boolean = false
    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Read before observeViewModel so that the first emission already sees the correct flag.
        arguments?.let { bundle ->
            onlyAllFragment = bundle.getBoolean("only_all_fragment", false)
        }

        itemSpacing = Tools.dp2px(view.context, 2f)

        binding.shippingView.setDottedLineVisible(true)

        // The observers are bound to viewLifecycleOwner. They stop when the view is destroyed and
        // are registered again when the view is recreated in setupViews.
        observeViewModel()
    }

    override fun initViews() {
        // No additional initialization needed
    }

    override fun onEvent(event: BusEvent) {
        // Empty implementation
    }

    private fun observeViewModel() {
        viewModel.orderLiveData.observe(viewLifecycleOwner) { order ->
            if (onlyAllFragment) {
                binding.sectionTwo.visibility = View.VISIBLE
                // Cleared first so that repeated order emissions replace the package views instead
                // of appending more.
                binding.sectionTwo.removeAllViews()
                PackageDetailViews.fillPackageViews(
                    binding.sectionTwo,
                    order.packages[0],
                    viewModel
                )
            } else {
                binding.sectionTwo.visibility = View.GONE
            }

            fillOrderItems(order)

            binding.functionButtons.setData(order)

            binding.orderSummary.setData(order)

            binding.billingInfo.setData(order)

            binding.shippingView.setData(order)
        }

        // The emitted value is ignored. In full-page mode the shipment views are redrawn with a
        // null package argument.
        viewModel.getTrackingInfo().observe(viewLifecycleOwner) {
            if (onlyAllFragment) {
                PackageDetailViews.refreshShipmentViews(
                    binding.sectionTwo,
                    viewModel,
                    null
                )
            }
        }
    }

    private fun fillOrderItems(order: Order) {
        // Returns without changes when the fragment has no context, so the existing rows stay in
        // place.
        val context = this.context ?: return
        // Clearing makes the rebuild repeatable. It also sets childCount back to 0, which
        // createItemView uses to leave the first row without a margin.
        binding.sectionOne.removeAllViews()

        order.orderItems.forEach { orderItem ->
            binding.sectionOne.addView(createItemView(context, orderItem))
        }
    }

    private fun createItemView(context: Context, orderItem: OrderItem): View {
        // Inflated with no parent, so the root has no layout params unless they are set below.
        val itemBinding = ProductItemBinding4.inflate(layoutInflater)

        ImageLoader2.getPrimaryPreset()
            .forView(itemBinding.imgProduct)
            .load(orderItem.productImageUrl, itemBinding.imgProduct)

        itemBinding.txtOldPrice.text = orderItem.name

        itemBinding.txtTag.text = String.format(
            context.getString(R.string.format_order_items),
            orderItem.quantity
        )

        // A null discounted unit price shows an empty string.
        orderItem.unitPriceWithDiscount?.let { unitPrice ->
            itemBinding.txtSold.text = MoneyTools.getMoneyStrHasType(
                context,
                unitPrice,
                orderItem.isUsedUsd
            )
        } ?: run {
            itemBinding.txtSold.text = ""
        }

        itemBinding.txtNewPrice.text = OrderItemUtils.getOrderItemDiscountTotalPrice(
            context,
            orderItem
        )

        // Only rows after the first get a top margin. With three items, the first row is added
        // while childCount is 0 and gets no margin; the second and third rows get itemSpacing.
        if (binding.sectionOne.childCount != 0) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, itemSpacing, 0, 0)
            itemBinding.root.layoutParams = params
        }

        // 处理 digital 商品
        if (orderItem.isDigitalProduct) {
            // Digital items hide both the model and warranty lines and have no click listener, so
            // tapping them does nothing.
            itemBinding.txtDescription.visibility = View.GONE
            itemBinding.txtRequired.visibility = View.GONE
            itemBinding.root.setOnClickListener(null)
        } else {
            itemBinding.txtDescription.visibility = View.VISIBLE
            itemBinding.txtDescription.text = String.format(
                context.getString(R.string.model_param),
                orderItem.model
            )

            // 处理 warrant
            val warrantyStr = OrderItemUtils.getWarrantyStr(context, orderItem)
            // The warranty line appears only when getWarrantyStr returns text; null hides it.
            if (warrantyStr != null) {
                itemBinding.txtRequired.visibility = View.VISIBLE
                itemBinding.txtRequired.text = warrantyStr
            } else {
                itemBinding.txtRequired.visibility = View.GONE
            }

            // Only non-digital rows open product detail when tapped.
            itemBinding.root.setOnClickListener { openProductDetail(orderItem, it) }
        }

        return itemBinding.root
    }

    /**
     * Navigation uses both the standard product id and the product id of the tapped item.
     */
    private fun openProductDetail(orderItem: OrderItem, view: View) {
        IntentNavigator(view.context)
            .openProductDetail(orderItem.standardProductId, orderItem.productId)
    }

    companion object
}
