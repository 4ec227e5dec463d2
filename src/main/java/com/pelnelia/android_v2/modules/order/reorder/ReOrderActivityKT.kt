/*
 * Lists the items of a past order so the user can add them to the cart again. initView reads the
 * Order passed in the "data" extra, stores its id in the view model, and closes the screen if no
 * usable id arrives. It then wires the list, the back and retry clicks, and the LiveData
 * observers. initData asks the view model to load the items, and the message, success, items and
 * loading streams drive the dialog, toast, list and loading views. Add-to-cart taps come back from
 * the adapter through OnAddToCartListener and go to viewModel.addToCart.
 */
package com.pelnelia.android_v2.modules.order.reorder

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.SimpleMarginTopDecoration
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ListWithFooterBinding
import event.BusEvent
import app.recyclerview.loadmore.ListUpdate

/**
 * Describe: 历史订单-点击reorder界面
 */

class ReOrderActivityKT : BaseActivityKT<ListWithFooterBinding>(), ReOrderItemViewKT.OnAddToCartListener{

    /**
     * The viewModels delegate ties the view model to this activity, so the loaded state and
     * position outlive a configuration change.
     */
    val viewModel by viewModels<ReOrderViewModel>()

    /**
     * This is assigned in initView before the observers are registered; renderItems would throw if
     * it ran before that.
     */
    lateinit var adapter: ReOrderAdapter

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    private fun initObservers() {
        observeViewModel(viewModel)
        viewModel.apply {
            message.observe(this@ReOrderActivityKT, ::showErrorTip)
            successEvent.observe(this@ReOrderActivityKT, ::showDoneToast)
            itemsEvent.observe(this@ReOrderActivityKT, ::renderItems)
            loading.observe(this@ReOrderActivityKT, ::updateLoadingState)
        }
    }

    private fun showErrorTip(message: String?){
        // A null or empty message shows nothing, so clearing the message never opens a dialog.
        if (!TextUtils.isEmpty(message)){
            AlertDialogUtil.tipDialog(this, resources.getString(R.string.alert_title_order_empty), message, null)
        }
    }

     private fun showDoneToast(show: Boolean?){
        if (show == true){
            ToastUtils.showDoneMsgToast( resources.getString(R.string.hint_remove_into_cart_success))
        }
    }

    private fun renderItems(update: ListUpdate<OrderItem>?){
        if (update == null) return

        adapter.updateList(update)
        // The check runs on the adapter's whole list after the update is applied, not on the
        // update alone, so the empty view appears only when no items remain.
        if (adapter.getListData().isEmpty()){
            binding.loadFailLayout.visibility = View.VISIBLE
            binding.loadFailLayout.showEmptyView(false)
        }else{
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    private fun updateLoadingState(loading: Boolean?){
        if (loading == null){
            return
        }

        // While loading, loadFailLayout is put in its loading state and the footer is hidden,
        // so no footer action is available until items arrive.
        if (loading){
            binding.loadFailLayout.showLoadingView()
            binding.footerLayout.visibility = View.GONE
            binding.loadFailLayout.visibility = View.VISIBLE
        }else{
            binding.footerLayout.visibility = View.VISIBLE
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View){
        finish()
    }

    override fun createBinding(): ListWithFooterBinding{
        return ListWithFooterBinding.inflate(layoutInflater)
    }

    /**
     *  重试
     */
    private fun onRetryClick(view: View){
        // Retry reruns the same load as the first entry and does not re-read the intent.
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra skips this block, while an extra that is not an Order throws on the
        // cast; the order id is converted with toInt.
        intent.getSerializableExtra("data")?.apply {
            val orderInfo = this as Order
            orderInfo.id?.let {
                viewModel.position = it.toInt()
            }
        }
        // A position of -1 means no order id was obtained, so the screen closes before any view or
        // observer is set up.
        if (viewModel.position == -1){
            finish()
            return
        }

        binding.pageState.value.setText(R.string.po_title)

        adapter = ReOrderAdapter().apply {
            setOnAddToCartListener(this@ReOrderActivityKT)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        binding.recyclerView.addItemDecoration(SimpleMarginTopDecoration(this, 6f))
        binding.recyclerView.adapter = adapter
        Tools.initListTopView(this, binding.recyclerView, null, binding.emptyImage)

        binding.pageState.imageSub.setOnClickListener(this::onBackClick)
        binding.loadFailLayout.setOnErrorButtonClickListener(this::onRetryClick)

        // The observers are registered after the adapter exists, so renderItems can use it safely.
        initObservers()

    }


    override fun initData() {
        viewModel.loadReOrderInfo()
    }

    override fun onAddToCart(orderItem: OrderItem, position: Int) {
        // The activity is passed along with the tapped item and its list position.
        viewModel.addToCart(this, orderItem, position)
    }

    override fun eventArriving(event: BusEvent) {
        // no op
    }

}
