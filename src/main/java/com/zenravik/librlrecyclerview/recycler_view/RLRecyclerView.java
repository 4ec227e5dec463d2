package com.zenravik.librlrecyclerview.recycler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener;
import com.zenravik.librlrecyclerview.recycler_view.base.BaseLoadMoreFooter;
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter;

import app.recyclerview.loadmore.FooterState;

/**
 * RecyclerView that shows a load-more footer as the last row of its BaseRecyclerAdapter and asks
 * for the next page when the list is scrolled near its end. A request is made only from the
 * footer's NORMAL state, so scrolling while a page loads, after an error or on the last page asks
 * for nothing; the caller reports the result with setRLState.
 */
public class RLRecyclerView extends RecyclerView {
    private BaseLoadMoreFooter loadMoreFooter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean autoLoadMoreEnable = false;
    // How many data rows before the last one the next page is asked for; -1 never asks on scroll.
    private int preLoadCount = 0;
    private FooterState rlState = FooterState.NORMAL;

    public RLRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public RLRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RLRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * The footer is made on first use, so subclasses that set their own never build the default.
     */
    @NonNull
    public BaseLoadMoreFooter getLoadMoreFooter() {
        if (loadMoreFooter == null) setLoadMoreFooter(new SimpleLoadMoreFooter(getContext()));
        return loadMoreFooter;
    }

    public void setLoadMoreFooter(@NonNull BaseLoadMoreFooter footer) {
        loadMoreFooter = footer;
        footer.setOnLoadMoreListener(onLoadMoreListener);
        attachFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        getLoadMoreFooter().setOnLoadMoreListener(listener);
    }

    /**
     * @param enable       shows the footer and lets the list ask for more pages
     * @param preLoadCount how many rows before the end the next page is asked for; -1 leaves it to
     *                     the footer (a tap)
     */
    public void setAutoLoadMoreEnable(boolean enable, int preLoadCount) {
        autoLoadMoreEnable = enable;
        this.preLoadCount = preLoadCount;
        attachFooter();
    }

    public FooterState getRLState() {
        return rlState;
    }

    public void setRLState(@NonNull FooterState state) {
        rlState = state;
        BaseLoadMoreFooter footer = getLoadMoreFooter();
        switch (state) {
            case LOAD_MORE_LOADING:
                footer.markLoading();
                break;
            case LOAD_MORE_ERROR:
                footer.markError();
                break;
            case LOAD_MORE_LAST_PAGE:
                footer.markLastPage();
                break;
            default:
                footer.resetState();
                break;
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        attachFooter();
    }

    private void attachFooter() {
        if (getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter<?>) getAdapter()).setLoadMoreView(autoLoadMoreEnable ? getLoadMoreFooter() : null);
        }
    }

    /**
     * Asks for the next page once the last visible data row is within preLoadCount of the end.
     */
    private void checkLoadMore() {
        if (!autoLoadMoreEnable || preLoadCount < 0 || !(getAdapter() instanceof BaseRecyclerAdapter)) return;
        BaseLoadMoreFooter footer = getLoadMoreFooter();
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) getAdapter();
        int dataCount = adapter.getRealItemCount();
        if (!footer.isNormal() || dataCount == 0) return;
        int lastVisible = lastVisiblePosition() - adapter.getHeadersCount();
        if (lastVisible >= dataCount - 1 - preLoadCount) footer.markStartLoadMore();
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }
}
