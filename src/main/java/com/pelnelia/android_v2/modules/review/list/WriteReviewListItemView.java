/*
 * Shows one ordered item in the write-review list. The layout is inflated and bound once at
 * construction, and bindItem then fills in the image, name, brand, quantity and an optional stock
 * label from its arguments. Star input belongs to the inner rating bar, whose listener and value
 * are set through the two pass-through methods.
 */
package com.pelnelia.android_v2.modules.review.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

import app.ui.binding.ProductRatingBinding;

import app.image.ImageLoader2;

public class WriteReviewListItemView extends RelativeLayout {
    public ProductRatingBinding binding;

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

    public final void initView() {
        inflate(getContext(), R.layout.list_item_write_review, this);
        // The binding attaches to the inflated root, which is the view's only child.
        View contentView = getChildAt(0);
        binding = ProductRatingBinding.bind(contentView);
    }

    public void bindItem(OrderItem orderItem, String brandName, String productStock) {
        ImageLoader2.getInstance().with(binding.image).load(orderItem.getProductImageUrl(), binding.image);

        binding.nameText.setText(orderItem.getName());
        binding.brandText.setText(String.format(getResources().getString(R.string.brand_brand_name), brandName));
        // The quantity is turned into a string and placed into the quantity format resource.
        binding.priceText.setText(String.format(getResources().getString(R.string.Qtyx), orderItem.getQuantity().toString()));

        // Only null hides the stock label; an empty string still shows it with no text.
        if (productStock != null) {
            binding.stockText.setVisibility(View.VISIBLE);
            binding.stockText.setText(productStock);
        } else {
            binding.stockText.setVisibility(View.GONE);
        }
    }

    /**
     * Rating changes go straight to the caller's listener; this view keeps no rating state.
     */
    public void setOnRatingChangeListener(RatingBar.OnRatingChangeListener onRatingChangeListener) {
        binding.ratingBar.setOnRatingChangeListener(onRatingChangeListener);
    }

    public void setStarNum(float starNum) {
        binding.ratingBar.setStar(starNum);
    }
}
