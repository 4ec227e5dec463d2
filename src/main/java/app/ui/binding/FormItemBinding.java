/*
 * Binds the form_item layout, rooted in a RelativeLayout, to ten child views: a submit button, a
 * checkbox, an input field, an image, a divider, a bottom bar and four text views. inflate builds
 * the view tree from the layout, attaches it to the parent when asked, and passes its root to
 * bind. bind checks each required child in a fixed order. It either returns a complete binding or
 * throws, naming the first child not found. Each field holds the view whose ID bind looks up for
 * it, for instance avatar holds iv_close and nameText holds tv_agree_error, so bind is where to
 * check which view a field refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class FormItemBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText inputField;

    /**
     * The argument order follows the lookup order in bind, starting with submitButton, and differs
     * from the order in which the fields are declared.
     */
    public FormItemBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
            @NonNull CheckBox agreeCheckBox, @NonNull EditText inputField, @NonNull ImageView avatar,
            @NonNull View divider, @NonNull LinearLayout actionBar, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView remarkText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.inputField = inputField;
        this.avatar = avatar;
        this.divider = divider;
        this.actionBar = actionBar;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater itself never adds the view; a given parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.form_item, parent, false);
        // Attaching with a null parent throws at addView, so callers that pass true must also pass
        // the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemBinding bind(@NonNull View rootView) {
        // If btn_submit, cb_agree_tips and et_email are found but iv_close is not, id is iv_close
        // when the break runs and the message names it; views after it are never looked up.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
            if (submitButton != null) {
                id = R.id.cb_agree_tips;
                CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, R.id.cb_agree_tips);
                if (agreeCheckBox != null) {
                    id = R.id.et_email;
                    EditText inputField = ViewBindings.findChildViewById(rootView, R.id.et_email);
                    if (inputField != null) {
                        id = R.id.iv_close;
                        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.iv_close);
                        if (avatar != null) {
                            id = R.id.line;
                            // divider is typed as a plain View, so a view of any type with ID line
                            // satisfies this lookup.
                            View divider = ViewBindings.findChildViewById(rootView, R.id.line);
                            if (divider != null) {
                                id = R.id.ll_bottom_btn;
                                LinearLayout actionBar = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_btn);
                                if (actionBar != null) {
                                    id = R.id.tv_agree_error;
                                    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_agree_error);
                                    if (nameText != null) {
                                        id = R.id.tv_email_error;
                                        TextView phoneText = ViewBindings.findChildViewById(rootView, R.id.tv_email_error);
                                        if (phoneText != null) {
                                            id = R.id.tv_tips1;
                                            TextView addressText = ViewBindings.findChildViewById(rootView, R.id.tv_tips1);
                                            if (addressText != null) {
                                                // tv_title is the last lookup; the root is cast and
                                                // the binding built only after it succeeds.
                                                id = R.id.tv_title;
                                                TextView remarkText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                if (remarkText != null) {
                                                    // A root that is not a RelativeLayout throws
                                                    // ClassCastException here instead of the
                                                    // missing-view exception.
                                                    return new FormItemBinding((RelativeLayout) rootView, submitButton,
                                                            agreeCheckBox, inputField, avatar, divider, actionBar,
                                                            nameText, phoneText, addressText, remarkText);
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
        // Reached only through the break, with id still naming the lookup that returned null.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
