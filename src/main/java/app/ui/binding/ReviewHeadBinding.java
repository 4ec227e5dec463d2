/*
 * Binds a review header made of an avatar image, a buttons layout, a title text and a custom
 * header view. Its inflate adds the layout's views directly to the given parent, and bind then
 * looks the four children up beneath that parent. bind can also be called on any view that already
 * holds them. The root is stored as a plain View and is never cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadView;

public final class ReviewHeadBinding implements ViewBinding {
    public final View rootView;

    public ReviewHeadBinding(View rootView, ImageView avatar, LinearLayout buttonsLayout,
                             TextView title, ReviewHeadView headView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.buttonsLayout = buttonsLayout;
        this.title = title;
        this.headView = headView;
    }

    public final ImageView avatar;
    public final LinearLayout buttonsLayout;

    public final TextView title;

    public final ReviewHeadView headView;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The order is avatar, reviewButtonsLayout, reviewTitle, headView. id is set before each
     * lookup, so the exception names the first of these that is absent. A view of the wrong class
     * under one of these IDs throws ClassCastException instead.
     */
    public static ReviewHeadBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.reviewButtonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.reviewTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.headView;
            ReviewHeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            return new ReviewHeadBinding(rootView, avatar, buttonsLayout, title, headView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates straight into the parent, which then serves as the root.
    public static ReviewHeadBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views are already in the hierarchy
        // before bind searches it.
        inflater.inflate(R.layout.list_item_review_result, parent);
        return bind(parent);
    }
}
