/*
 * Binds item_detail2, a layout rooted in a RelativeLayout, to ten child views: an image view, a
 * RelativeLayout container and eight text views. inflate calls inflateWithRoot with no parent.
 * inflateWithRoot creates the tree, optionally adds it to the given root, and passes it to bind.
 * bind requires all ten children in a fixed order and throws, naming the first one missing.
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

public final class ItemDetailBinding2 implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * subtitleText holds tv_review_rule_2, titleText holds tv_review_rule_1, and priceText and
     * originalPriceText hold tv_review_rule_3 and tv_review_rule_4.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    /**
     * Holds the view with ID tv_review_rule_title, looked up after the four numbered rule views.
     */
    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView soldText;

    @NonNull
    public final TextView shippingText;

    /**
     * The argument order follows the lookups in bind: root, icon, container, then the eight text
     * views in the order their IDs are searched.
     */
    public ItemDetailBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull RelativeLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView priceText, @NonNull TextView originalPriceText, @NonNull TextView discountText,
            @NonNull TextView ratingText, @NonNull TextView soldText, @NonNull TextView shippingText) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.soldText = soldText;
        this.shippingText = shippingText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is never attached.
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding2 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attach) {
        View view = inflater.inflate(R.layout.item_detail2, root, false);
        // With attach true and a null root, addView is called on null and throws; attaching needs
        // a real container.
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View view) {
        // id names the lookup in progress; if the four tv_review_rule views are found but
        // tv_review_rule_title is not, the break leaves id at tv_review_rule_title and the message
        // names it.
        int id;
        missingId: {
            id = R.id.iv_toolbar_back;
            ImageView icon = ViewBindings.findChildViewById(view, R.id.iv_toolbar_back);
            if (icon != null) {
                id = R.id.rl_reviews_group;
                RelativeLayout container = ViewBindings.findChildViewById(view, R.id.rl_reviews_group);
                if (container != null) {
                    id = R.id.tv_review_rule_1;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_review_rule_1);
                    if (titleText != null) {
                        id = R.id.tv_review_rule_2;
                        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.tv_review_rule_2);
                        if (subtitleText != null) {
                            id = R.id.tv_review_rule_3;
                            TextView priceText = ViewBindings.findChildViewById(view, R.id.tv_review_rule_3);
                            if (priceText != null) {
                                id = R.id.tv_review_rule_4;
                                TextView originalPriceText = ViewBindings.findChildViewById(view, R.id.tv_review_rule_4);
                                if (originalPriceText != null) {
                                    id = R.id.tv_review_rule_title;
                                    TextView discountText = ViewBindings.findChildViewById(view, R.id.tv_review_rule_title);
                                    if (discountText != null) {
                                        // ratingText, soldText and shippingText hold
                                        // tv_start_point_1, tv_start_point_2 and tv_start_point_3,
                                        // in that lookup order.
                                        id = R.id.tv_start_point_1;
                                        TextView ratingText = ViewBindings.findChildViewById(view, R.id.tv_start_point_1);
                                        if (ratingText != null) {
                                            id = R.id.tv_start_point_2;
                                            TextView soldText = ViewBindings.findChildViewById(view, R.id.tv_start_point_2);
                                            if (soldText != null) {
                                                id = R.id.tv_start_point_3;
                                                TextView shippingText = ViewBindings.findChildViewById(view, R.id.tv_start_point_3);
                                                if (shippingText != null) {
                                                    // Reached only when all ten lookups succeeded; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a RelativeLayout.
                                                    return new ItemDetailBinding2((RelativeLayout) view, icon, container,
                                                            titleText, subtitleText, priceText, originalPriceText,
                                                            discountText, ratingText, soldText, shippingText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name comes from the root's Resources, so the message shows the ID's name
        // rather than its number.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
