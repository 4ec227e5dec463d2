/*
 * Shows a group-deal section on the home page: the first deal is drawn large with image, rating,
 * price, discount and sold progress, and the remaining deals fill a horizontal list. init builds
 * the list, its spacing and its click routing once. setConfig binds the view-all link and attaches
 * an elastic view-all scroll listener. setData then fills the content, treating null as loading
 * and an empty list as a failure. Clicking the whole view opens the first deal's product page.
 */
package com.pelnelia.android_v2.modules.main.home.item.duodeal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.DuoDealInfo;
import com.pelnelia.android_v2.model.home.HomePageContent;
import app.spans.ScreenUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.common.client.modules.duodeal.DuoDealAdapter;
import app.navigation.IntentNavigator;
import app.common.client.modules.navigation.PathRouter;
import app.image.ImageLoader;
import app.ui.binding.ViewDuoDealListItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DuoDealListItem extends RelativeLayout {

    public ViewDuoDealListItemBinding binding;
    public Context context;
    public DuoDealAdapter adapter;
    /**
     * Kept so that setConfig can remove the previous listener before adding a new one; otherwise
     * each rebind would stack another listener.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public LinearLayoutManager layoutManager;

    public DuoDealListItem(Context context) {
        super(context);
        init(context);
    }

    public DuoDealListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DuoDealListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        binding = ViewDuoDealListItemBinding.inflate(LayoutInflater.from(context), this, true);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new DuoDealAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a 10dp left gap and no right gap.
                outRect.left = Tools.dp2px(context, 10.0F);
            }
        });

        int width = ScreenUtils.getScreenWidth(context);
        // Sizes the large image at a 200:375 height-to-width ratio of the screen width, rounding
        // half up; a 1000px-wide screen gives 200000 / 375 = 533.33, so 533px.
        BigDecimal imageHeight = new BigDecimal(width * 200)
                .divide(new BigDecimal(375), BigDecimal.ROUND_HALF_UP);
        binding.productImage.getLayoutParams().height = imageHeight.intValue();
        // Setting the flags this way replaces the paint's existing flags with strike-through and
        // anti-aliasing.
        binding.retailPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        adapter.setOnItemClickListener((duoDealInfo) -> {
            new IntentNavigator(context).openProductDetail(duoDealInfo.getId(), duoDealInfo.getDuoDealInfo().getSkuId());
        });
        adapter.setOnViewAllClickListener(v -> new IntentNavigator(context).openDuoDealList());
        binding.loadStateView.setVisibility(GONE);
    }

    public void showLoadFailView() {
        binding.loadStateView.setVisibility(VISIBLE);
        binding.loadStateView.showLoadFailView();
    }

    public void setConfig(final HomePageContent content) {
        // Without a path there is no view-all target, so the button is hidden and any elastic
        // listener is removed.
        if (TextUtils.isEmpty(content.getPath())) {
            binding.viewAll.setVisibility(GONE);
            binding.viewAll.setOnClickListener(null);

            if (scrollListener != null)
                binding.recyclerView.removeOnScrollListener(scrollListener);

        } else {
            binding.titleText.setText(content.getTitle());
            binding.viewAll.setVisibility(VISIBLE);
            binding.viewAll.setOnClickListener(v -> onBannerClick(content, v));

            if (scrollListener != null)
                binding.recyclerView.removeOnScrollListener(scrollListener);

            // The helper is given the adapter and a 75dp distance, and it calls back
            // onViewAllClick, which opens the same path as the view-all button.
            scrollListener = Tools.getElasticityViewAllListener(context, adapter, true, Tools.dp2px(context, 75.0F), v -> onViewAllClick(content, v));
            binding.recyclerView.addOnScrollListener(scrollListener);
        }

        // Each configure returns the list to its first item, so a reused section does not keep an
        // old scroll offset.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void onViewAllClick(HomePageContent content, View view) {
        PathRouter.open(getContext(), content.getPath(), null);
    }

    private void onBannerClick(HomePageContent content, View view) {
        PathRouter.open(getContext(), content.getPath(), null);
    }

    public void setData(List<DuoDealInfo> contentItemList) {
        // Null means loading and an empty list means failure; only a non-empty list fills the
        // views.
        if (contentItemList == null) {
            binding.loadStateView.setVisibility(VISIBLE);
            binding.loadStateView.showLoadingView();
        } else if (contentItemList.isEmpty()) {
            showLoadFailView();
        } else {
            binding.loadStateView.setVisibility(GONE);

            DuoDealInfo firstContent = contentItemList.get(0);
            ImageLoader.getInstance()
                    .with(context)
                    .load(firstContent.getImage().getLarge(), binding.productImage);
            // The average stars arrive as text and are parsed to a float for the rating view.
            float starRating = Float.parseFloat(firstContent.getAvgStars());
            binding.ratingView.setStar(starRating);
            binding.reviewsCountText.setText(String.format(context.getString(R.string.grid_item_product_reviews_cnt), String.valueOf(firstContent.getReviewsCount())));
            binding.nameText.setText(firstContent.getName());
            String priceStr = Tools.getMoneyStr(context, firstContent.getPrice());
            binding.priceText.setText(priceStr);

            // The retail price appears only when the price is below it, and the discount tag
            // appears only when Tools.getDiscount also gives more than 0.
            if (firstContent.getPrice().compareTo(firstContent.getRetailPrice()) < 0) {
                binding.retailPriceText.setVisibility(VISIBLE);
                String retailPriceStr = Tools.getMoneyStr(context, firstContent.getRetailPrice());
                binding.retailPriceText.setText(retailPriceStr);
                int discount = Tools.getDiscount(firstContent.getRetailPrice(), firstContent.getPrice());
                if (discount > 0) {
                    binding.discountTag.discountLayout.setVisibility(VISIBLE);
                    // Produces text such as "- 25%"; the doubled % prints a literal percent sign.
                    binding.discountTag.discountText.setText(String.format("- %s%%", String.valueOf(discount)));
                } else {
                    binding.discountTag.discountLayout.setVisibility(GONE);
                }
            } else {
                binding.discountTag.discountLayout.setVisibility(GONE);
                binding.retailPriceText.setVisibility(GONE);
            }

            final int totalQuantity = firstContent.getDuoDealInfo().getQuantity();
            final int soldQuantity = firstContent.getDuoDealInfo().getSoldQuantity();
            // The zero check comes first, so Tools.getPercent is never called with a total of
            // zero; below 10 the sold bar is hidden.
            if (totalQuantity != 0 && Tools.getPercent(soldQuantity, totalQuantity) >= 10) {
                binding.soldLayout.setVisibility(VISIBLE);
                binding.soldProgress.setMax(totalQuantity);
                binding.soldProgress.setProgress(soldQuantity);
                binding.soldText.setText(String.format(context.getString(R.string.stander_product_row2_sold), soldQuantity));
            } else {
                binding.soldLayout.setVisibility(GONE);
            }

            // A copy is made so that removing the first deal leaves the caller's list unchanged;
            // the list view is hidden when only one deal was given.
            List<DuoDealInfo> duoDealInfoList = new ArrayList<>(contentItemList);
            duoDealInfoList.remove(0);
            adapter.setDuoDeals(duoDealInfoList);
            if (duoDealInfoList.isEmpty()) {
                binding.recyclerView.setVisibility(GONE);
            } else {
                binding.recyclerView.setVisibility(VISIBLE);
            }

            // The click listener captures this call's first deal and is replaced on each bind.
            setOnClickListener(v -> onItemClick(firstContent, v));
        }
    }

    private void onItemClick(DuoDealInfo duoDealInfo, View v) {
        new IntentNavigator(context).openProductDetail(duoDealInfo.getId(), duoDealInfo.getDuoDealInfo().getSkuId());
    }

    public void setRetryRequestClickListener(OnClickListener onClickListener) {
        // Here the listener is wired only to the load-state view's error button.
        binding.loadStateView.setOnErrorButtonClickListener(onClickListener);
    }
}
