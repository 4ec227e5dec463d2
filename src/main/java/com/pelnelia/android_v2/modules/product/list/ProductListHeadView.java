/*
 * Builds the header above the product grid: a category title, a result-count label and three
 * containers that are filled on demand with a promotion banner and two horizontal product strips.
 * The activity stores each list through a setter and then calls the matching show method when that
 * section's state arrives. Each show method either hides its container or builds a new child view
 * from the stored list and adds it. The view fields are bound by ButterKnife right after the
 * layout is inflated, so they can be used once a constructor returns.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.main.home.item.banner.BannerItem;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.list.ProductListMsgData;
import app.spans.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListHeadView extends LinearLayout {
    public Context context;

    public List<CatalogBannerItemData> promotionList;
    public List<StandardProduct> onSaleList;
    public List<StandardProduct> newArrivalList;
    /**
     * Set only by the three-argument constructor, which is the one ProductListActivity uses.
     */
    public ProductListActivity activity;

    @BindView(3739)
    public FrameLayout fl_banner;

    @BindView(4774)
    public TextView tv_category_title;

    @BindView(3744)
    public FrameLayout fl_on_sales_single_hor;

    @BindView(3743)
    public FrameLayout fl_news_arrivals_single_hor;

    @BindView(5035)
    public TextView tv_result_num;


    /**
     * Passed to both product strips as their view-all target; null turns view-all off.
     */
    public Integer categoryId;

    public List<StandardProduct> getNewArrivalList() {
        return newArrivalList;
    }

    public List<StandardProduct> getOnSaleList() {
        return onSaleList;
    }

    public List<CatalogBannerItemData> getPromotionList() {
        return promotionList;
    }

    public TextView getTv_result_num() {
        return tv_result_num;
    }


    public void setNewArrivalList(List<StandardProduct> newArrivalList) {
        this.newArrivalList = newArrivalList;
    }

    public void setOnSaleList(List<StandardProduct> onSaleList) {
        this.onSaleList = onSaleList;
    }

    public void setPromotionList(List<CatalogBannerItemData> promotionList) {
        this.promotionList = promotionList;
    }

    public ProductListHeadView(Context context) {
        super(context);
        promotionList = new ArrayList<>();
        onSaleList = new ArrayList<>();
        newArrivalList = new ArrayList<>();
        this.context = context;
        initViews();
    }

    public ProductListHeadView(Context context, ProductListActivity activity, Integer categoryId) {
        super(context);
        promotionList = new ArrayList<>();
        onSaleList = new ArrayList<>();
        newArrivalList = new ArrayList<>();
        this.context = context;
        this.activity = activity;
        this.categoryId = categoryId;
        initViews();
    }

    public ProductListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        promotionList = new ArrayList<>();
        onSaleList = new ArrayList<>();
        newArrivalList = new ArrayList<>();
        this.context = context;
        initViews();
    }

    /**
     * Binding has to follow inflation, because the views are looked up among the children just
     * added to this layout.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.list_head_view, this);
        ButterKnife.bind(this);

        tv_category_title.setText(activity.getCategoryTitle());
    }

    /**
     * Banner height is the screen width times the fixed factor: a 1080 px wide screen gives (int)
     * 575.47 = 575 px. Each promotion becomes a banner entry carrying its image as the thumb, its
     * URL and its id, in list order. A null or empty list hides the container.
     */
    public void showPromotions() {
        if (promotionList != null && promotionList.size() != 0) {
            fl_banner.setVisibility(VISIBLE);
            BannerItem bannerItem = new BannerItem(context);
            bannerItem.setBackgroundResource(R.color.fifth_text_lightgrey_color);
            int reality_height = (int)
                    (0.5328467153284672 * ScreenUtils.getScreenWidth(getContext()));
            FrameLayout.LayoutParams itemParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    reality_height);
            List<BannerItemInfo> bannerItemInfos = new ArrayList<>();
            for(int i = 0; i < promotionList.size(); i++) {
                BannerItemInfo bannerItemInfo = new BannerItemInfo();
                Image image = new Image();
                image.setThumb(promotionList.get(i).getImage());
                bannerItemInfo.setImage(image);
                bannerItemInfo.setLinkUrl(promotionList.get(i).getUrl());
                bannerItemInfo.setId(promotionList.get(i).getId());
                bannerItemInfos.add(bannerItemInfo);
            }
            bannerItem.setData(bannerItemInfos);
            fl_banner.addView(bannerItem, itemParam);
        } else {
            fl_banner.setVisibility(GONE);
        }
    }

    public void showNewArrivals() {
        // Fewer than 3 items hides the strip: 2 new arrivals show nothing, while 3 or more build a
        // strip titled from new_arrivals_title with view-all tied to categoryId.
        if (newArrivalList == null || newArrivalList.size() < 3) {
            fl_news_arrivals_single_hor.setVisibility(GONE);
        }
        else{
            SingleHorListView hor_view = new SingleHorListView(context);
            ProductListMsgData data = new ProductListMsgData();
            data.setItemDataList(newArrivalList);
            data.setNumber(newArrivalList.size());
            data.setType(600);
            data.setTitle(getResources().getString(R.string.new_arrivals_title));
            hor_view.setData(data);
            hor_view.setViewAllData(categoryId);
            fl_news_arrivals_single_hor.addView(hor_view);
            fl_news_arrivals_single_hor.setVisibility(VISIBLE);
        }
    }

    public void showOnSales() {
        // Same threshold as new arrivals: at least 3 on-sale items are needed before the strip is
        // built.
        if (onSaleList == null || onSaleList.size() < 3) {
            fl_on_sales_single_hor.setVisibility(GONE);
        }
        else{
            SingleHorListView hor_view = new SingleHorListView(context);
            ProductListMsgData data = new ProductListMsgData();
            data.setItemDataList(onSaleList);
            data.setNumber(onSaleList.size());
            data.setType(600);
            data.setTitle(getResources().getString(R.string.on_sales_title));
            hor_view.setData(data);
            hor_view.setViewAllData(categoryId);
            fl_on_sales_single_hor.addView(hor_view);
            fl_on_sales_single_hor.setVisibility(VISIBLE);
        }
    }
}
