/*
 * Shows the user's saved addresses in a swipe-to-refresh list with an add-address header button.
 * Addresses come from AddressBookViewModel and are observed into AddressListAdapter. Delete
 * requests travel from the adapter's confirm dialog back to the view model by id. The list loads
 * in initData and again through onRefresh on every onResume, so returning from the edit screen
 * shows fresh data.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ButtonBinding
import app.ui.binding.RecyclerRefreshBinding
import event.BusEvent
import app.navigation.IntentNavigator

class AddressBookActivity : BaseActivityKT<RecyclerRefreshBinding>() {
    private val viewModel: AddressBookViewModel by viewModels()
    private val adapter: AddressListAdapter by lazy { createAdapter() }
    /**
     * Pixel spacings for the item decoration, computed by Tools.dp2px from 24, 20, 16 and 48 on
     * first use.
     */
    private val horizontalSpacing: Int by lazy { computeHorizontalSpacing(this) }
    private val headerTopSpacing: Int by lazy { computeHeaderTopSpacing(this) }
    private val itemTopSpacing: Int by lazy { computeItemTopSpacing(this) }
    private val bottomSpacing: Int by lazy { computeBottomSpacing(this) }

    private fun observeViewModel() {
        // Observers
        observeViewModel(viewModel)
        viewModel.getAddresses().observe(this) { addresses -> this.updateAddresses(addresses) }
    }

    /**
     * A null value leaves the current list on screen; otherwise the whole list is replaced.
     */
    private fun updateAddresses(addresses: List<Address>?) {
        if (addresses == null) return
        adapter.setAddresses(addresses)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.headerInclude.titleText.setText(R.string.address_book_title)
        binding.headerInclude.backButton.setOnClickListener { view -> onBackClick(this, view) }

        // Swipe refresh
        setupSwipeRefresh(binding.refreshLayout)

        // RecyclerView
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        // Add-address header
        val i = ButtonBinding
            .inflate(
                LayoutInflater.from(
                    this
                ), null, false
            )
        // Inflating with a null parent drops the layout's own size params, so the header is given
        // full width and wrap-content height here.
        i.root.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // The header opens the address editor with no address, unlike the adapter's edit action,
        // which passes the row's address.
        i.root.setOnClickListener { view -> onAddClick(this, view) }
        adapter.addHeaderView(i.root)

        // Adapter
        adapter.setOnDeleteListener { id -> onAddressSelected(this, id) }
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // The header is matched by view identity and gets the larger top gap. Every row
                // gets the same left and right inset, and only the view at the adapter's last
                // position gets the bottom gap.
                val position = parent.getChildLayoutPosition(view)

                if (view == i.root) outRect.top =
                    headerTopSpacing
                else
                    outRect.top = itemTopSpacing

                outRect.left =
                    horizontalSpacing
                outRect.right = horizontalSpacing

                if (position == adapter.getItemCount() - 1) outRect.bottom =
                    bottomSpacing
            }
        })

        // Observers are attached last, after the adapter is set, so the first address update finds
        // the list ready.
        observeViewModel()
    }

    /**
     * The base class's loading state drives the swipe-refresh spinner.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) binding.refreshLayout.isRefreshing = true
        else binding.refreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadAddresses()
    }

    override fun initData() {
        viewModel.loadAddresses()
    }

    override fun eventArriving(event: BusEvent) {
        if (event.code == 60) {
            finish()
        }
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.primary_very_light_67
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun createBinding(): RecyclerRefreshBinding {
        return RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen becomes visible again.
        onRefresh()
    }

    companion object {
        private fun createAdapter(): AddressListAdapter {
            return AddressListAdapter()
        }

        private fun computeHorizontalSpacing(activity: AddressBookActivity): Int {
            return Tools.dp2px(activity, 24f)
        }

        private fun computeHeaderTopSpacing(activity: AddressBookActivity): Int {
            return Tools.dp2px(activity, 20f)
        }

        private fun computeItemTopSpacing(activity: AddressBookActivity): Int {
            return Tools.dp2px(activity, 16f)
        }

        private fun computeBottomSpacing(activity: AddressBookActivity): Int {
            return Tools.dp2px(activity, 48f)
        }

        private fun onBackClick(activity: AddressBookActivity, view: View) {
            activity.finish()
        }

        private fun onAddClick(activity: AddressBookActivity, view: View) {
            IntentNavigator(activity).openEditAddress(null)
        }

        /**
         * Receives the address id once the user confirms deletion in the adapter's dialog.
         */
        private fun onAddressSelected(activity: AddressBookActivity, id: Int) {
            activity.viewModel.deleteAddress(id)
        }
    }
}
