/*
 * A horizontal row of home-page items that shows either category cards or standard products, with
 * a loading or failure state in between and an optional countdown. setData fills the title and the
 * view-all link, and setContentItemList or setStanderProductList then swaps in the matching
 * adapter, with null meaning still loading. setEndTime parses an end time and starts a one-second
 * refresh loop on the view's handler; the loop pauses while the view is detached and resumes on
 * attach. When the time passes, the list goes back to loading and the retry listener is called to
 * request new data. The type field picks which tracking events fire on drag and on view-all
 * clicks.
 */
package com.pelnelia.android_v2.modules.main.home.item.column;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.model.CategoryInfo;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.model.home.HomePageContent;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.common.client.modules.main.home.column.adapter.ColumnCatalogsAdapter;
import app.common.client.modules.main.home.column.adapter.StanderProductsAdapter;
import app.common.client.modules.navigation.PathRouter;
import app.common.client.modules.util.tracking.HomeTracker;
import app.spans.TimeSpan;
import app.ui.binding.ViewColumnItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ColumnItemView extends RelativeLayout {
    public ViewColumnItemBinding binding;
    /**
     * Row kind set by setType; the scroll listener and onContentClick compare it with 6, 7 and 9,
     * and setStanderProductList passes it to the product adapter.
     */
    public int type;
    public Handler handler;
    /**
     * Deadline of the countdown; null stops the refresh loop at its next run and keeps
     * onAttachedToWindow from restarting it.
     */
    public Date endTime;
    public SimpleDateFormat timeFormat;
    public Runnable refreshRunnable;
    public StanderProductsAdapter standerProductsAdapter;
    public ColumnCatalogsAdapter columnCatalogsAdapter;
    public View.OnClickListener retryRequestClickListener;


    public ColumnItemView(Context context) {
        this(context, null);
    }

    public ColumnItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ViewColumnItemBinding.inflate(inflater, this);
        // Parses times written with a numeric zone offset after the seconds.
        timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        handler = new Handler();
        // One Runnable instance is kept so that removeCallbacks cancels exactly the post made
        // earlier.
        refreshRunnable = () -> refreshCountdown();

        standerProductsAdapter = new StanderProductsAdapter(getContext());
        columnCatalogsAdapter = new ColumnCatalogsAdapter(getContext());

        final int padding = Tools.dp2px(getContext(), 8.0F);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only the first item gets a left inset, while every item gets a right one, so
                // with 8dp the row starts 8dp in and items sit 8dp apart.
                if (position == 0) {
                    outRect.left = padding;
                }
                outRect.right = padding;
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tracking fires once when a drag begins, not on every scroll frame; other types
                // send nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    switch (type) {
                        case 6:
                            HomeTracker.getInstance().trackType6Scroll();
                            break;
                        case 9:
                            HomeTracker.getInstance().trackType9Scroll();
                            break;
                        case 7:
                            HomeTracker.getInstance().trackType7Scroll();
                            break;
                    }
                }
            }
        });
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public final boolean updateCountdown(Date endTime) {
        Date now = new Date();
        // Returns false once the end time is no longer in the future and leaves the digits as last
        // drawn; callers use that result to stop the loop or skip starting it.
        if (endTime.after(now)) {
            CountdownHelper countdownHelper = new TimeSpan();
            long deliveredTimeDistance = endTime.getTime() - now.getTime();
            countdownHelper.setTotalMillis(deliveredTimeDistance);

            // Each part is zero-padded to two digits, so 5 minutes shows as 05.
            String hoursStr = String.format(Locale.getDefault(), "%02d", countdownHelper.getHours());
            String minStr = String.format(Locale.getDefault(), "%02d", countdownHelper.getMinutes());
            String secondStr = String.format(Locale.getDefault(), "%02d", countdownHelper.getSeconds());
            binding.hoursText.setText(hoursStr);
            binding.minutesText.setText(minStr);
            binding.secondsText.setText(secondStr);
            return true;
        } else {
            return false;
        }
    }

    private void refreshCountdown() {
        if (endTime == null) return;
        if (updateCountdown(endTime)) {
            // Reschedules itself every second while time remains.
            handler.postDelayed(refreshRunnable, 1_000);
        } else {
            // On expiry the deadline is cleared first so no further tick runs, the list shows its
            // loading state, and the retry listener is invoked with a null view, so that listener
            // must not rely on its argument.
            endTime = null;
            setStanderProductList(null);
            if (retryRequestClickListener != null)
                retryRequestClickListener.onClick(null);
        }
    }

    public StanderProductsAdapter getStanderProductsAdapter() {
        return standerProductsAdapter;
    }

    public void showLoadFailView() {
        binding.loadStateView.setVisibility(VISIBLE);
        binding.loadStateView.showNoIconLoadFailView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels any pending tick before posting a new one, so attaching again never runs two
        // loops at once.
        handler.removeCallbacks(refreshRunnable);
        if (endTime != null) handler.postDelayed(refreshRunnable, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while off screen; endTime is kept so the next attach restarts it.
        handler.removeCallbacks(refreshRunnable);
    }

    public void setColumnCatalogsAdapter(ColumnCatalogsAdapter columnCatalogsAdapter) {
        this.columnCatalogsAdapter = columnCatalogsAdapter;
    }

    public void setContentItemList(List<CategoryInfo> contentItemList) {
        if (contentItemList == null) {
            binding.loadStateView.setVisibility(VISIBLE);
            binding.loadStateView.showLoadingView();
            binding.recyclerView.setVisibility(GONE);
        } else {
            binding.loadStateView.setVisibility(GONE);
            binding.recyclerView.setVisibility(VISIBLE);
            // The adapter is set on each call, which also replaces a product adapter shown
            // earlier.
            columnCatalogsAdapter.setCategories(contentItemList);
            binding.recyclerView.setAdapter(columnCatalogsAdapter);
        }
    }

    public ColumnCatalogsAdapter getColumnCatalogsAdapter() {
        return columnCatalogsAdapter;
    }

    public void setData(final HomePageContent content) {
        binding.titleText.setText(content.getTitle());

        String path = content.getPath();
        // Without a path the view-all button is hidden and its listener cleared, so a reused row
        // keeps no stale link.
        if (TextUtils.isEmpty(path)) {
            binding.viewAll.setVisibility(GONE);
            binding.viewAll.setOnClickListener(null);
        } else {
            binding.viewAll.setVisibility(VISIBLE);
            binding.viewAll.setOnClickListener(v -> onContentClick(content, v));
        }
    }

    private void onContentClick(HomePageContent content, View v) {
        switch (type) {
            case 6:
                HomeTracker.getInstance().trackType6ViewAll();
                break;
            case 7:
                HomeTracker.getInstance().trackType7ViewAll();
                break;
        }
        PathRouter.open(getContext(), content.getPath(), null);
    }

    public void setEndTime(String utcTime) {
        try {
            binding.countdownLayout.setVisibility(VISIBLE);
            // Any running loop is cancelled before parsing, so a new end time replaces the old
            // one; if parsing fails, the loop stays stopped while the countdown layout stays
            // visible.
            handler.removeCallbacks(refreshRunnable);
            Date endTime = timeFormat.parse(utcTime);
            if (endTime == null) return;
            this.endTime = endTime;
            if (updateCountdown(endTime)) {
                // If the time has already passed, nothing is posted here; the expiry handling then
                // runs only when onAttachedToWindow next posts the runnable.
                handler.postDelayed(refreshRunnable, 0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setRetryRequestClickListener(View.OnClickListener retryRequestClickListener) {
        this.retryRequestClickListener = retryRequestClickListener;
        // The same listener serves the error button and the countdown expiry in refreshCountdown.
        binding.loadStateView.setOnErrorButtonClickListener(retryRequestClickListener);
    }

    public void setStanderProductList(List<StandardProduct> standardProducts) {
        if (standardProducts == null) {
            binding.loadStateView.setVisibility(VISIBLE);
            binding.loadStateView.showLoadingView();
            binding.recyclerView.setVisibility(GONE);
        } else {
            // Showing products hides the countdown layout that setEndTime made visible.
            binding.countdownLayout.setVisibility(GONE);
            binding.loadStateView.setVisibility(GONE);
            binding.recyclerView.setVisibility(VISIBLE);
            standerProductsAdapter.setProducts(standardProducts);
            standerProductsAdapter.setType(this.type);
            binding.recyclerView.setAdapter(standerProductsAdapter);
        }
    }

    public void setStanderProductsAdapter(StanderProductsAdapter standerProductsAdapter) {
        this.standerProductsAdapter = standerProductsAdapter;
    }

    public void setType(int type) {
        this.type = type;
    }
}
