/*
 * Binds a detail row layout with a RelativeLayout root to three ConstraintLayout panels, two
 * RelativeLayout rows, four Space views, an image and eight text views. bind checks fifteen child
 * views in a fixed order and throws on the first one it cannot find, naming it by resource name.
 * Three more views, two spacers and one text view, are looked up without any check. The
 * constructor only stores what bind found, so callers must test spacerStart, spacerEnd and
 * timeText for null before using them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class DetailRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout centerPanel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout bottomRow;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView extraLabel;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Space spacerBottom;

    /**
     * Holds the s_tv_percent_value view, or null when the inflated layout has none; bind never
     * fails because of it.
     */
    @Nullable
    public final Space spacerEnd;

    /**
     * Holds the s_tv_off view, or null when that ID is absent from the layout.
     */
    @Nullable
    public final Space spacerStart;

    @NonNull
    public final Space spacerTop;

    @NonNull
    public final RelativeLayout topRow;

    @NonNull
    public final TextView statusText;

    /**
     * Holds the tv_off view and follows the same rule as the two nullable spacers: null is stored
     * as is.
     */
    @Nullable
    public final TextView timeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatTextView valueLabel;

    public DetailRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout centerPanel,
            @NonNull ConstraintLayout rightPanel, @NonNull ImageView avatarImage,
            @NonNull RelativeLayout topRow, @NonNull RelativeLayout bottomRow,
            @NonNull Space spacerTop, @NonNull Space spacerBottom, @Nullable Space spacerStart,
            @Nullable Space spacerEnd, @NonNull TextView nameText,
            @NonNull AppCompatTextView nameLabel, @NonNull TextView valueText,
            @NonNull AppCompatTextView valueLabel, @Nullable TextView timeText,
            @NonNull TextView dateText, @NonNull TextView statusText,
            @NonNull AppCompatTextView extraLabel) {
        // rootLayout is the view bind cast from its argument, and getRoot hands back this same
        // reference.
        this.rootLayout = rootView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.avatarImage = avatarImage;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.spacerStart = spacerStart;
        this.spacerEnd = spacerEnd;
        this.nameText = nameText;
        this.nameLabel = nameLabel;
        this.valueText = valueText;
        this.valueLabel = valueLabel;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.extraLabel = extraLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        // Each required lookup stores its ID here first. The optional lookups below pass their IDs
        // inline instead, so they never overwrite the value the error path reads.
        int id;
        missingId: {
        id = R.id.cl_cash;
        // Lookup order decides which view gets reported when several are absent: only the first
        // failure, checked here starting with cl_cash, reaches the message.
        ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
            break missingId;
            }

        id = R.id.cl_clash_per_item;
        ConstraintLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
        if (centerPanel == null) {
            break missingId;
            }

        id = R.id.cl_percent;
        ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) {
            break missingId;
            }

        id = R.id.iv_gift_img;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            break missingId;
            }

        id = R.id.rl_free_ship;
        RelativeLayout topRow = ViewBindings.findChildViewById(rootView, id);
        if (topRow == null) {
            break missingId;
            }

        id = R.id.rl_gift;
        RelativeLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
        if (bottomRow == null) {
            break missingId;
            }

        id = R.id.s_per_item;
        Space spacerTop = ViewBindings.findChildViewById(rootView, id);
        if (spacerTop == null) {
            break missingId;
            }

        id = R.id.s_per_item_value;
        Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
        if (spacerBottom == null) {
            break missingId;
            }

        // Optional views: not present in every layout variant, so they may be null.
        Space spacerStart = ViewBindings.findChildViewById(rootView, R.id.s_tv_off);

        // Unlike the required lookups, this one neither sets id nor breaks, so an absent view
        // never leads to the NullPointerException below.
        Space spacerEnd = ViewBindings.findChildViewById(rootView, R.id.s_tv_percent_value);

        id = R.id.tv_cash_logo;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
            }

        id = R.id.tv_cash_value;
        AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
        if (nameLabel == null) {
            break missingId;
            }


        id = R.id.tv_clash_per_item_logo;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            break missingId;
            }

        id = R.id.tv_clash_per_item_value;
        AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
        if (valueLabel == null) {
            break missingId;
            }

        // tv_off is handled like the optional spacers: it is passed through as timeText even when
        // the lookup returned null.
        TextView timeText = ViewBindings.findChildViewById(rootView, R.id.tv_off);

        id = R.id.tv_per_item;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            break missingId;
            }

        id = R.id.tv_percent_logo;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            break missingId;
            }

        id = R.id.tv_percent_value;
        AppCompatTextView extraLabel = ViewBindings.findChildViewById(rootView, id);
        if (extraLabel == null) {
            break missingId;
            }

        // Arguments are positional and many share a type: five TextViews, three
        // AppCompatTextViews, four Spaces and three ConstraintLayouts. Swapping two of them still
        // compiles, so check each one against the constructor signature when editing. The cast
        // throws ClassCastException if the root is not a RelativeLayout.
        return new DetailRowBinding((RelativeLayout) rootView, leftPanel, centerPanel, rightPanel, avatarImage, topRow, bottomRow, spacerTop, spacerBottom, spacerStart, spacerEnd, nameText, nameLabel, valueText, valueLabel, timeText, dateText, statusText, extraLabel);
        }
        // Only reachable via break. id then holds the first required ID whose lookup returned
        // null, for example tv_percent_value when every earlier required view exists but that one
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
