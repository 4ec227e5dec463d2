/*
 * Builds a vertical stack of rounded, full-width banner images from a HomePageContent, one image
 * for each content item. initView runs from every constructor and fixes the side padding, the
 * usable content width and the corner radius. setData then rebuilds all children, sizing each
 * image to keep its source aspect ratio within that width. Tapping an image records a click with
 * the item's link and, when the link is non-empty, passes the link to ZalmeLin.INSTANCE.parseUri.
 */
package com.pelnelia.android_v2.modules.main.home.item.main_topic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.model.home.HomePageContent;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;
import app.spans.ScreenUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.analytics.DataCollectionManager;
import app.image.ImageLoader;
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin;

import java.math.BigDecimal;

/**
 * 首页 main topic
 */
public class MainTopicView extends LinearLayout {


    public MainTopicView(Context context) {
        super(context);
        initView(context);
    }

    public MainTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Screen width minus both side paddings, computed once at construction. For example, a 1080px
     * screen with 10dp at density 3 (30px) gives 1020px, the width every banner is scaled to.
     */
    public int contentWidth;

    public int cornerRadius;


    public final void initView(Context context) {

        int horizontalMargin = Tools.dp2px(context, 10);
        setPadding(horizontalMargin, 0, horizontalMargin, 0);

        setOrientation(LinearLayout.VERTICAL);


        // 屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(getContext());

        // 内容区域宽度
        contentWidth = screenWidth - horizontalMargin * 2;

        // 圆角半径
        cornerRadius = Tools.dp2px(context, 8);
    }


    public void setData(HomePageContent item) {

        // Clears earlier children so that calling setData again replaces the banners instead of
        // appending to them.
        removeAllViews();


        for (HomePageContent.ContentItem content : item.getItems()) {

            // 圆角容器视图
            FilletLayout filletLayout = new FilletLayout(getContext());
            filletLayout.setRoundMode(1);
            filletLayout.setCornerRadius(cornerRadius);

            ImageView imageView = new ImageView(getContext());

            // (height * contentWidth) / width
            int itemHeight = new BigDecimal(content.getImageSize().getHeight() * contentWidth).divide(
                    new BigDecimal(content.getImageSize().getWidth()), 0, BigDecimal.ROUND_HALF_UP
            ).intValue();
            // 设置布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
            // itemHeight scales the source height by contentWidth/width and rounds half up. For
            // example, a 600x300 image at a 1020px content width gives 300*1020/600 = 510px. An
            // image width of zero makes divide throw ArithmeticException.
            imageView.setLayoutParams(params);


            // 加载图片
            ImageLoader.getInstance().with(this).load(content.getImage(), imageView);

            // 点击事件
            imageView.setOnClickListener((v) -> onTopicClicked(content, v));


            // 添加视图到FilletLayout中
            filletLayout.addView(imageView);
            this.addView(filletLayout);
        }
    }


    // 点击topic
    private void onTopicClicked(HomePageContent.ContentItem item, View v) {
        // The click is tracked even when the link is empty; only navigation depends on the link
        // being present.
        DataCollectionManager.getInstance().trackHomeBigTopicClick(item.getLink());

        if (!TextUtils.isEmpty(item.getLink())) {
            ZalmeLin.INSTANCE.parseUri(getContext(), item.getLink(), null, null);
        }

    }
}
