/*
 * Shows one tab of an order's details: either a single package (including resends) or all refunds,
 * depending on the OrderDetailTagInfo passed in the arguments. It observes the shared
 * OrderDetailsViewModel. On each order emission it first finds the package whose id matches
 * tagInfo.packageId, then fills leftPanel and rightPanel according to pageType. Tracking-info
 * emissions redraw the shipment views in rightPanel for the selected package, or for none. tagInfo
 * must be set before observing, because both observers depend on it.
 */
package com.pelnelia.android_v2.modules.order.detail.fragment.minor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import event.BusEvent
import app.ui.binding.SplitPanelBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderDetailTagInfo
import com.pelnelia.android_v2.model.Package
import com.pelnelia.android_v2.model.Refund
import com.pelnelia.android_v2.modules.order.detail.OrderDetailsViewModel
import com.pelnelia.android_v2.modules.order.detail.PackageDetailViews
import com.pelnelia.android_v2.modules.order.detail.view.InformationView
import com.pelnelia.android_v2.modules.order.detail.view.OrderDetailsColumnView
import com.pelnelia.android_v2.modules.order.detail.view.RefundTotalView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT

class OrderDetailsMinorFragment : BaseFragmentKT<SplitPanelBinding>() {
    private val viewModel: OrderDetailsViewModel by activityViewModels()

    /**
     * Set only when findSelectedPackage finds a match and never cleared. If a later order has no
     * matching id, the earlier package stays selected.
     */
    var selectedPackage: Package? = null
    /**
     * Read from "tag_info" with a safe cast. A missing or wrongly typed value leaves it null, and
     * then the order observer draws nothing.
     */
    var tagInfo: OrderDetailTagInfo? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SplitPanelBinding {
        return SplitPanelBinding.inflate(inflater, container, false)
    }

    fun isRefreshEnabled(): Boolean = false
    override fun isLoadMoreEnabled(): Boolean = false
    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            tagInfo = bundle.getSerializable("tag_info") as? OrderDetailTagInfo
        }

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
            order?.let { data ->
                findSelectedPackage(data)
                // Package and resend tabs both use renderPackage and draw nothing when no package
                // matched. A null tagInfo or any other pageType falls through to else.
                when (tagInfo?.pageType) {
                    OrderDetailTagInfo.PageType.TYPE_PACKAGE,
                    OrderDetailTagInfo.PageType.TYPE_RESEND -> {
                        if (selectedPackage != null) {
                            renderPackage()
                        }
                    }
                    OrderDetailTagInfo.PageType.TYPE_REFUND -> {
                        renderRefunds(data)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

        viewModel.getTrackingInfo().observe(viewLifecycleOwner) { trackingInfo ->
            trackingInfo?.let {
                // selectedPackage is a mutable property, so it cannot be smart-cast here. The
                // elvis return covers the case where it becomes null between the check and the
                // call.
                if (selectedPackage != null) {
                    PackageDetailViews.refreshShipmentViews(
                        binding.rightPanel,
                        viewModel,
                        selectedPackage ?: return@let
                    )
                } else {
                    PackageDetailViews.refreshShipmentViews(
                        binding.rightPanel,
                        viewModel,
                        null
                    )
                }
            }
        }
    }

    private fun renderPackage() {
        // Cleared before the context check, so a detached fragment is left with an empty left
        // panel.
        binding.leftPanel.removeAllViews()
        if (context == null) return
        selectedPackage?.let { pkg ->
            val leftColumn = OrderDetailsColumnView(context)
            // Digital packages list the order's items and hide the right panel. An empty item list
            // still adds the unbound column.
            if (pkg.isDigital) {
                viewModel.orderLiveData.value?.orderItems?.let { orderItems ->
                    if (orderItems.isNotEmpty()) {
                        leftColumn.bindPackageItems(
                            pkg,
                            orderItems,
                            tagInfo?.position ?: 0
                        )
                    }
                }
                binding.rightPanel.visibility = View.GONE
            } else {
                binding.rightPanel.visibility = View.VISIBLE
                // Without tagInfo, the page type defaults to TYPE_PACKAGE and the position
                // defaults to 0.
                val pageType = tagInfo?.pageType ?: OrderDetailTagInfo.PageType.TYPE_PACKAGE
                leftColumn.bindPackage(pkg, pageType, tagInfo?.position ?: 0)
                PackageDetailViews.fillPackageViews(
                    binding.rightPanel,
                    pkg,
                    viewModel
                )
            }
            binding.leftPanel.addView(leftColumn)
        }
    }

    private fun findSelectedPackage(order: Order) {
        // The first package with a matching id wins. When tagInfo is null, each id is compared
        // against null.
        for (i in 0 until order.packages.size) {
            if (order.packages[i].id == tagInfo?.packageId) {
                selectedPackage = order.packages[i]
                break
            }
        }
    }

    /**
     * Hides the right panel and adds four views for each refund: a column, an info view, a totals
     * view and a separator. Two refunds give eight children; no refunds leave the panel empty.
     */
    fun renderRefunds(order: Order) {
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.removeAllViews()
        for (i in order.refunds.indices) {
            val view = OrderDetailsColumnView(context)
            view.setReturnData(order.refunds[i])
            binding.leftPanel.addView(view)
            binding.leftPanel.addView(createRefundInfoView(order.refunds[i]))
            binding.leftPanel.addView(createRefundTotalView(order.refunds[i], order.isUsedUsd))

            // Inflated with a null root, so the separator keeps default layout params when added.
            val separator = View.inflate(
                context,
                R.layout.layout_line_view,
                null
            )
            binding.leftPanel.addView(separator)
        }
    }

    private fun createRefundInfoView(returnRequest: Refund): View {
        val informationView = InformationView(context)
        informationView.setRefundData(returnRequest)
        return informationView
    }

    /**
     * The order-level isUsedUsd flag is applied to every refund's totals.
     */
    private fun createRefundTotalView(returnRequest: Refund, isUsedUsd: Boolean): View {
        val view = RefundTotalView(context)
        view.bindRefund(returnRequest, isUsedUsd)
        return view
    }
}
