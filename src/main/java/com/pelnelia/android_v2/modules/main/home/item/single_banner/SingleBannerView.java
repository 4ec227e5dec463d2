/*
 * Vertical stack of banner images for one home-page content block, each image wrapped in a
 * rounded-corner FilletLayout. init works out the usable width as screen width minus the
 * horizontal view margin on both sides, and a 5dp corner radius. setData rebuilds every child from
 * the content's items, giving each image a height taken from its declared aspect ratio, loading it
 * and sending taps to onItemClick. onItemClick records an analytics event and opens the item's
 * link. The last content given to setData is kept so setImageRadius can rebuild the stack with a
 * new radius.
 */
package com.pelnelia.android_v2.modules.main.home.item.single_banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.analytics.DataCollectionManager;
import app.spans.ScreenUtils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.home.HomePageContent;
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.math.BigDecimal;

import app.image.ImageLoader2;

public class SingleBannerView extends LinearLayout {

    /**
     * Used only to work out each image's height; the image view's own width is MATCH_PARENT.
     */
    public int imageWidth;
    public int imageRadius;
    public HomePageContent content;

    public SingleBannerView(Context context) {
        super(context);
        init(context);
    }

    public SingleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        int viewMarginX = (int) context.getResources().getDimension(R.dimen.view_margin_x);
        setOrientation(VERTICAL);
        imageWidth =  ScreenUtils.getScreenWidth(getContext());
        // Example: a 1080px screen with a 32px margin gives 1080 - 64 = 1016px.
        imageWidth = imageWidth - 2 * viewMarginX;
        imageRadius = Tools.dp2px(context, 5f);
    }

    public final void onItemClick(HomePageContent.ContentItem item, View view) {
        // The click is tracked even when the link is empty; navigation happens only for a
        // non-empty link.
        DataCollectionManager.getInstance().trackHomeBigTopicClick(item.getLink());
        if (!TextUtils.isEmpty(item.getLink())){
            ZalmeLin.INSTANCE.parseUri(getContext(), item.getLink(), null, null);
        }
    }

    public void setData(HomePageContent content) {
        this.content = content;

        // Existing children are cleared first so repeated calls replace the banners instead of
        // appending more.
        removeAllViews();

        for (HomePageContent.ContentItem item : content.getItems()) {
            FilletLayout fl = new FilletLayout(getContext());
            fl.setRoundMode(1);
            fl.setCornerRadius(imageRadius);
            ImageView imageView = new ImageView(getContext());

            // 设置宽高
            int imageHeight = new BigDecimal(imageWidth * item.getImageSize().getHeight())
                    .divide(new BigDecimal(item.getImageSize().getWidth()), 0, BigDecimal.ROUND_HALF_UP)
                    .intValue();
            // imageHeight above is imageWidth × declared height ÷ declared width, rounded half-up
            // to whole pixels: 1016 wide with a 750×300 image gives 304800 / 750 = 406.4, so 406;
            // a declared width of zero makes the BigDecimal division throw.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
            imageView.setLayoutParams(params);

            // 加载图像
            ImageLoader2.getInstance().with(imageView).load(item.getImage(), imageView);

            // The lambda captures this loop's item, so each image opens its own link.
            imageView.setOnClickListener(v -> {
                //解析点击跳转
                onItemClick(item, v);
            });

            fl.addView(imageView);

            addView(fl);
        }
    }

    /**
     * Re-runs setData so existing banners get the new corner radius; if no content has been set
     * yet, the value is only stored for the next setData.
     */
    public void setImageRadius(int imageRadius) {
        this.imageRadius = imageRadius;
        if (content != null) {
            setData(content);
        }
    }
}
