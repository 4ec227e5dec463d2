/*
 * A screen that lists notifications, with pull-to-refresh and automatic load-more, backed by
 * NotificationCenterViewModel. initView wires the adapter, spacing and listeners and starts
 * observing; initData then asks for permission on Android 13+ and loads the first page. listEvents
 * updates drive the adapter and the empty view, and loadState drives the list's loading state.
 * Opening an item marks it read both in the view model and on the item itself, then refreshes its
 * row. Deleting an item removes it from viewModel.items and pushes that list back to the adapter,
 * so the two must hold the same items.
 */
package com.pelnelia.android_v2.modules.main.account.notification_center

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.NotificationListItemInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.PageRefreshListBinding
import event.BusEvent
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class NotificationsActivity :
    BaseActivityKT<PageRefreshListBinding>() {
    private val viewModel: NotificationCenterViewModel by viewModels()
    /**
     * Converted to pixels on first use: 10dp above the first row and 2dp above every later row.
     */
    private val firstItemSpacing by lazy { Tools.dp2px(this, 10f) }
    private val itemSpacing by lazy { Tools.dp2px(this, 2f) }

    private lateinit var adapter: NotificationAdapter

    override fun createBinding(): PageRefreshListBinding =
        PageRefreshListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        adapter = NotificationAdapter()
        setupSwipeRefresh(binding.refreshLayout)
        binding.includedToolbar.titleText.setText(R.string.message_name)
        binding.includedToolbar.backButton.setOnClickListener { finish() }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                this@NotificationsActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        // Only the top offset is set, so the gap above the first row is larger than the gaps
        // between rows.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                //最顶部设置padding
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = firstItemSpacing
                } else {
                    outRect.top = itemSpacing
                }
            }
        })
        // The adapter is attached before its listener is set; callbacks only start once rows are
        // bound.
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : NotificationAdapter.OnItemClickListener {

            override fun onItemClick(itemItemInfo: NotificationListItemInfo) {
                openNotification(itemItemInfo)
            }

            override fun onItemDelete(itemItemInfo: NotificationListItemInfo) {
                dismissNotification(itemItemInfo)
            }

        })
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadList(false)
            }
        })
        binding.recyclerView.setAutoLoadMoreEnable(true, 3)

        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.run {
            // With change animations off, the row does not flash when notifyItemChanged rebinds it
            // after it is marked read.
            supportsChangeAnimations = false
        }
        // The empty view stays hidden until the first list update decides whether it is needed.
        binding.loadFailView.visibility = View.GONE

        observeViewModel()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The pull-to-refresh spinner doubles as the loading indicator.
        binding.refreshLayout.isRefreshing = visible
    }

    override fun onRefresh() {
        super.onRefresh()
        // Refresh and the first load call loadList(true); load-more calls loadList(false).
        viewModel.loadList(true)
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.clo_shadow
    }

    override fun initData() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
        viewModel.loadList(true)
    }

    override fun eventArriving(event: BusEvent) {
        // A bus event with code 60 closes this screen; this only happens because isEventBusEnabled
        // returns true.
        if (event.code == 60) {
            finish()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the permission helper, which ignores any other request code.
        handlePermissionResult(requestCode, grantResults)
    }

    private fun openNotification(info: NotificationListItemInfo) {
        viewModel.markItemRead(info.id)
        // Setting the flag on the same object lets the rebind show the row as read right away,
        // without waiting for a reload.
        info.hasRead = true
        // indexOf returns -1 if the item is no longer in the adapter's list, and then no row is
        // refreshed.
        val index = adapter.getListData().indexOf(info)
        if (index != -1) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun dismissNotification(info: NotificationListItemInfo) {
        viewModel.deleteItem(info.id)
        // The item is removed from the view model's list, and a CHANGE_LIST update replaces the
        // adapter's contents with that list.
        viewModel.items.remove(info)
        adapter.updateList(
            ListUpdate(
                UpdateType.CHANGE_LIST,
                viewModel.items
            )
        )
        // Shows the empty view once the last item has been deleted.
        updateEmptyView()
    }

    private fun updateEmptyView() {
        if (adapter.getListData().isEmpty()) {
            binding.loadFailView.visibility = View.VISIBLE
            binding.loadFailView.showEmptyView(false)
        } else {
            binding.loadFailView.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.run {
            listEvents.observe(this@NotificationsActivity) {
                // Null events are ignored; each non-null update goes to the adapter and then
                // re-checks whether the list is empty.
                it?.let {
                    adapter.updateList(it)
                    updateEmptyView()
                }
            }
            loadState.observe(this@NotificationsActivity) { state ->
                state?.let {
                    binding.recyclerView.setRLState(state)
                }

            }
        }
    }

    /**
     * Called by the permission helpers both when the permission is already held and when it is
     * granted later.
     */
    fun onNotificationPermissionGranted() {
        // Nothing else to do once the notification permission is granted.
    }

}
