/*
 * Lays out a RecyclerView list as header rows, then the data rows of listData, then footer rows,
 * with the optional load-more view always last. Each header and footer view gets its own view type
 * from a counter that only grows, so getItemViewType can map a position to its view and
 * onCreateViewHolder can map the type back to that view. Subclasses supply data view types,
 * holders and binding through the New methods, always with positions already shifted past the
 * headers. updateList replaces the data and sends the matching change notice. The grid hooks make
 * header and footer rows span the full width.
 */
package com.zenravik.librlrecyclerview.recycler_view.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.recyclerview.loadmore.ListUpdate;

/**
 * Adapter with header rows, the data rows and footer rows, in that order. Subclasses only see the
 * data rows: the positions given to getItemViewTypeNew/onBindViewHolderNew index listData, and
 * the adapter positions of the header rows come first. The load-more footer of an RLRecyclerView
 * is always the last row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ContentViewHolder> {
    // View types of the header and footer rows; data view types must stay below these.
    public static final int BASE_ITEM_TYPE_HEADER = 1100000;
    public static final int BASE_ITEM_TYPE_FOOTER = 1200000;
    /**
     * Only the load-more row gets this type; it is in neither map, so onCreateViewHolder matches
     * it by value and hands back loadMoreView.
     */
    public static final int ITEM_TYPE_LOAD_MORE = 1300000;

    // Keyed by view type, in display order.
    public final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    public final SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    private final ArrayList<T> listData = new ArrayList<>();
    private View loadMoreView;
    /**
     * Types are handed out once and never reused, even after a removal. SparseArrayCompat keeps
     * its keys sorted, so index order in each map is the order the views were added, and the
     * position arithmetic below depends on that.
     */
    private int nextHeaderType = BASE_ITEM_TYPE_HEADER;
    private int nextFooterType = BASE_ITEM_TYPE_FOOTER;

    public abstract int getItemViewTypeNew(int position);

    @NonNull
    public abstract ContentViewHolder onCreateViewHolderNew(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolderNew(@NonNull ContentViewHolder holder, int position);

    public List<T> getListData() {
        return listData;
    }

    /**
     * REFRESH_LIST and CHANGE_LIST redraw the whole list; INSERT_DATA carries the whole list with
     * the new page at its end, so only the added rows are inserted. The list is copied, since
     * callers keep adding to the one they pass.
     */
    public void updateList(ListUpdate<T> updateList) {
        // Read before the list is replaced, because the insert notice needs the old row count.
        int oldSize = listData.size();
        List<T> newData = new ArrayList<>(updateList.getListData());
        listData.clear();
        listData.addAll(newData);
        switch (updateList.getUpdateType()) {
            case INSERT_DATA:
                // Example: with 2 headers and 20 rows shown, a 40-item list inserts 20 rows
                // starting at adapter position 22. A shorter list cannot be told as an insert, so
                // it falls back to a full redraw.
                if (newData.size() >= oldSize) {
                    notifyItemRangeInserted(getHeadersCount() + oldSize, newData.size() - oldSize);
                    break;
                }
                notifyDataSetChanged();
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size() + (loadMoreView == null ? 0 : 1);
    }

    public int getRealItemCount() {
        return listData.size();
    }

    public SparseArrayCompat<View> getNewHeaderViewList() {
        return mHeaderViews;
    }

    public SparseArrayCompat<View> getNewFooterViewList() {
        return mFootViews;
    }

    public void addHeaderView(View view) {
        int type = nextHeaderType++;
        mHeaderViews.put(type, view);
        // The new type is the largest header type, so the view lands last among the headers at
        // index size - 1, which is also its adapter position.
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        if (index < 0) return;
        mHeaderViews.removeAt(index);
        // Headers come first, so a header's index in the map is its adapter position.
        notifyItemRemoved(index);
    }

    public void addFooterView(View view) {
        int type = nextFooterType++;
        mFootViews.put(type, view);
        // The new footer goes after the headers, the data rows and the earlier footers; the
        // load-more row, when set, stays below it.
        notifyItemInserted(getHeadersCount() + getRealItemCount() + mFootViews.size() - 1);
    }

    public void removeFooterView(View view) {
        int index = mFootViews.indexOfValue(view);
        if (index < 0) return;
        mFootViews.removeAt(index);
        // A footer's index is offset by every header and data row.
        notifyItemRemoved(getHeadersCount() + getRealItemCount() + index);
    }

    /**
     * The load-more footer of the RLRecyclerView that shows this adapter, or null to drop it.
     */
    public void setLoadMoreView(View view) {
        // Setting the same view, or null twice, changes no row, so the redraw is skipped.
        if (loadMoreView == view) return;
        loadMoreView = view;
        notifyDataSetChanged();
    }

    public boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooterViewPos(int position) {
        // The load-more row also counts here, since it lies past the last footer.
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        // keyAt can take the position directly because a header's index equals its position.
        if (isHeaderViewPos(position)) return mHeaderViews.keyAt(position);
        int footerIndex = position - getHeadersCount() - getRealItemCount();
        if (footerIndex >= 0) {
            // Example: with 1 header, 5 data rows, 2 footers and a load-more view, position 8
            // gives footerIndex 2, which is past both footers, so it is the load-more row.
            return footerIndex < mFootViews.size() ? mFootViews.keyAt(footerIndex) : ITEM_TYPE_LOAD_MORE;
        }
        // Data rows reach the subclass as indexes into listData.
        return getItemViewTypeNew(position - getHeadersCount());
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The lookup checks headers, then footers, then load-more; a type found in none of them is
        // a data type and goes to the subclass.
        View view = mHeaderViews.get(viewType);
        if (view == null) view = mFootViews.get(viewType);
        if (view == null && viewType == ITEM_TYPE_LOAD_MORE) view = loadMoreView;
        if (view == null) return onCreateViewHolderNew(parent, viewType);
        // A header or footer view may still sit in the parent of an earlier holder.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return ContentViewHolder.FACTORY.fromView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // Header, footer and load-more rows show views built elsewhere, so nothing is bound to
        // them here.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) return;
        onBindViewHolderNew(holder, position - getHeadersCount());
    }

    /**
     * Header and footer rows span the whole width of a grid.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager must be set before this adapter attaches; with none, getLayoutManager
        // gives null and no row spans.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The earlier lookup is kept for data rows, so span sizes set before attaching still
            // apply; it is called with adapter positions, headers included.
            GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return oldLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ContentViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so header and footer rows are widened through their
        // layout params as each one attaches.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeaderViewPos(position) || isFooterViewPos(position))) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
