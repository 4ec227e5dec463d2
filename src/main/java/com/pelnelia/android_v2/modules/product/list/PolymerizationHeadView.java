/*
 * A LinearLayout header that inflates view_polymerization_head, binds its category title, result
 * label and banner container through ButterKnife, and fills the title from the owning activity
 * when one is given. The activity later passes promotions in with setPromotionList and calls
 * showBanner or hideBanner; showBanner turns each promotion into a BannerItemInfo and adds a
 * BannerItem sized from the screen width.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.modules.main.home.item.banner.BannerItem;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData;
import app.spans.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PolymerizationHeadView extends LinearLayout {
    @BindView(4774)
    public TextView tv_category_title;
    @BindView(5035)
    public TextView tv_result_num;
    @BindView(3739)
    public FrameLayout fl_banner;
    public Context context;
    public PolymerizationActivity activity;
    /**
     * Replaced wholesale by setPromotionList; showBanner treats null and an empty list alike by
     * hiding the banner.
     */
    public List<CatalogBannerItemData> promotionList = new ArrayList<>();

    public PolymerizationHeadView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public PolymerizationHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }


    /**
     * activity is stored before init runs so init can copy the category title; the other two
     * constructors leave it null and the title keeps the layout's text.
     */
    public PolymerizationHeadView(Context context, PolymerizationActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.init();
    }

    public final void init() {

        inflate(getContext(), R.layout.view_polymerization_head, this);
        // The annotated fields stay null until this bind, so the title can only be set after it.
        ButterKnife.bind(this);
        if (activity != null) {
            tv_category_title.setText(activity.getCategoryTitle());
        }

    }

    public void hideBanner() {
        fl_banner.setVisibility(View.GONE);
    }

    public void showBanner() {
        if (promotionList == null || promotionList.size() == 0) {
            fl_banner.setVisibility(View.GONE);
            return;
        }
        fl_banner.setVisibility(View.VISIBLE);
        BannerItem bannerItem = new BannerItem(context);
        bannerItem.setBackgroundResource(R.color.pure_white);
        int sWidth = ScreenUtils.getScreenWidth(getContext());
        // Height is a fixed fraction of screen width, truncated: a 1080 px wide screen gives
        // (int)(1080 × 0.5328…) = 575 px.
        int height = (int) (sWidth * 0.5328467153284672);
        FrameLayout.LayoutParams iavLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        List<BannerItemInfo> bannerItemInfoList = new ArrayList<>();
        // Each promotion, in list order, gives its image as the thumb plus its URL and id.
        for (int i = 0; i < promotionList.size(); i++){
            BannerItemInfo bannerItemInfo = new BannerItemInfo();
            Image image = new Image();
            image.setThumb(promotionList.get(i).getImage());
            bannerItemInfo.setImage(image);
            bannerItemInfo.setLinkUrl(promotionList.get(i).getUrl());
            bannerItemInfo.setId(promotionList.get(i).getId());
            bannerItemInfoList.add(bannerItemInfo);
        }
        bannerItem.setData(bannerItemInfoList);
        fl_banner.addView(bannerItem, iavLayoutParams);

    }

    public List<CatalogBannerItemData> getPromotionList() {
        return promotionList;
    }

    public TextView getTv_result_num() {
        return tv_result_num;
    }

    public void setPromotionList(List<CatalogBannerItemData> promotionList) {
        this.promotionList = promotionList;
    }

}
