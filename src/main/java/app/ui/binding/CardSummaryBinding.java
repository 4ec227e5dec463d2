/*
 * Wraps an already inflated card layout whose root is a CardView and gives typed fields for its
 * eight inner views. bind checks each required child by id in a fixed order. Only after all of
 * them are found does it cast the root to CardView and build the binding. A missing child produces
 * a NullPointerException naming that child's resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class CardSummaryBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, returned by getRoot typed as a CardView.
     */
    public final CardView card;

    public final LinearLayout container;

    public final RelativeLayout footer;

    /**
     * Bound from tv_best_value_label, and dateText from tv_btn_add_to_cart; the field-to-id
     * pairing is fixed only in bind.
     */
    public final AppCompatTextView countText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public CardSummaryBinding(CardView card, LinearLayout container, RelativeLayout footer,
            AppCompatTextView countText, AppCompatTextView dateText,
            AppCompatTextView priceText, AppCompatTextView ratingText,
            AppCompatTextView subtitleText, AppCompatTextView titleText) {
        this.card = card;
        this.container = container;
        this.footer = footer;
        this.countText = countText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return card;
    }

    /**
     * rootView must be a CardView, or the cast in the return throws ClassCastException. That cast
     * runs only when every lookup has succeeded, so a missing child is reported first.
     */
    public static CardSummaryBinding bind(View rootView) {
        // Keeps the id of the lookup in progress so the message after the block can name the view
        // that was not found.
        int id;
        // A null lookup leaves this block by break, bypassing the return. For example, a layout
        // lacking tv_price stops at that check with id equal to R.id.tv_price, and the three later
        // lookups never run.
        missingId: {
            id = R.id.ll_price;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rl_top_content;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.tv_best_value_label;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_btn_add_to_cart;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_desc;
            AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.tv_state;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_valid_time;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardSummaryBinding((CardView) rootView, container, footer, countText,
                    dateText, priceText, ratingText, subtitleText, titleText);
        }
        // Converts the int id into its resource name, so the exception text reads "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
