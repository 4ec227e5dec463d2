/*
 * Wraps an existing view tree whose root is a RelativeLayout, finding four children (iv_img,
 * ll_item_group, tv_name, v_bottom_line) and storing them in typed fields. bind is the only
 * factory; there is no inflate method, so the caller provides the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ItemHeaderBinding implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * iconImage, layoutInfo, textCaption and viewLine1 are read from iv_img, ll_item_group,
     * tv_name and v_bottom_line respectively.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final TextView textCaption;

    /**
     * Typed as plain View, so any view class under v_bottom_line is accepted.
     */
    @NonNull
    public final View viewLine1;

    public ItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
                             @NonNull LinearLayout layoutInfo, @NonNull TextView textCaption,
                             @NonNull View viewLine1) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.layoutInfo = layoutInfo;
        this.textCaption = textCaption;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Example: if tv_name is absent, iv_img and ll_item_group are found, the block exits with
        // id = R.id.tv_name, and v_bottom_line is never looked up.
        missingId: {
            id = R.id.iv_img;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ll_item_group;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a RelativeLayout, after every child was
            // found.
            return new ItemHeaderBinding((RelativeLayout) rootView, iconImage, layoutInfo,
                    textCaption, viewLine1);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
