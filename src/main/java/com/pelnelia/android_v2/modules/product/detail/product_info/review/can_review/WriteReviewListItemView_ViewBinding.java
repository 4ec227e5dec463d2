/*
 * Binds and clears the view fields of a WriteReviewListItemView by id, matching its @BindView
 * annotations. The constructor finds each view inside the source view and stores it on the target,
 * and unbind nulls those fields and can be called only once.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.can_review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public class WriteReviewListItemView_ViewBinding implements Unbinder {

    public WriteReviewListItemView target;

    public WriteReviewListItemView_ViewBinding(WriteReviewListItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the message.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    }

    @Override
    public void unbind() {
        WriteReviewListItemView target = this.target;
        // Clearing target before the fields makes a second unbind call throw here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_quantity = null;
        target.tv_tips = null;
        target.rating_bar = null;
    }
}
