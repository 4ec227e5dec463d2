/*
 * Binds the shadow_card layout after inflate adds its views directly into the caller's parent, so
 * that parent is the rootView. bind looks up ten children in a fixed order, from button to text2,
 * and tracks the id of each lookup so the first missing one can be named in the thrown message.
 * When all ten are found, it builds the binding with rootView kept as a plain View, so any parent
 * type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletLayout;

public final class ShadowCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed AppCompatButton: the generic lookup's result is cast on assignment, so a view of
     * another type under the button id throws ClassCastException in bind.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView more;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * ShadowFilletLayout is a custom view type from the share module's customview package; bind
     * requires the view under shadowLayout to be one.
     */
    @NonNull
    public final ShadowFilletLayout shadowLayout;

    @NonNull
    public final TextView title;

    /**
     * Found under the id text, not text1; text2 matches its id.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public ShadowCardBinding(@NonNull View rootView, @NonNull AppCompatButton button,
                             @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icon,
                             @NonNull View lineView, @NonNull ImageView more,
                             @NonNull RelativeLayout relativeLayout,
                             @NonNull ShadowFilletLayout shadowLayout, @NonNull TextView title,
                             @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.icon = icon;
        this.lineView = lineView;
        this.more = more;
        this.relativeLayout = relativeLayout;
        this.shadowLayout = shadowLayout;
        this.title = title;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // Throws with the parameter name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and bind then searches parent, so the
        // lookups cover everything under parent, not only the views just added.
        inflater.inflate(R.layout.shadow_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ShadowCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, with button, constraintLayout and icon
        // found but lineView absent, the message names lineView and the remaining six ids are
        // never looked up.
        int id;
        missingId:
        {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                    if (icon != null) {
                        id = R.id.lineView;
                        View lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
                        if (lineView != null) {
                            id = R.id.more;
                            ImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
                            if (more != null) {
                                id = R.id.relativeLayout;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
                                if (relativeLayout != null) {
                                    id = R.id.shadowLayout;
                                    ShadowFilletLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.shadowLayout);
                                    if (shadowLayout != null) {
                                        id = R.id.title;
                                        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (title != null) {
                                            id = R.id.text;
                                            TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text);
                                            if (text1 != null) {
                                                id = R.id.text2;
                                                TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
                                                if (text2 != null) {
                                                    // Reached only when every lookup returned a view; no
                                                    // cast of rootView is needed, since the field is a
                                                    // plain View.
                                                    return new ShadowCardBinding(rootView, button, constraintLayout, icon, lineView, more,
                                                            relativeLayout, shadowLayout, title, text1, text2);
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

        }
        // getResourceName returns the package:type/entry form, so the message ends with the entry,
        // such as id/lineView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
