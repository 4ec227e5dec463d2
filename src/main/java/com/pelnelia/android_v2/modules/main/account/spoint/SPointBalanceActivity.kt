/*
 * Shows the user's points balance in a header above a paged list of point records, driven by
 * SpointBalanceViewModel. initView wires up the list, the header and the fail layout and
 * subscribes to the view model's LiveData, and initData then starts the first-page load.
 * Pull-to-refresh and the fail view's error button both go through onRefresh to reload page one,
 * while scrolling near the end asks for the next page. The swipe layout stays hidden until the
 * first footer state arrives, and the fail layout covers the screen while the first page is
 * loading or after it has failed.
 */
package com.pelnelia.android_v2.modules.main.account.spoint

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.RecyclerPageBinding2
import event.BusEvent
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

/**
 * 积分余额页面
 */
class SPointBalanceActivity : BaseActivityKT<RecyclerPageBinding2>() {

    private val viewModel: SpointBalanceViewModel by viewModels()
    private lateinit var adapter: SpointRecordAdapter
    private lateinit var headView: SpointsBalanceHeadView

    override fun createBinding(): RecyclerPageBinding2 =
        RecyclerPageBinding2.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setupSwipeRefresh(binding.swiperReshLayout)

        binding.layoutHead.titleText.setText(R.string.userinfo_spoint)
        binding.layoutHead.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        adapter = SpointRecordAdapter()
        binding.listView.setAdapter(adapter)
        binding.listView.setLayoutManager(LinearLayoutManager(this))

        binding.listView.setAutoLoadMoreEnable(true, 2)
        binding.listView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadSpoints(true)
            }
        })

        headView = SpointsBalanceHeadView(this)
        adapter.addHeaderView(headView)
        binding.listView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.listView.setAdapter(adapter)

        binding.layoutLoadfail.setOnErrorButtonClickListener {
            onRefresh()
        }

        // Stays hidden until the first load reports back; the footer state observer below makes it
        // visible, because the view model posts a footer state on every outcome.
        binding.swiperReshLayout.setVisibility(View.GONE)

        observeViewModel(viewModel)
        // A null balance is skipped, so the header keeps whatever text it showed before.
        viewModel.pointsLiveData().observe(this, Observer {
            it?.let {
                headView.setData(it.toString())
            }
        })
        viewModel.footerStateLiveData().observe(this, Observer {
            if (binding.swiperReshLayout.visibility != View.VISIBLE) {
                binding.swiperReshLayout.setVisibility(View.VISIBLE)
            }
            binding.listView.setRLState(it)
        })
        viewModel.listUpdateLiveData().observe(this, Observer {
            adapter.updateList(it)
        })
        // true means the first page failed, and the fail view then offers an error button that
        // retries through onRefresh; false hides it after any success or load-more reply.
        viewModel.loadMoreLiveData().observe(this, Observer {
            if (it) {
                binding.layoutLoadfail.setVisibility(View.VISIBLE)
                binding.layoutLoadfail.showLoadFailView()
            } else {
                binding.layoutLoadfail.setVisibility(View.GONE)
            }
        })
    }

    override fun eventArriving(event: BusEvent) {

    }

    override fun getStatusBarColorRes(): Int? = R.color.color_255AB4

    override fun onRefresh() {
        viewModel.loadSpoints(false)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // While the fail layout is on screen, its own loading view stands in for the refresh
        // spinner, so a retry from the error button shows progress where the user is looking.
        if (binding.layoutLoadfail.visibility == View.VISIBLE) {
            binding.layoutLoadfail.showLoadingView()
        } else {
            binding.swiperReshLayout.setRefreshing(visible)
        }
    }

    override fun initData() {
        // Shows the full-screen loading state before the first request; a successful reply hides
        // it again through loadMoreLiveData posting false.
        binding.layoutLoadfail.setVisibility(View.VISIBLE)
        binding.layoutLoadfail.showLoadingView()
        viewModel.loadSpoints(false)
    }

    override fun isEventBusEnabled(): Boolean = false

}
