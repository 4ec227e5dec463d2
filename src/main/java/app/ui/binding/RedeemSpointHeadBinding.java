/*
 * Wraps the redeem-points head layout so callers reach its two text views and three radio buttons
 * through final fields instead of repeated lookups. inflate builds the layout detached, adds it to
 * the given parent and hands the new root to bind. bind looks up each child by id and fails with
 * the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the head of the redeem S-points page (RedeemSpointHeadView): the greeting, the points and the
 * three reward-type toggles. Written from the head view's use of it; none of the views may be missing.
 */
public final class RedeemSpointHeadBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView detailText;
    public final TextView titleText;
    public final RadioButton storeCredit;
    public final RadioButton giftCards;
    public final RadioButton giftProducts;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private RedeemSpointHeadBinding(LinearLayout rootView, TextView detailText, TextView titleText,
                                    RadioButton storeCredit, RadioButton giftCards, RadioButton giftProducts) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.titleText = titleText;
        this.storeCredit = storeCredit;
        this.giftCards = giftCards;
        this.giftProducts = giftProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the head into parent and adds it there. */
    public static RedeemSpointHeadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the inflated root comes back rather than parent; parent still
        // supplies layout params, and addView then attaches the root.
        View root = inflater.inflate(R.layout.redeem_spoint_head, parent, false);
        parent.addView(root);
        return bind(root);
    }

    public static RedeemSpointHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so when a lookup returns null and breaks out,
        // id still names that view; lookups run in field order, so with several absent only the
        // first is reported.
        missingId: {
            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.store_credit;
            RadioButton storeCredit = ViewBindings.findChildViewById(rootView, id);
            if (storeCredit == null) break missingId;
            id = R.id.gift_cards;
            RadioButton giftCards = ViewBindings.findChildViewById(rootView, id);
            if (giftCards == null) break missingId;
            id = R.id.gift_products;
            RadioButton giftProducts = ViewBindings.findChildViewById(rootView, id);
            if (giftProducts == null) break missingId;
            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new RedeemSpointHeadBinding((LinearLayout) rootView, detailText, titleText, storeCredit, giftCards, giftProducts);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
