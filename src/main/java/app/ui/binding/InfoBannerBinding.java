/*
 * Binds four required views, one image and three texts, under a root that is whatever View the
 * caller passes. inflate adds the info_banner content straight into the given parent and then
 * binds the parent itself, so the parent becomes this binding's root. bind checks ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class InfoBannerBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, which lets bind accept the parent ViewGroup that inflate
     * hands over.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Field-to-id mapping: imageView is iv_btn_edit_delivery_method, titleText tv_deliver_method,
     * subtitleText tv_deliver_time and priceText tv_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    public InfoBannerBinding(@NonNull View rootView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Null is rejected before inflating because the layout is attached to parent and parent is
        // then the search root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root the two-argument inflate attaches the inflated views to parent and
        // returns parent, so the result is not needed here.
        inflater.inflate(R.layout.info_banner, parent);
        return bind(parent);
    }

    @NonNull
    public static InfoBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_btn_edit_delivery_method;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_deliver_method;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.tv_deliver_time;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            return new InfoBannerBinding(rootView, imgIcon, txtTitle, txtContent, txtPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
