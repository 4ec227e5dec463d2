/*
 * Card for one review the user wrote: star rating, date, text, the reviewed product's thumbnail,
 * an optional customer-service reply, a strip of attached photos and a thanks count. initViews
 * inflates the layout and binds the fields, and setData then fills each part from a Review.
 * setData hides the reply, the photo strip and the thanks line when they have nothing to show.
 * Tapping an attached photo opens a photo viewer at that photo's index over a copy of the review's
 * photo list.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.personal_reviews;

import android.content.Context;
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
import app.navigation.IntentNavigator;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;
import app.image.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewsWroteItemView extends RelativeLayout {

    /**
     * Each annotated field is assigned by ReviewsWroteItemView_ViewBinding when ButterKnife.bind
     * runs, and set to null again by its unbind.
     */
    @BindView(4398)
    public RatingBar rating_bar;
    @BindView(5104)
    public TextView tv_stars;
    @BindView(5042)
    public TextView tv_review_date;
    @BindView(4038)
    public ImageView iv_img;
    @BindView(4796)
    public TextView tv_content;
    @BindView(3924)
    public HorizontalScrollView hsv_img_list;
    @BindView(4160)
    public LinearLayout ll_img_list;
    @BindView(5047)
    public TextView tv_review_thanks;
    @BindView(4510)
    public RelativeLayout rl_reply_layout;
    @BindView(5033)
    public TextView tv_reply;

    /**
     * Only this constructor inflates and binds; the attribute constructors leave every field null
     * until initViews is called, and setData needs those fields.
     */
    public ReviewsWroteItemView(Context context) {
        super(context);
        initViews();
    }

    public ReviewsWroteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewsWroteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initViews() {
        // Inflates with this view as parent, so the layout's views are its children before binding
        // looks them up by id.
        RelativeLayout.inflate(this.getContext(), R.layout.view_reviews_wrote_item2, this);

        ButterKnife.bind(this);
    }

    public void setData(Review entity) {
        //根据几颗星， 设置对应的文字

        DecimalFormat df = new DecimalFormat("#.#");
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, e.g. 4.0 becomes
        // "4" and 4.5 stays "4.5", and the result fills the review_stars_value pattern.
        tv_stars.setText(String.format(getContext().getString(R.string.review_stars_value), df.format(entity.getStars())));

        //根据评分，设置滑动条
        rating_bar.setStar(entity.getStars());

        // Parses the API timestamp into a Date, which is then formatted for display.
        Date nd = TimeFormatUtils.apiStrTimeToDate(entity.getCreatedAt());
        //设置日期
        tv_review_date.setText(TimeFormatUtils.stringTime(nd));
        //设置评论内容
        tv_content.setText(entity.getComment());
        // Requires the review to carry a product with images, because the chain is dereferenced
        // without checks.
        ImageLoader.getInstance().with(iv_img).load(entity.getProduct().getImages().getThumb(), iv_img);

        if(entity.getCsReply() == null || entity.getCsReply().equals("")){ //reply为空则不显示
            rl_reply_layout.setVisibility(View.GONE);
        }else{
            rl_reply_layout.setVisibility(View.VISIBLE);
            tv_reply.setText(entity.getCsReply());
        }

        if (entity.getImages() != null && entity.getImages().size() > 0) {
            hsv_img_list.setVisibility(View.VISIBLE);
            List<Image> reviews = entity.getImages();

            // Removes photos from an earlier setData call so a reused card does not collect them
            // twice.
            ll_img_list.removeAllViews();
            for (int i = 0; i < reviews.size(); i++) {
                Image reviewImgEntity = reviews.get(i);
                // Inflated without a parent, so the layout params are set explicitly below.
                View rootView = RelativeLayout.inflate(getContext(), R.layout.view_reviews_wrote_item, null);
                // Each photo is a 50dp square with a 10dp gap before every photo but the first;
                // e.g. three photos span 50 + 60 + 60 = 170dp.
                LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(Tools.dp2px(getContext(), 50), Tools.dp2px(getContext(), 50));
                if (i > 0) {
                    imgLayoutParams.leftMargin = Tools.dp2px(getContext(), 10);
                }
                rootView.setLayoutParams(imgLayoutParams);
                ImageView imageView = rootView.findViewById(R.id.iv_img);
                ImageLoader.getInstance().with(imageView).load(reviewImgEntity.getThumb(), imageView);
                // Copies the loop index into a final local so the click lambda captures this
                // photo's position.
                final int position = i;
                imageView.setOnClickListener(v -> onImageClick(reviews, position, v));
                ll_img_list.addView(rootView);
            }
        }else{
            hsv_img_list.setVisibility(View.GONE);
        }

        // Unboxes the count, so it must not be null; a count of zero or less hides the line.
        if (entity.getThanksCount() > 0) {
            tv_review_thanks.setVisibility(View.VISIBLE);
            tv_review_thanks.setText(String.format(getResources().getString(R.string.review_thanks_count), entity.getThanksCount().toString()));
        }else{
            tv_review_thanks.setVisibility(View.GONE);
        }
    }

    private void onImageClick(List<Image> reviews, int position, View v) {
        // Copies the review's photos into a new ArrayList and hands it, with the tapped index, to
        // the photo viewer.
        ArrayList<Image> images = new ArrayList<>(reviews);
        new IntentNavigator(getContext()).openScanPhoto(position, images);
    }
}
