/*
 * Builds the header above a catalog product list, with up to three stacked sections and an
 * optional title line. The sections are a promotion banner, a new-arrivals row and an on-sale row.
 * Callers first hand in data through the set*List methods, which only store references, and then
 * call showBanner, showNewArrivals and showOnSale to build the views into the three frames of the
 * bound layout. Each show method hides its frame when there is too little data. The row titles
 * open the full catalog list for categoryId.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.main.home.item.banner.BannerItem;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData;
import com.pelnelia.android_v2.modules.product.list.hor_list_item.HorProductListView;

import app.ui.binding.FrameStackBinding;

import java.util.ArrayList;
import java.util.List;

import app.navigation.IntentNavigator;

import app.spans.ScreenUtils;

public class CatalogProductListHeadView extends LinearLayout {
    public Context context;
    public List<CatalogBannerItemData> promotionList = new ArrayList<>();
    public List<StandardProduct> onSaleList = new ArrayList<>();
    public List<StandardProduct> newArrivalList = new ArrayList<>();

    public FrameStackBinding binding;

    /**
     * This stays null unless the two-argument constructor is used, and it is passed unchanged to
     * the list navigation.
     */
    public Integer categoryId;

    public CatalogProductListHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CatalogProductListHeadView(Context context, Integer categoryId) {
        super(context);
        this.context = context;
        this.categoryId = categoryId;
        initView();
    }

    public CatalogProductListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // The inflated layout becomes child 0, and the binding is made from that child.
        inflate(getContext(), R.layout.widget_product_header, this);
        View contentView = getChildAt(0);
        binding = FrameStackBinding.bind(contentView);
    }

    public final void onNewArrivalsMoreClick(View view) {
        // Opens the full list titled with the new-arrivals string, passing 3 as the list mode; the
        // on-sale handler passes 2.
        new IntentNavigator(getContext()).openCatalogProductList(categoryId, getResources().getString(R.string.new_arrivals), 3);
    }

    public final void onOnSaleMoreClick(View view) {
        new IntentNavigator(getContext()).openCatalogProductList(categoryId, getResources().getString(R.string.on_sale), 2);
    }

    public void showBanner() {
        // A null or empty promotion list hides the banner frame.
        if (promotionList == null || promotionList.size() == 0) {
            binding.firstFrame.setVisibility(View.GONE);
            return;
        }
        binding.firstFrame.setVisibility(View.VISIBLE);
        BannerItem bannerItem = new BannerItem(context);
        bannerItem.setBackgroundResource(R.color.transparent);

        // Banner height is a fixed ratio of the screen width
        int height = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.5328467153284672);
        // With a 1080 px wide screen, 1080 × 0.5328467153284672 ≈ 575.5, which the cast truncates
        // to 575 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        List<BannerItemInfo> itemList = new ArrayList<>();
        // Each promotion is copied into a banner entry: its image URL as the thumbnail, plus its
        // link URL and id.
        for (int i = 0; i < promotionList.size(); i++) {
            BannerItemInfo data = new BannerItemInfo();
            Image image = new Image();
            image.setThumb(promotionList.get(i).getImage());
            data.setImage(image);
            data.setLinkUrl(promotionList.get(i).getUrl());
            data.setId(promotionList.get(i).getId());
            itemList.add(data);
        }
        bannerItem.setData(itemList);
        // Every call adds a new banner view to the frame and does not remove earlier ones.
        binding.firstFrame.addView(bannerItem, layoutParams);
    }

    public void showNewArrivals() {
        // The row is shown only with at least three products, so a list of two hides it and a list
        // of three shows it.
        if (newArrivalList == null || newArrivalList.size() < 3) {
            binding.secondFrame.setVisibility(View.GONE);
        } else {
            HorProductListView singleHorNewsArrivals = new HorProductListView(context);
            singleHorNewsArrivals.setTitle(getResources().getString(R.string.new_arrivals));
            singleHorNewsArrivals.setDataInfo(newArrivalList);
            // Tapping the row title opens the full new-arrivals list for this category.
            singleHorNewsArrivals.setOnTitleClickListener(v -> onNewArrivalsMoreClick(v));
            binding.secondFrame.addView(singleHorNewsArrivals);
            binding.secondFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These getters expose the raw frames so callers can adjust the sections directly.
     */
    public FrameLayout getFlBanner() {
        return binding.firstFrame;
    }

    public FrameLayout getFlNewsArrivalsSingleHor() {
        return binding.secondFrame;
    }

    public FrameLayout getFlOnSalesSingleHor() {
        return binding.thirdFrame;
    }

    public void showOnSale() {
        if (onSaleList == null || onSaleList.size() < 3) {
            binding.thirdFrame.setVisibility(View.GONE);
        } else {
            HorProductListView singleHorOnSale = new HorProductListView(context);
            singleHorOnSale.setTitle(getResources().getString(R.string.on_sale));
            singleHorOnSale.setDataInfo(onSaleList);
            singleHorOnSale.setOnTitleClickListener(v -> onOnSaleMoreClick(v));
            binding.thirdFrame.addView(singleHorOnSale);
            binding.thirdFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setters only store the list; the matching show method must run afterwards for it to appear.
     */
    public void setNewArrivalList(List<StandardProduct> newArrivalList) {
        this.newArrivalList = newArrivalList;
    }

    public void setOnSaleList(List<StandardProduct> onSaleList) {
        this.onSaleList = onSaleList;
    }

    public void setPromotionList(List<CatalogBannerItemData> promotionList) {
        this.promotionList = promotionList;
    }

    public void setTitle(String title) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title line.
        if (TextUtils.isEmpty(title)) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(title);
            binding.messageText.setVisibility(View.VISIBLE);
        }
    }
}
