/*
 * Shows shipping modules from a ChooseDeliveryViewModel in a RecyclerView, with a load-fail layout
 * covering the list until data arrives. setupView must run first, because it sets the view model
 * and the lateinit adapter that observeViewModel, setAdapterEnabled and the retry click rely on.
 * observeViewModel sends shippingModulesData into the adapter and uses noModules to switch between
 * the list and the load-fail layout.
 */
package com.pelnelia.android_v2.modules.order.checkout.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PageListBinding
import com.pelnelia.android_v2.modules.order.checkout.delivery.ChooseDeliveryViewModel
import com.pelnelia.android_v2.modules.order.checkout.delivery.ShippingItemDecoration
import com.pelnelia.android_v2.modules.order.checkout.delivery.ShippingModuleAdapter

class ChooseDeliveryGroupView : RelativeLayout {

    interface OnUseBtnClickListener {
        fun onGroupSelected(type: Int)
    }

    private lateinit var binding: PageListBinding
    private var viewModel: ChooseDeliveryViewModel? = null
    private lateinit var adapter: ShippingModuleAdapter
    var onUseBtnClickListener: OnUseBtnClickListener? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    /**
     * Passing this as the parent attaches the inflated layout to this view, and every constructor
     * calls it so binding exists before any other method.
     */
    private fun inflateBinding() {
        binding = PageListBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setupView(
        chooseDeliveryViewModel: ChooseDeliveryViewModel,
        type: Int,
        headView: View? = null,
    ) {
        this.viewModel = chooseDeliveryViewModel
        // adapter is lateinit, so setAdapterEnabled or the observers throw
        // UninitializedPropertyAccessException if setupView has not run.
        adapter = ShippingModuleAdapter(type)
        adapter.run {
            headView?.let {
                addHeaderView(it)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ShippingItemDecoration())

        // The view starts in the loading state with the list hidden, and stays that way until
        // noModules emits a non-true value.
        binding.loadFailLayout.showLoadingView()
        binding.recyclerView.visibility = View.GONE
        binding.loadFailLayout.visibility = View.VISIBLE

        binding.retryButton.setOnClickListener {
            // The retry button reports the adapter's current selectedId, not a fixed type.
            onUseBtnClickListener?.onGroupSelected(adapter.selectedId)
        }
    }

    fun observeViewModel() {
        // The context must be an AppCompatActivity or this cast throws, and both observers follow
        // that activity's lifecycle.
        val owner = context as AppCompatActivity
        viewModel?.shippingModulesData?.observe(owner,
            Observer { groups ->
                if (groups == null) {
                    // A null emission is ignored, so the adapter keeps the modules it already has.
                    return@Observer
                }
                adapter.setModules(groups)
            })
        viewModel?.noModules?.observe(owner,
            Observer { loadFailed ->
                if (loadFailed == true) {
                    binding.recyclerView.visibility = View.GONE
                    binding.loadFailLayout.visibility = View.VISIBLE
                    binding.loadFailLayout.showLoadFailView()
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.loadFailLayout.visibility = View.GONE
                }
            })
    }

    fun setAdapterEnabled(enabled: Boolean) {
        adapter.setShowHeader(enabled)
    }

    fun setOnScrollListener(
        onScrollListener: RecyclerView.OnScrollListener?,
    ) {
        // This removes every scroll listener on the list, so passing null just clears them.
        binding.recyclerView.clearOnScrollListeners()
        onScrollListener?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    fun setReloadClickListener(listener: View.OnClickListener) {
        binding.loadFailLayout.setOnErrorButtonClickListener {
            // The loading view is shown before the caller's listener runs, so it appears at once
            // when reload is tapped.
            binding.loadFailLayout.showLoadingView()
            listener.onClick(it)
        }
    }
}
