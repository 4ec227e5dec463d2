/*
 * Shows a paged two-column product grid backed by a ViewModel whose endpoint comes from the "api"
 * argument or from setApi. initView must run before initData, setLoading or the observers fire,
 * since they use the adapter it creates. That adapter shares the ViewModel's list, so clearing the
 * list and notifying the adapter empties the grid. The adapter's load-more callback asks for the
 * next page, and the noMoreData and loadFailed LiveData drive the adapter's load-more state and
 * the loading view.
 */
package com.pelnelia.android_v2.modules.share.waterfall;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.MainActivity;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMFragmentNew;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.lifecycle.ViewModelProvider;

import event.BusEvent;
import app.common.main.module.share.waterfall.ProductWaterfallAdapter;
import app.common.main.module.share.waterfall.ProductWaterfallViewModel;
import app.common.view.databinding.ProductWaterfallBinding;

public class ProductWaterfallFragment extends BaseMVVMFragmentNew<ProductWaterfallViewModel, ProductWaterfallBinding> {
    public ProductWaterfallAdapter adapter;
    public int bottomSpacing;
    public int sideSpacing;
    public int listPadding;
    /**
     * Set as the last step of initView; before that, setApi only stores the endpoint.
     */
    public boolean viewCreated = false;

    /**
     * Returns null while no binding exists.
     */
    public RefreshLoadRecyclerView getRecyclerView(){
        if(binding == null){
            return null;
        }
        return binding.recyclerView;
    }

    @Override
    public ProductWaterfallBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ProductWaterfallBinding.inflate(inflater, container, false);
    }

    @Override
    public ProductWaterfallViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProductWaterfallViewModel.class);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initData() {
        // The full-screen loading view shows only for an empty list; when items are present they
        // stay visible while the data reloads.
        if(adapter.getDataCount() == 0){
            binding.loadingView.showLoadingView();
            setLoading(true);
        }
        viewModel.loadData(false);
    }

    public void setApi(String api){
        viewModel.setApi(api);
        // After the view exists, a new endpoint reloads at once: setLoading(true) empties the
        // list, so initData sees a count of 0 and shows the loading view, e.g. 20 shown items
        // become 0 before the new request.
        if(viewCreated){
            setLoading(true);
            initData();
        }
    }

    public void setLoading(boolean loading){
        if(loading){
            // Clears the list the adapter shares, then redraws; hiding (false) never clears it.
            viewModel.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        binding.loadingView.setVisibility(loading? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isShowTopView() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        setLoading(false);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEvent(BusEvent BusEvent) {
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers are tied to this fragment's lifecycle.
        viewModel.getNoMoreData().observe(this, this::handleLoadMoreState);
        viewModel.getLoadFailed().observe(this, this::handleLoading);
    }

    @Override
    public void initView(View fragmentRootView, Bundle savedInstanceState) {
        if(getArguments() != null){
            viewModel.setApi(getArguments().getString("api"));
        }

        binding.headerView.setVisibility(View.GONE);
        // Pull-to-refresh is turned off; reloads come from setApi or the retry button.
        binding.swipeRefreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new ProductWaterfallAdapter(getContext());
        adapter.setData(viewModel.getDataList());
        adapter.setAutoLoadMore(true, 8);
        adapter.setOnLoadMoreListener(this::loadMore);
        binding.recyclerView.setAdapter(adapter);

        bottomSpacing = Tools.dp2px(MyApp.getInstance(), 5f);
        // With 7.5dp list padding and 2.5dp on each item side, the outer edges get 10dp and the
        // gap between the two columns is 5dp, matching the 5dp below each item.
        sideSpacing = Tools.dp2px(MyApp.getInstance(), 2.5f);

        listPadding = Tools.dp2px(MyApp.getInstance(), 7.5f);
        binding.recyclerView.setPadding(listPadding, 0, listPadding, 0);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = bottomSpacing;
                outRect.left = sideSpacing;
                outRect.right = sideSpacing;
            }
        });

        View footerView = new View(getContext());
        if(getContext() != null){
            footerView.setPadding(0,0,0, Tools.dp2px(getContext(), 5f));
        }
        adapter.addFooterView(footerView);

        // isShowTopView returns false in this class, so the top view is hidden unless a subclass
        // overrides it.
        if(isShowTopView()){
            if(getContext() instanceof MainActivity){
                binding.contentLayout.setPadding(0, 0, 0, (int) (getContext().getResources().getDimension(R.dimen.waterfall_bottom_padding)));
            } else {
                binding.contentLayout.setPadding(0, 0, 0, 0);
            }
            Tools.initListTopView(getContext(), binding.recyclerView, null, binding.listTopView);
        }else{
            binding.listTopView.setVisibility(View.GONE);
        }

        binding.loadingView.setOnErrorButtonClickListener(this::onRetryClick);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume once a listener is set.
        if(resumeListener != null){
            resumeListener.onFragmentResume(this);
        }
    }

    public void setOnWaterfallFragmentResumeListener(WaterfallResumeListener resumeListener){
        this.resumeListener = resumeListener;
    }

    public WaterfallResumeListener resumeListener;

    private void loadMore(){
        viewModel.loadData(true);
    }

    /**
     * true means no further pages, so load-more ends; null or false marks the current page load as
     * complete.
     */
    private void handleLoadMoreState(Boolean b){
        if (b != null && b) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A null value is ignored. On a refresh, failure shows the fail view and clears the list while
     * keeping the loading view visible, and success completes the refresh; on a load-more, success
     * completes it and the grid redraws either way.
     */
    private void handleLoading(Boolean b){
        if (b != null){
            if(viewModel.isRefresh()){
                if(b){
                    binding.loadingView.showLoadFailView();
                    setLoading(true);
                }else{
                    adapter.refreshComplete();
                }
            }else {
                if(!b){
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onRetryClick(View v){
        // Retry repeats a non-paging load and shows the loading view meanwhile.
        binding.loadingView.showLoadingView();
        viewModel.loadData(false);
    }

    public interface WaterfallResumeListener {
        void onFragmentResume(ProductWaterfallFragment fragment);
    }
}
