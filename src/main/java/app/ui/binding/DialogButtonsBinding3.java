/*
 * Binds the dialog_buttons3 layout: inflate creates it and calls bind, which finds the btn_enter,
 * btn_negative and tv_content children and stores them with the RelativeLayout root. A missing
 * child stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class DialogButtonsBinding3 implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * confirmButton is read from btn_enter and cancelButton from btn_negative.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Read from tv_content.
     */
    @NonNull
    public final TextView messageText;

    public DialogButtonsBinding3(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
                                 @NonNull Button cancelButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_buttons3, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding3 bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Example: with btn_enter present and btn_negative absent, the block exits holding id =
        // R.id.btn_negative, and tv_content is never looked up.
        missingId: {
            id = R.id.btn_enter;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.btn_negative;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogButtonsBinding3((RelativeLayout) rootView, confirmButton, cancelButton,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
