/*
 * Connects ReviewsWroteItemView's view fields to its inflated layout and later disconnects them.
 * The constructor finds each view under source by its R.id and casts it to the field's type.
 * unbind sets those fields and the stored target to null. An instance can be unbound once: a
 * second unbind finds target null and throws IllegalStateException.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.personal_reviews;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public class ReviewsWroteItemView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    public ReviewsWroteItemView target;

    public ReviewsWroteItemView_ViewBinding(ReviewsWroteItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted field name goes into that error message.
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tv_stars'", TextView.class);
        target.tv_review_date = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tv_review_date'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.hsv_img_list = Utils.findRequiredViewAsType(source, R.id.hsv_img_list, "field 'hsv_img_list'", HorizontalScrollView.class);
        target.ll_img_list = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'll_img_list'", LinearLayout.class);
        target.tv_review_thanks = Utils.findRequiredViewAsType(source, R.id.tv_review_thanks, "field 'tv_review_thanks'", TextView.class);
        target.rl_reply_layout = Utils.findRequiredViewAsType(source, R.id.rl_reply_layout, "field 'rl_reply_layout'", RelativeLayout.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);

    }

    @Override
    public void unbind() {
        ReviewsWroteItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above fires on any later call.
        this.target = null;

        target.rating_bar = null;
        target.tv_stars = null;
        target.tv_review_date = null;
        target.iv_img = null;
        target.tv_content = null;
        target.hsv_img_list = null;
        target.ll_img_list = null;
        target.tv_review_thanks = null;
        target.rl_reply_layout = null;
        target.tv_reply = null;

    }
}
