/*
 * Renders a swipe-to-refresh address list with a default-address switch row as a list header, and
 * hands button clicks to a ButtonClickListener. The constructors only inflate the layout. initView
 * must run before observeData, clicks or refreshes can do anything, because it sets the view model
 * and creates the adapter. Address lists and loading state flow from the view model's LiveData
 * into the adapter and the refresh spinner.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RecyclerRefreshBinding2
import app.ui.binding.SwitchItemBinding
import com.pelnelia.android_v2.model.Address

class ChooseShippingAddressGroupView : RelativeLayout {
    private lateinit var binding: RecyclerRefreshBinding2
    private lateinit var adapter: AddressAdapter
    /**
     * Stays null until initView, so refreshAddresses and pull-to-refresh do nothing before then.
     */
    private var viewModel: ChooseAddressViewModel? = null
    var btnClickListener: ButtonClickListener? = null

    interface ButtonClickListener {
        fun onAddressSelected(address: Address)
        fun onCancel()
        fun onAddressChecked(isDefault: Boolean, address: Address)
    }
    /**
     * Each constructor inflates the binding, so child views exist before initView runs.
     */
    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    fun refreshAddresses() {
        viewModel?.loadAddresses()
    }

    fun initView(chooseShippingAddressViewModel: ChooseAddressViewModel, chooseAddress: Address?, headerView: View? = null) {
        this.viewModel = chooseShippingAddressViewModel
        // The switch row is inflated detached and added as an adapter header. Its checked state is
        // read at confirm time, not captured here.
        val switchBinding = SwitchItemBinding.inflate(LayoutInflater.from(context), null, false)
        switchBinding.buttonText.setOnClickListener { view -> onCancelClick(view) }
        binding.selectButton.setOnClickListener { view -> onSelectClick(view) }
        binding.useAddressButton.setOnClickListener { onConfirmClick(switchBinding) }
        // The adapter starts with the passed address as its selection, which may be null.
        adapter = AddressAdapter(chooseAddress)

        // 添加可选的头部视图
        headerView?.let {
            // The optional header is added before the switch row.
            adapter.addHeaderView(it)
        }

        adapter.addHeaderView(switchBinding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(AddressItemDecoration())
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    /**
     * Removes every existing scroll listener. Passing null just clears them.
     */
    fun setOnScrollListener(listener: RecyclerView.OnScrollListener?) {
        binding.recyclerView.clearOnScrollListeners()
        listener?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    private fun onCancelClick(view: View) {
        btnClickListener?.onCancel()
    }

    private fun onSelectClick(view: View) {
        // Does nothing when no address is selected.
        adapter.currentSelection()?.let { address ->
            btnClickListener?.onAddressSelected(address)
        }
    }

    private fun onConfirmClick(switchBinding: SwitchItemBinding) {
        adapter.currentSelection()?.let { address ->
            btnClickListener?.onAddressChecked(switchBinding.mySwitch.isChecked, address)
        }
    }

    val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    private fun onRefreshRequested() {
        viewModel?.loadAddresses()
    }

    fun observeData() {
        // The context must be an AppCompatActivity or this cast throws. Observers follow that
        // activity's lifecycle and are only registered if initView already set the view model.
        val activity = context as AppCompatActivity
        viewModel?.addressList?.observe(activity) { addresses ->
            onAddressesLoaded(addresses)
        }
        viewModel?.refreshing?.observe(activity) { isLoading ->
            onLoadingChanged(isLoading)
        }
    }

    private fun onAddressesLoaded(addresses: List<Address>?) {
        // A null list is ignored, so the current items stay shown.
        if (addresses == null) {
            return
        }
        adapter.submitList(addresses)
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        if (isLoading == null) {
            return
        }
        binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // inflateInto attaches the inflated layout to this view, which the swipeRefreshLayout
        // getter and the button setters depend on.
        binding = RecyclerRefreshBinding2.inflateInto(inflater, this)
    }

    fun setUseAddressBtnText(text: String) {
        binding.useAddressButton.text = text
    }
}
