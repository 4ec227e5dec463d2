/*
 * Wraps a RecyclerView in a RelativeLayout to show home-page content items as a four-column
 * vertical grid. Each constructor runs init, which builds the list, gives every cell an equal
 * inset on all four sides, attaches a GridAdapter and lets that adapter decide how many of the
 * four columns each position fills. setData then passes a new item list to the adapter and redraws
 * it. The RecyclerView is not kept in a field, so adapter is the only handle for later updates.
 */
package com.pelnelia.android_v2.modules.main.home.item.grid_view_group;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.model.home.HomePageContent;
import com.pelnelia.android_v2.modules.share.util.Tools;

import grid.GridAdapter;

import java.util.List;

public class GridViewGroup extends RelativeLayout {

    public GridAdapter adapter;
    /**
     * Pixel inset that the item decoration reads each time offsets are computed rather than
     * capturing it, so a new value shows on the next layout pass.
     */
    public int spacing;

    public GridViewGroup(Context context) {
        super(context);
        init(context);
    }

    public GridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // With 2.5dp on every side of every cell, neighbouring cells end up 5dp apart while the
        // outer edge of the grid gets 2.5dp.
        spacing = Tools.dp2px(context, 2.5f);

        setFocusable(true);

        RecyclerView recyclerView = new RecyclerView(context);
        LayoutParams recyclerViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewLayoutParams);
        // Turned off so that when the grid sits inside a scrolling parent, the parent does the
        // scrolling instead of the grid.
        recyclerView.setNestedScrollingEnabled(false);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        addView(recyclerView);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // All four sides get the same value; for example, spacing of 7px leaves a 14px gap
                // between two adjacent cells.
                outRect.right = spacing;
                outRect.left = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;

            }
        });

        adapter = new GridAdapter(context);
        recyclerView.setAdapter(adapter);

        // Span width per position comes from the adapter; GridLayoutManager throws if any position
        // asks for more than the 4 spans set above.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
    }

    public void setData(List<HomePageContent.ContentItem> list) {
        // A null list is ignored and the items already shown stay in place.
        if (list == null) {
            return;
        }

        adapter.setItems(list);
        // Tells the RecyclerView the whole data set changed, so every visible cell is rebound.
        adapter.notifyDataSetChanged();
    }

}
