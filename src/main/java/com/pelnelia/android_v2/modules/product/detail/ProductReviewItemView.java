/*
 * Renders one product review as a custom RelativeLayout. init inflates the item layout into this
 * view and binds its children. setData fills the stars, author, date, text, staff reply,
 * thumbnails and helpful block from a Review, and later clicks act on that stored review. The
 * helpful button marks a review as thanked once, bumps its count, redraws and reports the change
 * through ReviewHelpfulListener. setData must run before updateThanksButton or any click, since
 * both read review. showSeeAllButton must come after setData, which hides the see-all row at its
 * end.
 */
package com.pelnelia.android_v2.modules.product.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.Review;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import app.image.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductReviewItemView extends RelativeLayout {
    // 点赞监听
    public ProductReviewItemView.ReviewHelpfulListener reviewHelpfulListener;

    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;

    @BindView(R.id.tv_stars)
    public TextView tv_stars;

    @BindView(R.id.tv_review_date)
    public TextView tv_review_date;

    @BindView(R.id.tv_customer_name)
    public TextView tv_customer_name;

    @BindView(R.id.hsv_img_list)
    public HorizontalScrollView hsv_img_list;

    @BindView(R.id.ll_img_list)
    public LinearLayout ll_img_list;

    @BindView(R.id.tv_review_content)
    public TextView tv_review_content;

    @BindView(R.id.rl_reply_layout)
    public RelativeLayout rl_reply_layout;

    @BindView(R.id.tv_reply)
    public TextView tv_reply;

    @BindView(R.id.tv_review_helpful_tips)
    public TextView tv_review_helpful_tips;

    @BindView(R.id.tv_review_helpful_btn)
    public TextView tv_review_helpful_btn;

    @BindView(R.id.v_bottom_line)
    public View v_bottom_line;

    @BindView(R.id.ll_see_all_btn)
    public LinearLayout ll_see_all_btn;

    @BindView(R.id.tv_see_all)
    public TextView tv_see_all;

    @BindView(R.id.ll_helpful)
    public LinearLayout ll_helpful;

    @BindView(R.id.iv_vip)
    public ImageView iv_vip;

    public Review review;
    /**
     * Thumbnail edge and gap in pixels, converted in init from 50 dp and 10 dp.
     */
    public int thumbSize;
    public int thumbSpacing;


    public ProductReviewItemView(Context context) {
        super(context);
        this.init();
    }

    public ProductReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ProductReviewItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public final void init() {

        // Inflation must come before ButterKnife.bind, because the bound children exist only once
        // the layout is attached to this view.
        inflate(getContext(), R.layout.item_product_review_v3, this);


        this.thumbSize = Tools.dp2px(this.getContext(), 50.0F);
        this.thumbSpacing = Tools.dp2px(this.getContext(), 10.0F);
        ButterKnife.bind(this);

    }


    public void setOnReviewHelpfulBtnCheckListener(ReviewHelpfulListener listener) {
        this.reviewHelpfulListener = listener;
    }


    public void updateThanksButton() {
        // Reads the stored review, so setData must have been called first.
        if (this.review.getThanks()) {
            tv_review_helpful_tips.setText(R.string.Thanks_for_the_comment);
            tv_review_helpful_btn.setBackgroundResource(R.drawable.bg_validate_btn);
        } else {
            tv_review_helpful_tips.setText(R.string.was_this_review_helpful);
            tv_review_helpful_btn.setBackgroundResource(R.drawable.bg_review_helpful_btn_v3);
        }
        this.setThanksCount(this.review.getThanksCount());
    }

    private void onThanksClicked(Review review, View src) {
        // Thanks is one-way: a click on an already thanked review changes nothing and notifies no
        // one.
        if (review.getThanks()) return;
        review.setThanks(true);
        review.setThanksCount(review.getThanksCount() + 1);
        updateThanksButton();

        if (reviewHelpfulListener != null) {
            reviewHelpfulListener.onThanksChanged(review.getId(), review.getThanks());
        }
    }

    private void onSeeAllClicked(int productId, View src) {
        new IntentNavigator(getContext()).openProductReviews(productId, null, null);
    }

    private void setThanksCount(int count) {
        // Counts above 99 show as 99+, so 150 gives 99+ and 42 gives 42. Below the cap the text
        // comes from the stored review's count, not the argument.
        String thankCount = (count > 99) ? "99+" : String.valueOf(review.getThanksCount());
        tv_review_helpful_btn.setText(String.format(getContext().getString(R.string.helpful_count), thankCount));
    }

    public void showSeeAllButton(int mProductId, int mCount) {
        // Call this after setData, which hides this row again at its end.
        ll_see_all_btn.setOnClickListener((view) -> {
            onSeeAllClicked(mProductId, view);
        });
        tv_see_all.setText(String.format(this.getContext().getString(R.string.see_all_reviews), String.valueOf(mCount)));

        ll_see_all_btn.setVisibility(VISIBLE);
        v_bottom_line.setVisibility(GONE);
    }

    public void setData(Review review) {
        this.review = review;
        Context context = this.getContext();

        // review's stars
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // The pattern #.# keeps at most one decimal and drops a trailing zero, so 4.0 shows as 4
        // and 4.56 as 4.6.
        tv_stars.setText(String.format(this.getContext().getString(R.string.stars), decimalFormat.format(review.getStars())));
        rating_bar.setStar(review.getStars());

        // review's user name
        String userName = TextUtils.isEmpty(review.getName()) ? context.getString(R.string.anonymous) : review.getName();
        // The address is appended only to the displayed name. The customer-reviews link below
        // receives the plain name, which is the anonymous label when the review has no name.
        String tmpUserName = !TextUtils.isEmpty(review.getAddress()) ? userName + String.format(context.getString(R.string._from), review.getAddress()) : userName;

        // image of VIP
        if (TextUtils.isEmpty(review.getPrimeImg())) {
            iv_vip.setVisibility(GONE);
        } else {
            iv_vip.setVisibility(VISIBLE);
            ImageLoader.getInstance().with(context).load(review.getPrimeImg(), iv_vip);
        }

        tv_customer_name.setText(tmpUserName);
        tv_customer_name.setOnClickListener((view) -> {
            // Opens the author's reviews only when a customer id exists and the review is not
            // anonymous; otherwise the tap does nothing.
            if (review.getCustomerId() != null && !review.getAnonym()) {
                new IntentNavigator(context).openCustomerReviews(review.getCustomerId(), userName);
            }
        });

        // review time
        Date date = TimeFormatUtils.timeFormat(review.getCreatedAt());
        tv_review_date.setText(TimeFormatUtils.stringTime(date));

        // review content
        tv_review_content.setText(review.getComment());

        // CS reply
        if (review.getCsReply() != null && !review.getCsReply().equals("")) {
            rl_reply_layout.setVisibility(VISIBLE);
            tv_reply.setText(review.getCsReply());
        } else {
            rl_reply_layout.setVisibility(GONE);
        }

        if (review.getImages() != null && review.getImages().size() > 0) {
            hsv_img_list.setVisibility(VISIBLE);
            List<Image> images = review.getImages();
            // Clearing first keeps thumbnails from piling up when the view is filled again with
            // another review.
            ll_img_list.removeAllViews();

            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                View tmp = RelativeLayout.inflate(context, R.layout.item_product_review_image_v3, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                // Only thumbnails after the first get a left gap, so three images start at 0, 60
                // dp and 120 dp.
                if (i > 0) {
                    layoutParams.leftMargin = thumbSpacing;
                }

                tmp.setLayoutParams(layoutParams);
                ImageView iv_thumb = tmp.findViewById(R.id.iv_thumb);
                ImageLoader.getInstance().with(iv_thumb).load(image.getThumb(), iv_thumb);
                // A copy of i is needed because the lambda requires an effectively final value.
                // Tapping a thumbnail opens the photo viewer at its position over a copy of the
                // full image list.
                int index = i;
                iv_thumb.setOnClickListener((v) -> {
                    ArrayList<Image> data = new ArrayList<>(images);
                    new IntentNavigator(context).openScanPhoto(index, data);
                });

                ll_img_list.addView(tmp);
            }
        } else {
            hsv_img_list.setVisibility(GONE);
        }

        // A missing count becomes 0 so that the int parameter of setThanksCount and the later
        // increment never unbox null.
        if (review.getThanksCount() == null) this.review.setThanksCount(0);

        // 点赞
        this.setThanksCount(review.getThanksCount());
        this.updateThanksButton();
        // The helpful block is hidden on the customer's own review. A null flag counts as not
        // theirs.
        if (this.review.getReviewByCurrentCustomer() != null && this.review.getReviewByCurrentCustomer()) {
            ll_helpful.setVisibility(GONE);
        } else {
            ll_helpful.setVisibility(VISIBLE);
        }
        // The listener is set again on each setData and reads this.review at click time, so it
        // acts on whichever review was bound last.
        tv_review_helpful_btn.setOnClickListener((view) -> {
            onThanksClicked(this.review, view);
        });

        // Resets any see-all state left by an earlier showSeeAllButton, so a reused view starts
        // with the row hidden and the divider shown.
        ll_see_all_btn.setVisibility(GONE);
        v_bottom_line.setVisibility(VISIBLE);
    }

    /**
     * onThanksClicked is its only caller here, and it passes true after a first thanks.
     */
    public interface ReviewHelpfulListener {
        void onThanksChanged(int id, boolean thanks);
    }

}
