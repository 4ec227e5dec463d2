/*
 * Displays one product row for review: image, name, total price, quantity, an optional bonus tip
 * and a rating bar. Each constructor inflates the row layout into this view and binds the
 * annotated fields through ButterKnife, so setData and the rating methods work once construction
 * is done. setData fills the row from a ReviewListItemData, while the rating bar is set and
 * observed separately through setStarNum and setOnRatingChangeListener.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.can_review;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.ReviewListItemData;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

import app.image.ImageLoader;

public class WriteReviewListItemView extends RelativeLayout {

    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_quantity)
    public TextView tv_quantity;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;

    public WriteReviewListItemView(Context context) {
        super(context);
        initView();
    }

    public WriteReviewListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WriteReviewListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Binding has to follow the inflate call, since the fields are looked up among the views it
     * adds.
     */
    public final void initView() {
        inflate(getContext(), R.layout.my_review_list_view_item, this);
        ButterKnife.bind(this);
    }

    public void setData(ReviewListItemData reviewItem) {
        ImageLoader.getInstance().with(getContext()).load(reviewItem.getImgUrl(), iv_img);
        tv_name.setText(reviewItem.getName());
        // The price line shows the item's total rather than its unit price, placed into the price
        // string resource.
        tv_price.setText(String.format(getResources().getString(R.string.price), reviewItem.getTotal()));
        tv_quantity.setText(String.format(getResources().getString(R.string.quality), reviewItem.getQuantity()));
        // Tips are shown when the item has one and hidden otherwise, so a reused row does not
        // keep an old tip.
        if (!TextUtils.isEmpty(reviewItem.getTips())) {
            tv_tips.setVisibility(VISIBLE);
            tv_tips.setText(reviewItem.getTips());
        } else {
            tv_tips.setVisibility(GONE);
        }
    }

    /**
     * setData leaves the rating bar alone, so its stars come only from setStarNum and changes
     * reach callers only through this listener.
     */
    public void setOnRatingChangeListener(RatingBar.OnRatingChangeListener onRatingChangeListener) {
        rating_bar.setOnRatingChangeListener(onRatingChangeListener);
    }

    public void setStarNum(float starNum) {
        rating_bar.setStar(starNum);
    }

}
