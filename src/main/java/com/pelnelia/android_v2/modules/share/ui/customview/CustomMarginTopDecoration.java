/*
 * Stores a margin in dp and converts it to pixels on each offset query using the row's own
 * context. Each query checks the adapter type and the row position again.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.modules.share.util.Tools;

import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter;

/**
 * Adds a top margin to content rows only. Header and footer positions of a BaseRecyclerAdapter get
 * none, and other adapters get no offset at all.
 */
public class CustomMarginTopDecoration extends RecyclerView.ItemDecoration {


    /**
     * Held in dp, not pixels.
     */
    private int marginTop;


    public CustomMarginTopDecoration(int marginTopDp){
        marginTop = marginTopDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }

        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) parent.getAdapter();
        final int position = parent.getChildAdapterPosition(view);
        // With 1 header, 1 footer and 10 items, positions 1 to 8 get the margin while 0 and 9 do
        // not. A view no longer in the adapter reports -1, which fails the first test and gets
        // none.
        if (position >= adapter.getHeadersCount() &&
                position < adapter.getItemCount() - adapter.getFootersCount()) {

            outRect.top = Tools.dp2px(view.getContext(), marginTop);
        }
    }
}
