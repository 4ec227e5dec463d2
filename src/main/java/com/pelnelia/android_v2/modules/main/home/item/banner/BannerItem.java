/*
 * Horizontal banner carousel that pages one image at a time and loops endlessly over the
 * placeholder copies BannerAdapter adds at both ends. A task on a main-thread Handler advances one
 * page every 5000 ms, skipping the move while the user drags; when a scroll settles,
 * updateLoopPosition jumps from a placeholder to its real twin. Attach and detach start and stop
 * the timer and restore or save the page, and auto-switching starts only after setData has
 * supplied more than one item.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo;
import com.pelnelia.android_v2.modules.share.ui.customview.BannerItemIndicatorDecoration;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.RecyclerPageBinding;

import app.spans.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class BannerItem extends RelativeLayout {

    public BannerLayoutManager layoutManager;
    /**
     * True only while the user drags; autoScrollNext skips its move then but keeps the timer
     * running.
     */
    public boolean dragging = false;

    public Handler autoSwitchHandler;
    public Runnable autoSwitchTask;

    /**
     * Page restored on reattach; setData sets it to 1 so a padded list reopens on its first real
     * item.
     */
    public int savedPosition = 0;

    public BannerAdapter adapter;
    public List<BannerItemInfo> items;

    /**
     * Off by default; when true, the visible item's color string is applied as the background.
     */
    public boolean backgroundColorEnabled;

    public RecyclerPageBinding binding;

    public BannerItem(Context context) {
        super(context);
        initView(context);
    }

    public BannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setFocusable(true);
        this.binding = RecyclerPageBinding.inflate(LayoutInflater.from(context), this, true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.recyclerView.setLayoutParams(params);

        layoutManager = new BannerLayoutManager(context, BannerLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.imageView.setVisibility(GONE);
        // top padding scaled from a 375-wide design
        BigDecimal value1 = new BigDecimal(ScreenUtils.getScreenWidth(context) * 40);
        BigDecimal value2 = new BigDecimal(375);
        // For a 1080-pixel-wide screen: 1080 * 40 = 43200, and 43200 / 375 = 115.2, rounded half
        // up to 115 pixels.
        int top = value1.divide(value2, 0, BigDecimal.ROUND_HALF_UP).intValue();
        binding.imageView.setPadding(0, top, 0, 0);
        binding.recyclerView.addItemDecoration(new BannerItemIndicatorDecoration(Tools.dp2px(context, 2.0F), Tools.dp2px(context, 5.0F), Tools.dp2px(context, 10.0F), Tools.dp2px(context, 10.0F), Color.WHITE));
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        autoSwitchHandler = new Handler(Looper.getMainLooper());
        autoSwitchTask = this::autoScrollNext;

        adapter = new BannerAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loop correction waits until motion has stopped, so a jump never interrupts a
                // running scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLoopPosition(recyclerView);
                }
                dragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }
        });
    }

    public final void autoScrollNext() {
        if (binding.recyclerView.getLayoutManager() == null) {
            return;
        }
        // With one item there is nothing to cycle, and returning here without reposting ends the
        // timer.
        if (adapter.getItemCount() <= 1) {
            return;
        }
        if (!dragging) {
            int first = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Goes through BannerLayoutManager's slowed smooth scroll; landing on a placeholder is
            // corrected once the scroll goes idle.
            binding.recyclerView.smoothScrollToPosition(first + 1);
        }
        // Reschedules itself, so one post keeps the carousel moving until
        // setAutoSwitchEnable(false) removes it.
        autoSwitchHandler.postDelayed(autoSwitchTask, 5000);
    }

    // jumps from the loop placeholders at both ends back to the matching real item
    public final void updateLoopPosition(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // For a padded list [C, A, B, C, A] of 5, resting on 0 jumps to 3 (real C) and resting on
        // 4 jumps to 1 (real A); scrollToPosition is instant, so the swap between identical pages
        // shows no animation.
        if (adapter.getItemCount() > 2) {
            if (lastVisibleItemPosition == 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 2);
            } else if (lastVisibleItemPosition == adapter.getItemCount() - 1) {
                recyclerView.scrollToPosition(1);
            }
        }
        // Uses the position seen before the jump; a placeholder copies the same item, so its color
        // matches the real page, and -1 means nothing is laid out.
        if (lastVisibleItemPosition != -1 && backgroundColorEnabled) {
            String bg = adapter.getItems().get(lastVisibleItemPosition).getBackgroundColor();
            setBackgroundByStrColor(bg);
        }
    }

    private void setAutoSwitchEnable(boolean enable) {
        // Removes any pending post first, so repeated enabling never stacks several timers at
        // once.
        autoSwitchHandler.removeCallbacks(autoSwitchTask);
        if (!enable) {
            return;
        }
        // Checks the caller's original list, so a single banner never auto-scrolls.
        if (items == null || items.size() <= 1) {
            return;
        }
        autoSwitchHandler.postDelayed(autoSwitchTask, 5000);
    }

    @Override
    public void onAttachedToWindow() {
        // The range check also skips the -1 that onDetachedFromWindow stores when no page is
        // visible.
        if (savedPosition >= 0 && savedPosition < adapter.getItemCount()) {
            binding.recyclerView.scrollToPosition(savedPosition);
            updateLoopPosition(binding.recyclerView);
        }
        setAutoSwitchEnable(true);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        savedPosition = layoutManager.findLastVisibleItemPosition();
        setAutoSwitchEnable(false);
        super.onDetachedFromWindow();
    }

    public void setData(List<BannerItemInfo> items) {
        // Empty input shows the fail layout in its loading state and returns, leaving the adapter
        // and any running timer as they were.
        if (items == null || items.isEmpty()) {
            binding.failLayout.setVisibility(VISIBLE);
            binding.failLayout.showLoadingView();
            return;
        }
        binding.failLayout.setVisibility(GONE);
        this.items = items;
        if (backgroundColorEnabled) {
            setBackgroundByStrColor(items.get(0).getBackgroundColor());
        }
        adapter.setItems(items);
        // More than 2 adapter items means placeholders were added: 3 banners become 5 pages, and
        // position 1 is the first real banner.
        if (adapter.getItemCount() > 2) {
            binding.recyclerView.scrollToPosition(1);
            savedPosition = 1;
        }
        setAutoSwitchEnable(true);
    }

    public void setOnItemClickListener(BannerAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        adapter.notifyDataSetChanged();
    }

    public void setOnBackgroundColorChangeListener(OnBackgroundColorChangeListener listener) {

    }

    public void setRetryRequestClickListener(OnClickListener listener) {
        binding.failLayout.setOnErrorButtonClickListener(listener);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        adapter.setScaleType(scaleType);
    }

    private void setBackgroundByStrColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return;
        }
        try {
            setBackgroundColor(Color.parseColor(colorStr));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public interface OnBackgroundColorChangeListener {

    }

}
