/*
 * Collects the product_card2 layout's views into typed fields, with a RelativeLayout as root.
 * inflate builds the layout as its own subtree, adds it to a parent only on request, and binds the
 * subtree's top view. bind looks up thirteen children in a fixed order and throws naming the first
 * one it cannot find. The result holds only references to the views and adds no behaviour.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ProductCardBinding2 implements ViewBinding {

    /**
     * The layout's own top view, cast to RelativeLayout in bind, so getRoot returns that type
     * without a cast.
     */
    public final RelativeLayout root;

    /**
     * Filled from action_button; it is the only Button among the bound views.
     */
    public final Button actionButton;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView badgeIcon;

    public final ImageView thumbnail;

    /**
     * The four card layouts come from card_top, card_middle, card_bottom and card_footer, in field
     * order.
     */
    public final RelativeLayout cardTop;

    public final RelativeLayout cardMiddle;

    public final RelativeLayout cardBottom;

    public final RelativeLayout cardFooter;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView brandText;

    public final TextView ratingText;

    public ProductCardBinding2(RelativeLayout root, Button actionButton, ImageView iconLeft,
                                ImageView iconRight, ImageView badgeIcon, ImageView thumbnail,
                                RelativeLayout cardTop, RelativeLayout cardMiddle,
                                RelativeLayout cardBottom, RelativeLayout cardFooter, TextView nameText,
                                TextView priceText, TextView brandText, TextView ratingText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.badgeIcon = badgeIcon;
        this.thumbnail = thumbnail;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.cardFooter = cardFooter;
        this.nameText = nameText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.ratingText = ratingText;
    }

    @Override
    
    public RelativeLayout getRoot() {
        return root;
    }

    
    /**
     * Inflating with attachToRoot false lets the inflater build layout params from parent without
     * adding the view; the view is added afterwards only when attachToParent is true. parent may
     * be null when attachToParent is false; when it is true, a null parent makes addView throw a
     * NullPointerException.
     */
    public static ProductCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated view is bound, not parent, so root is the card itself even when it was
        // added to a container.
        return bind(root);
    }

    
    /**
     * Lookups run from action_button to rating_text and the first null one leaves the labeled
     * block with its id set, skipping the return. Four ImageViews, four RelativeLayouts and four
     * TextViews are fetched in runs, so the position in the constructor call is what maps each to
     * its field.
     */
    public static ProductCardBinding2 bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (actionButton == null) {
                id = R.id.action_button;
                break missingId;
            }
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, R.id.icon_left);
            if (iconLeft == null) {
                id = R.id.icon_left;
                break missingId;
            }
            ImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.icon_right);
            if (iconRight == null) {
                id = R.id.icon_right;
                break missingId;
            }
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, R.id.badge_icon);
            if (badgeIcon == null) {
                id = R.id.badge_icon;
                break missingId;
            }
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
            if (thumbnail == null) {
                id = R.id.thumbnail;
                break missingId;
            }
            RelativeLayout cardTop = ViewBindings.findChildViewById(rootView, R.id.card_top);
            if (cardTop == null) {
                id = R.id.card_top;
                break missingId;
            }
            RelativeLayout cardMiddle = ViewBindings.findChildViewById(rootView, R.id.card_middle);
            if (cardMiddle == null) {
                id = R.id.card_middle;
                break missingId;
            }
            RelativeLayout cardBottom = ViewBindings.findChildViewById(rootView, R.id.card_bottom);
            if (cardBottom == null) {
                id = R.id.card_bottom;
                break missingId;
            }
            RelativeLayout cardFooter = ViewBindings.findChildViewById(rootView, R.id.card_footer);
            if (cardFooter == null) {
                id = R.id.card_footer;
                break missingId;
            }
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
            if (nameText == null) {
                id = R.id.name_text;
                break missingId;
            }
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
            if (priceText == null) {
                id = R.id.price_text;
                break missingId;
            }
            TextView brandText = ViewBindings.findChildViewById(rootView, R.id.brand_text);
            if (brandText == null) {
                id = R.id.brand_text;
                break missingId;
            }
            TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.rating_text);
            if (ratingText == null) {
                id = R.id.rating_text;
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only
            // after all thirteen lookups succeed, so a missing child is reported before a wrong
            // root type.
            return new ProductCardBinding2((RelativeLayout) rootView, actionButton, iconLeft, iconRight,
                    badgeIcon, thumbnail, cardTop, cardMiddle, cardBottom, cardFooter, nameText,
                    priceText, brandText, ratingText);
        }
        // A missing thumbnail, for example, yields a message ending in ":id/thumbnail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
