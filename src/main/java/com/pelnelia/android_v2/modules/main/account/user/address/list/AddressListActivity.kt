/*
 * Shows the user's saved addresses in a pull-to-refresh list, with an "add address" header row
 * above them and a delete action on each row. initView builds the adapter, header and list, then
 * subscribes to the address LiveData held by the address manager in MemoryCache. Each onResume
 * runs loadData, which asks the view model to load addresses. The results reach the list through
 * that shared LiveData, not as a return value. Delete clicks pass the row position to the view
 * model.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.list

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.CustomMarginTopDecoration
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import app.client.android.modules.main.account.address.list.AddressViewModel
import app.client.android.modules.main.account.address.list.adapter.AddressListAdapter
import app.client.android.modules.common.MemoryCache
import event.BusEvent

class AddressListActivity : BaseActivityKT() {
    /**
     * The view model is created on the first getViewModel call and is scoped to this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModelLazy: Lazy<AddressViewModel> = ViewModelLazy(AddressViewModel::class, {viewModelStore}, {defaultViewModelProviderFactory})
    private lateinit var adapter: AddressListAdapter
    /**
     * Each of these getters calls findViewById on every read, so they only work after the layout
     * is set, and each access repeats the lookup.
     */
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val iv_top: ImageView get() = findViewById(R.id.iv_top)
    private val iv_toolbar_back: ImageView get() = findViewById(R.id.iv_toolbar_back)
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    override fun getLayoutId(): Int {
        return R.layout.activity_address
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun showRefreshing(isRefresh: Boolean) {
        // Looks the layout up directly instead of through the swipeRefreshLayout getter; both
        // resolve the same id.
        val layout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        layout.isRefreshing = isRefresh
    }

    override fun eventArriving(eventMessage: BusEvent) {}
    override fun initData() {}
    override fun initView() {
        BarUtils.setStatusBarColorRes(this, R.color.background)
        // The adapter starts with an empty list; rows arrive only through the observer in
        // observeAddresses.
        adapter = AddressListAdapter(this, ArrayList())
        // add header view - Add address
        val headView: View = View.inflate(this, R.layout.view_add_address, null)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts 10 dp to pixels for the device density and uses it as the top margin above the
        // header row.
        layoutParams.setMargins(0, Tools.dp2px(this, 10f), 0, 0)

        headView.layoutParams = layoutParams
        headView?.setOnClickListener {
            IntentNavigator(this).openEditAddress(null)

        }
        adapter.addHeaderView(headView)

        adapter.setOnDeleteClickListener(object: AddressListAdapter.OnDeleteClickListener{
            override fun onDeleteClick(pos: Int) {
                getViewModel().deleteAddress(pos)
            }

        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(CustomMarginTopDecoration(6))
        recyclerView.adapter = adapter

        Tools.initListTopView(this, recyclerView, null, iv_top)
        iv_toolbar_back.setOnClickListener { finish() }
        setupSwipeRefresh(swipeRefreshLayout)

        // The observer is registered once here, while the loading is repeated on every resume.
        observeAddresses()
    }

    override fun loadData() {
        super.loadData()
        getViewModel().loadAddresses()
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume means the list is fetched again when the user returns from the
        // address editor.
        loadData()
    }

    private fun observeAddresses() {
        // Lets the base class observe the view model before the address LiveData is attached.
        super.observeViewModel(getViewModel())
        val manager = MemoryCache.getAddressManager()

        // Observing with this activity as lifecycle owner means updates arrive only while it is
        // started, and the observer is removed on destroy.
        manager.addresses.observe(this, Observer {
            // Null emissions are ignored, so the current rows stay. Otherwise the whole list is
            // replaced and fully redrawn.
            if(it != null){
                adapter.setData(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun getViewModel() = viewModelLazy.value
}
