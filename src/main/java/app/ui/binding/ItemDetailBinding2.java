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

/**
 * Holds the views of one item detail layout; all ten children must exist or bind throws.
 */
public final class ItemDetailBinding2 implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView soldText;

    @NonNull
    public final TextView shippingText;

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

    /**
     * Equivalent to inflateWithRoot with no parent, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    /**
     * attach true with a null root throws from addView; the root is added manually so the returned
     * view is the inflated layout, not root.
     */
    @NonNull
    public static ItemDetailBinding2 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attach) {
        View view = inflater.inflate(2131558688, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order and the first null stops binding; id holds that failing lookup
     * for the error message.
     */
    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362764;
            ImageView icon = ViewBindings.findChildViewById(view, 2131362764);
            if (icon != null) {
                id = 2131363248;
                RelativeLayout container = ViewBindings.findChildViewById(view, 2131363248);
                if (container != null) {
                    id = 2131363812;
                    TextView titleText = ViewBindings.findChildViewById(view, 2131363812);
                    if (titleText != null) {
                        id = 2131363813;
                        TextView subtitleText = ViewBindings.findChildViewById(view, 2131363813);
                        if (subtitleText != null) {
                            id = 2131363814;
                            TextView priceText = ViewBindings.findChildViewById(view, 2131363814);
                            if (priceText != null) {
                                id = 2131363815;
                                TextView originalPriceText = ViewBindings.findChildViewById(view, 2131363815);
                                if (originalPriceText != null) {
                                    id = 2131363816;
                                    TextView discountText = ViewBindings.findChildViewById(view, 2131363816);
                                    if (discountText != null) {
                                        id = 2131363874;
                                        TextView ratingText = ViewBindings.findChildViewById(view, 2131363874);
                                        if (ratingText != null) {
                                            id = 2131363875;
                                            TextView soldText = ViewBindings.findChildViewById(view, 2131363875);
                                            if (soldText != null) {
                                                id = 2131363876;
                                                TextView shippingText = ViewBindings.findChildViewById(view, 2131363876);
                                                if (shippingText != null) {
                                                    // The cast assumes the layout root is a
                                                    // RelativeLayout; any other root type throws
                                                    // ClassCastException here.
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
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
