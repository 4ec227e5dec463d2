/*
 * Shows one gift product as an image with a name, and tapping it opens the product detail screen.
 * init inflates the layout and binds the two annotated fields through ButterKnife, so bindGift
 * relies on construction having finished. bindGift loads the image through ImageLoader, sets the
 * name, and replaces the click listener with one that captures the given ids.
 */
package com.pelnelia.android_v2.modules.order.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;

import app.navigation.IntentNavigator;
import app.image.ImageLoader;

public class GiftItemView extends RelativeLayout {
    @BindView(4029)
    public ImageView iv_gift_img;
    @BindView(4880)
    public TextView tv_gift_name;

    public GiftItemView(Context context) {
        super(context);
        init();
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.view_gift_product_item, this);
        // Binding has to follow inflate, because the annotated views exist only once the layout
        // has been added as children.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.whiteColor);

    }



    /**
     * Each call replaces the previous click listener, so a reused view opens the product from its
     * latest bind.
     */
    public void bindGift(String productImageUrl, String productName, Integer activityId, Integer productId) {
        ImageLoader.getInstance().with(this).load(productImageUrl, iv_gift_img);
        tv_gift_name.setText(productName);
        setOnClickListener(v -> onGiftClick(activityId, productId, v));
    }


    /**
     * The product detail screen gets productId and a null second argument.
     */
    private void onGiftClick(Integer activityId, Integer productId, View view) {
        new IntentNavigator(getContext()).openProductDetail(productId, null);
    }

}
