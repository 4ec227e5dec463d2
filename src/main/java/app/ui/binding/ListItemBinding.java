/*
 * Binds a list item layout to a thumbnail image, two RelativeLayout containers and four text
 * views. inflate attaches the layout's views to the given parent and then binds the parent, so the
 * binding's root is that parent and all lookups search beneath it. bind casts nothing, so any View
 * containing these children is accepted. It throws on the first of the seven views it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ListItemBinding(@NonNull View rootView, @NonNull ImageView thumbImage,
            @NonNull RelativeLayout topContainer, @NonNull RelativeLayout bottomContainer,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull TextView priceText) {
        // rootView keeps whatever View bind received, which is either the parent given to inflate
        // or any caller-supplied container.
        this.rootView = rootView;
        this.thumbImage = thumbImage;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is needed because inflation attaches into it and the parent then becomes the
        // binding root; without one there is nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.list_item, parent);
        // The inflate call above returns parent, so bind searches the parent's subtree for the
        // seven IDs.
        return bind(parent);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Check order fixes which ID the error names when several are absent: iv_pdf is checked
        // first and tv_total last.
        id = R.id.iv_pdf;
        ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbImage == null) {
            break missingId;
            }

        id = R.id.rl_download_content;
        RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
        if (topContainer == null) {
            break missingId;
            }

        id = R.id.rl_total_content;
        RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer == null) {
            break missingId;
            }

        id = R.id.tv_cad;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
            }

        id = R.id.tv_download_refund_receipt;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
            }

        id = R.id.tv_refund;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            break missingId;
            }

        id = R.id.tv_total;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
            }

        return new ListItemBinding(rootView, thumbImage, topContainer, bottomContainer, titleText, subtitleText, detailText, priceText);
        }
        // Reached only after a break. For example, if tv_refund is absent the message names
        // tv_refund even when tv_total is absent too, because bind stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
