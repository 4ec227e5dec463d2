/*
 * Wraps the dialog_buttons layout. The inflate overloads inflate it and pass the root to bind,
 * which finds four child views in order and builds the binding. If one of those IDs is missing,
 * bind throws a NullPointerException naming the first one. The root is cast to RelativeLayout.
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

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the Button found under ID btn_enter.
     */
    @NonNull
    public final Button btnLeft;

    /**
     * Holds the Button found under ID btn_negative.
     */
    @NonNull
    public final Button btnRight;

    /**
     * Holds the TextView found under tv_content; tvTitle below comes from tv_title.
     */
    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    public DialogButtonsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft, @NonNull Button btnRight,
                                @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching, so that a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        // A true flag needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If btn_enter is found but btn_negative is not, id
        // still holds btn_negative when the block is left, and the message names it.
        int id;
        missingId: {
            id = R.id.btn_enter;
            Button btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_enter);
            if (btnLeft != null) {
                id = R.id.btn_negative;
                Button btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_negative);
                if (btnRight != null) {
                    id = R.id.tv_content;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_content);
                    if (tvMessage != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // This return is reached only when all four lookups succeed; the root
                            // must be a RelativeLayout for the cast.
                            return new DialogButtonsBinding((RelativeLayout) rootView, btnLeft, btnRight,
                                    tvMessage, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
