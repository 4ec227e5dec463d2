/*
 * Wraps an existing view tree whose root is a RelativeLayout, finding thirteen required children
 * by id and storing them in typed fields. There is no inflate method, so the caller supplies the
 * view and bind is the only factory. Lookups run in a fixed order and stop at the first absent id,
 * which is reported in a NullPointerException. One child must be the project's own RatingBar
 * class, not the platform widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

/**
 * Field names do not follow their ids; bind shows which id feeds each field.
 */
public final class RatingSummaryBinding implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Read from hsv_img_list and must be a HorizontalScrollView.
     */
    @NonNull
    public final HorizontalScrollView layoutRating3;

    /**
     * imageCancel comes from iv_img and imageQuestion from iv_review_reply.
     */
    @NonNull
    public final ImageView imageCancel;

    @NonNull
    public final ImageView imageQuestion;

    /**
     * Read from ll_img_list.
     */
    @NonNull
    public final LinearLayout layoutRating1;

    /**
     * Read from rating_bar; the type is the RatingBar from the customview package, so a platform
     * android.widget.RatingBar under that id fails the lookup with ClassCastException.
     */
    @NonNull
    public final RatingBar overallScoreRatingBar;

    /**
     * overallScoreItem comes from rl_content and packageQuantityItem from rl_reply_layout.
     */
    @NonNull
    public final RelativeLayout overallScoreItem;

    @NonNull
    public final RelativeLayout packageQuantityItem;

    /**
     * The six text views come from tv_content, tv_reply, tv_reply_title, tv_review_date,
     * tv_review_thanks and tv_stars, in field order.
     */
    @NonNull
    public final TextView packageQuantityLabelTextView;

    @NonNull
    public final TextView packageQuantityTextView;

    @NonNull
    public final TextView qualificationItemTextView;

    @NonNull
    public final TextView qualificationLabelTextView;

    @NonNull
    public final TextView qualificationTextView;

    @NonNull
    public final TextView recipeItemTextView;

    /**
     * Stores arguments as given; only bind ties them to the expected ids.
     */
    public RatingSummaryBinding(@NonNull RelativeLayout rootView,
                                @NonNull HorizontalScrollView layoutRating3, @NonNull ImageView imageCancel,
                                @NonNull ImageView imageQuestion, @NonNull LinearLayout layoutRating1,
                                @NonNull RatingBar overallScoreRatingBar,
                                @NonNull RelativeLayout overallScoreItem,
                                @NonNull RelativeLayout packageQuantityItem,
                                @NonNull TextView packageQuantityLabelTextView,
                                @NonNull TextView packageQuantityTextView,
                                @NonNull TextView qualificationItemTextView,
                                @NonNull TextView qualificationLabelTextView,
                                @NonNull TextView qualificationTextView, @NonNull TextView recipeItemTextView) {
        this.rootView = rootView;
        this.layoutRating3 = layoutRating3;
        this.imageCancel = imageCancel;
        this.imageQuestion = imageQuestion;
        this.layoutRating1 = layoutRating1;
        this.overallScoreRatingBar = overallScoreRatingBar;
        this.overallScoreItem = overallScoreItem;
        this.packageQuantityItem = packageQuantityItem;
        this.packageQuantityLabelTextView = packageQuantityLabelTextView;
        this.packageQuantityTextView = packageQuantityTextView;
        this.qualificationItemTextView = qualificationItemTextView;
        this.qualificationLabelTextView = qualificationLabelTextView;
        this.qualificationTextView = qualificationTextView;
        this.recipeItemTextView = recipeItemTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind.
        return rootView;
    }

    @NonNull
    public static RatingSummaryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // id holds the id being searched, so after a break it names the absent view.
        missingId: {
            id = R.id.hsv_img_list;
            HorizontalScrollView layoutRating3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating3 == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.iv_review_reply;
            ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imageQuestion == null) {
                break missingId;
            }

            id = R.id.ll_img_list;
            LinearLayout layoutRating1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating1 == null) {
                break missingId;
            }

            // The assignment checks the found view's class; only a null result takes the
            // missing-id path.
            id = R.id.rating_bar;
            RatingBar overallScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (overallScoreRatingBar == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout overallScoreItem = ViewBindings.findChildViewById(rootView, id);
            if (overallScoreItem == null) {
                break missingId;
            }

            id = R.id.rl_reply_layout;
            RelativeLayout packageQuantityItem = ViewBindings.findChildViewById(rootView, id);
            if (packageQuantityItem == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView packageQuantityLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (packageQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView packageQuantityTextView = ViewBindings.findChildViewById(rootView, id);
            if (packageQuantityTextView == null) {
                break missingId;
            }

            id = R.id.tv_reply_title;
            TextView qualificationItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (qualificationItemTextView == null) {
                break missingId;
            }

            id = R.id.tv_review_date;
            TextView qualificationLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (qualificationLabelTextView == null) {
                break missingId;
            }

            id = R.id.tv_review_thanks;
            TextView qualificationTextView = ViewBindings.findChildViewById(rootView, id);
            if (qualificationTextView == null) {
                break missingId;
            }

            id = R.id.tv_stars;
            TextView recipeItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (recipeItemTextView == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a RelativeLayout, even when every child
            // was found.
            return new RatingSummaryBinding((RelativeLayout) rootView, layoutRating3, imageCancel,
                    imageQuestion, layoutRating1, overallScoreRatingBar, overallScoreItem,
                    packageQuantityItem, packageQuantityLabelTextView, packageQuantityTextView,
                    qualificationItemTextView, qualificationLabelTextView, qualificationTextView,
                    recipeItemTextView);
        }
        // Example: if tv_reply is absent, eight lookups succeed, the ninth exits with id =
        // R.id.tv_reply, and the four text views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
