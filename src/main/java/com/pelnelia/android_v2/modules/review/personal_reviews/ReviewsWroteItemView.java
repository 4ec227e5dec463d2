/*
 * Renders one review the user has written. setData fills in the star score, the date, the comment,
 * the product thumbnail, an optional customer-service reply, a row of photo thumbnails and a count
 * of people who found the review useful. Tapping a photo opens a photo viewer at that photo's
 * index over the full list of review images. Each section is shown or hidden from the review data
 * on every call, so the same view can be rebound.
 */
package com.pelnelia.android_v2.modules.review.personal_reviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.Review;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.RatingSummaryBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.ImageLoader2;

import app.navigation.IntentNavigator;

public class ReviewsWroteItemView extends RelativeLayout {

    public RatingSummaryBinding binding;

    public ReviewsWroteItemView(Context context) {
        super(context);
        initView();
    }

    public ReviewsWroteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReviewsWroteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.list_item_reviews_summary_product, this);
        View contentView = getChildAt(0);
        binding = RatingSummaryBinding.bind(contentView);
    }

    public final void onImageClick(List<Image> imageList, int index, View view) {
        // The navigator gets a fresh ArrayList copy, so later changes to the review's list do not
        // reach it.
        ArrayList<Image> images = new ArrayList<>(imageList);
        new IntentNavigator(getContext()).openScanPhoto(index, images);
    }

    public void setData(Review review) {
        try {
            // "#.#" keeps at most one decimal place, so 4.5 shows as "4.5" and 4.0 as "4".
            Object[] arr = {new DecimalFormat("#.#").format(review.getStars())};
            binding.recipeItemTextView.setText(String.format(getContext().getString(R.string.stars_out_of_five), arr));
            binding.overallScoreRatingBar.setStar(review.getStars());
        } catch (Exception e) {
            // If formatting or setting the score throws, both the rating bar and the text fall
            // back to zero stars.
            binding.overallScoreRatingBar.setStar(0);
            binding.recipeItemTextView.setText(String.format(getContext().getString(R.string.stars_out_of_five), "0"));
        }

        // The API timestamp string is parsed to a Date and then reformatted for display.
        Date date = TimeFormatUtils.apiStrTimeToDate(review.getCreatedAt());
        binding.qualificationLabelTextView.setText(TimeFormatUtils.stringTime(date));
        binding.packageQuantityLabelTextView.setText(review.getComment());
        ImageLoader2.getInstance().with(binding.imageCancel).load(review.getProduct().getImages().getThumb(), binding.imageCancel);

        // The reply section appears only for a non-null, non-empty reply.
        if (review.getCsReply() != null && !review.getCsReply().equals("")) {
            binding.packageQuantityItem.setVisibility(View.VISIBLE);
            binding.packageQuantityTextView.setText(review.getCsReply());
        } else {
            binding.packageQuantityItem.setVisibility(View.GONE);
        }

        if (review.getImages() != null && review.getImages().size() > 0) {
            binding.layoutRating3.setVisibility(View.VISIBLE);
            final List<Image> imageList = review.getImages();
            // Old thumbnails are removed first so that rebinding does not duplicate them.
            binding.layoutRating1.removeAllViews();
            for (int i = 0; i < imageList.size(); i++) {
                Image image = imageList.get(i);
                View view = View.inflate(getContext(), R.layout.item_image_review_product, null);
                // Each thumbnail is 50dp square. Only thumbnails after the first get a 10dp left
                // margin, so the row starts flush.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Tools.dp2px(getContext(), 50), Tools.dp2px(getContext(), 50));

                if (i > 0) {
                    lp.leftMargin = Tools.dp2px(getContext(), 10);
                }

                view.setLayoutParams(lp);
                ImageView imageView = view.findViewById(R.id.swatch_image);
                ImageLoader2.getInstance().with(imageView).load(image.getThumb(), imageView);
                // The loop index is copied into a local so the click lambda captures that
                // thumbnail's position.
                int index = i;
                imageView.setOnClickListener(v -> onImageClick(imageList, index, v));
                binding.layoutRating1.addView(view);
            }
        } else {
            binding.layoutRating3.setVisibility(View.GONE);
        }

        // The count is shown only when it is positive; zero hides the line.
        if (review.getThanksCount() > 0) {
            binding.qualificationTextView.setVisibility(View.VISIBLE);
            binding.qualificationTextView.setText(String.format(getResources().getString(R.string.people_found_useful), review.getThanksCount().toString()));
        } else {
            binding.qualificationTextView.setVisibility(View.GONE);
        }
    }
}
