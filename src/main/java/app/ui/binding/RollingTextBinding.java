/*
 * Binds a RelativeLayout screen with an action button, an icon image, four row containers, left
 * and right panels, a rolling text view and a caption. Only bind is offered, so the layout is
 * inflated elsewhere and its root passed in. bind checks ten ids one after another inside a
 * labelled block and builds the binding only when all are found. Otherwise it throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RollingTextView;

public final class RollingTextBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView caption;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    /**
     * The image field is filled from the icon id.
     */
    @NonNull
    public final ImageView image;

    /**
     * rollingText must be of the RollingTextView class; the caption TextView is read from the
     * plain text id.
     */
    @NonNull
    public final RollingTextView rollingText;

    @NonNull
    public final RelativeLayout panelLeft;

    @NonNull
    public final RelativeLayout panelRight;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Parameters are ordered as bind finds the views, which differs from the field declarations;
     * keep both in step when adding a view.
     */
    public RollingTextBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView image, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
            @NonNull LinearLayout row3, @NonNull LinearLayout row4,
            @NonNull RelativeLayout panelLeft, @NonNull RelativeLayout panelRight,
            @NonNull RollingTextView rollingText, @NonNull TextView caption) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.image = image;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.rollingText = rollingText;
        this.caption = caption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollingTextBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a failure leaves it holding the unresolved id. For
        // example, a layout lacking row3 is reported as row3 after the button, icon, row1 and row2
        // succeed.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.icon;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.row1;
                    LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
                    if (row1 != null) {
                        id = R.id.row2;
                        LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
                        if (row2 != null) {
                            id = R.id.row3;
                            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
                            if (row3 != null) {
                                id = R.id.row4;
                                LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
                                if (row4 != null) {
                                    // Both panels are looked up as RelativeLayout, so a view of
                                    // another class under either id fails at this assignment with
                                    // ClassCastException.
                                    id = R.id.rolling_text_panel_left;
                                    RelativeLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
                                    if (panelLeft != null) {
                                        id = R.id.rolling_text_panel_right;
                                        RelativeLayout panelRight = ViewBindings.findChildViewById(rootView, id);
                                        if (panelRight != null) {
                                            id = R.id.rolling_text;
                                            RollingTextView rollingText = ViewBindings.findChildViewById(rootView, id);
                                            if (rollingText != null) {
                                                id = R.id.text;
                                                TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                if (caption != null) {
                                                    // The root is cast to RelativeLayout, matching
                                                    // getRoot's return type.
                                                    return new RollingTextBinding((RelativeLayout) rootView, actionButton, image, row1, row2, row3, row4, panelLeft, panelRight, rollingText, caption);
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
        // The numeric id is turned into its resource name for the message. The exception type is
        // NullPointerException, so callers that catch a missing view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
