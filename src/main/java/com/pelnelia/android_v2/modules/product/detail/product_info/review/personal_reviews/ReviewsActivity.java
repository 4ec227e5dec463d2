/*
 * Shows a paged list of reviews written by one customer, whose id and name come from the launching
 * intent's extras. initData reads those extras, sets the title and starts the first load through
 * onRefresh, and later pages come from the adapter's load-more callback. Every load goes to
 * ReviewsViewModel.loadReviews with the page counter held here. The view model reports each
 * outcome as an integer list state, which handleListState maps onto the status view and the
 * adapter's load-more footer. The adapter is built over the list from viewModel.getReviews(), so
 * each state redraws it with notifyDataSetChanged instead of passing new items.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.personal_reviews;

import com.pelnelia.android_v2.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.facade.RequestRegistry;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.ui.customview.CustomMarginTopDecoration;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;
import event.BusEvent;
import com.pelnelia.app.databinding.ActivityReviewsBinding;

public class ReviewsActivity extends BaseMVVMActivityNew<ReviewsViewModel, ActivityReviewsBinding> {

    /**
     * 1-based number of the page last requested: reset to 1 by refresh or retry, raised by
     * loadNextPage and lowered again on state -20.
     */
    public Integer page = 1;
    /**
     * Customer whose reviews are listed; it is compared with the signed-in customer's id to choose
     * the title.
     */
    public int targetId;
    public String name;
    public ReviewsAdapter adapter;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void eventArriving(BusEvent eventMessage) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public ActivityReviewsBinding createBinding() {
        return ActivityReviewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public ReviewsViewModel createViewModel() {
        return new ViewModelProvider(this).get(ReviewsViewModel.class);
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public void initView() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.requestLayout();
        layoutManager.setInitialPrefetchItemCount(4);
        // The adapter reads the view model's review list, which the list states below redraw.
        adapter = new ReviewsAdapter(this, viewModel.getReviews());
        adapter.setLoadMoreEnabled(true, 2);
        // Load-more calls loadNextPage; a failed page is undone in the -20 branch of
        // handleListState.
        adapter.setOnLoadMoreListener(this::loadNextPage);
        binding.rvReviews.setLayoutManager(layoutManager);
        binding.rvReviews.addItemDecoration(new CustomMarginTopDecoration(10));
        binding.rvReviews.setAdapter(adapter);
        // The error view's retry button starts over from page 1 instead of retrying the failed
        // page.
        binding.statusView.setOnErrorButtonClickListener(this::onRetryClick);
        Tools.initListTopView(this, binding.rvReviews, null, binding.ivTop);
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getListState().observe(this, this::handleListState);
    }

    // -10: first page failed, 10: first page loaded, 20: next page loaded,
    // 21: no more pages, -20: next page failed
    private void handleListState(Integer state) {
        // The switch unboxes the Integer, so a null state has to be skipped here or it would
        // throw.
        if (state == null) {
            return;
        }
        switch (state) {
            case -10:
                binding.statusView.setVisibility(View.VISIBLE);
                binding.statusView.showLoadFailView();
                break;
            case 10:
                // When the first page comes back with no reviews, the empty view is shown in place
                // of the list.
                if (viewModel.getReviews().size() > 0) {
                    binding.statusView.setVisibility(View.GONE);
                } else {
                    binding.statusView.setVisibility(View.VISIBLE);
                    binding.statusView.showEmptyView(false);
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                break;
            case 21:
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
                break;
            case 20:
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                break;
            case -20:
                // Steps the counter back so the next load-more asks for the failed page again;
                // e.g. a failure on page 3 leaves page at 2, and loadNextPage then requests 3.
                page = page - 1;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always restarts from the first page, which arrives as state 10 or -10.
        page = 1;
        viewModel.loadReviews(targetId, page);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        targetId = bundle.getInt("id");
        name = bundle.getString("name");
        // -1 is kept when no customer is signed in.
        int myCustomerId = -1;
        if (RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() != null) {
            myCustomerId = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getCustomerId();
        }
        // Falls back to a default name when the extra is missing or empty.
        if (TextUtils.isEmpty(name)) name = getString(R.string.your_reviews_name);
        if (targetId == myCustomerId) {
            binding.tvTitle.setText(getString(R.string.my_reviews_title));
        } else {
            binding.tvTitle.setText(String.format("%s %s", getString(R.string.reviews_by), name));
        }
        // Shows the refresh spinner for this first load, because it is started in code rather than
        // by a swipe.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    private void loadNextPage() {
        // The page counter advances before the request and steps back if that page fails, so a
        // retry asks for the same page.
        page = page + 1;
        viewModel.loadReviews(targetId, page);
    }

    private void onRetryClick(View view) {
        page = 1;
        viewModel.loadReviews(targetId, page);
    }

    private void onBackClick(View view) {
        finish();
    }

}
