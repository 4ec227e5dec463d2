/*
 * Binds the dialog layout to two buttons, five text views and two nested bindings built from
 * included sub-layouts. inflate creates the layout detached, optionally adds it to the parent, and
 * then hands the layout root to bind. For each include container, bind first confirms that the
 * container exists and only then builds the nested binding from it. Any view it cannot find ends
 * in a NullPointerException naming that view's resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * footerBinding is made from the include_login_title view and headerBinding from the
     * include_login_error_layout view. Their inner children are bound by those classes' own bind
     * methods, not here.
     */
    @NonNull
    public final SingleImageBinding footerBinding;

    @NonNull
    public final LinearTextBinding headerBinding;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView titleText;

    public DialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
            @NonNull Button confirmButton, @NonNull LinearTextBinding headerBinding,
            @NonNull SingleImageBinding footerBinding, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView primaryLabel,
            @NonNull TextView secondaryLabel, @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout parameters while still returning the layout's
        // own root view rather than parent.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            // The view is added by hand instead of inflating with attach on, so root stays the
            // layout's own view. bind needs that view, because it casts its argument to
            // RelativeLayout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Field names do not echo the IDs: cancelButton holds btn_add_new_number and confirmButton
        // holds btn_send_code. This method is the only place the mapping is set.
        id = R.id.btn_add_new_number;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
            }

        id = R.id.btn_send_code;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            break missingId;
            }

        id = R.id.include_login_error_layout;
        View headerBinding2 = ViewBindings
        .findChildViewById(rootView, id);
        // The container is checked before the nested bind, so an absent include is reported under
        // its own ID and LinearTextBinding.bind is never given null.
        if (headerBinding2 == null) {
            break missingId;
        }
        LinearTextBinding headerBinding = LinearTextBinding.bind(headerBinding2);

        id = R.id.include_login_title;
        View footerBinding2 = ViewBindings
        .findChildViewById(rootView, id);
        if (footerBinding2 == null) {
            break missingId;
        }
        SingleImageBinding footerBinding = SingleImageBinding.bind(footerBinding2);

        id = R.id.tv_merge_tips;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
            }

        id = R.id.tv_merge_tips_attention;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            break missingId;
            }

        id = R.id.tv_merge_title;
        TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (primaryLabel == null) {
            break missingId;
            }

        id = R.id.tv_merge_wrong_number_tips;
        TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondaryLabel == null) {
            break missingId;
            }

        id = R.id.tv_title;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            break missingId;
            }

        return new DialogBinding((RelativeLayout) rootView, cancelButton, confirmButton, headerBinding, footerBinding, titleText, messageText, primaryLabel, secondaryLabel, hintText);
        }
        // id names the failed lookup here, including the two include containers; for example, it
        // is include_login_title when only that include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
