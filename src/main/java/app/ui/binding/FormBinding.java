/*
 * Binds a form layout that is inflated straight into a parent, so the binding's root is that
 * parent rather than a view of its own. inflate adds the layout's views under parent and then
 * calls bind on parent, which finds five required descendants by ID and builds the binding.
 * Lookups stop at the first miss, and the missing ID is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;

public final class FormBinding implements ViewBinding {
    /**
     * Kept as a plain View because it is whatever view bind received, for example the parent
     * passed to inflate.
     */
    public final View rootView;
    public final ImageView imageView;
    public final ImageButton actionButton;
    public final FormEditView formEditView;
    public final TextView titleText;
    public final ConstraintLayout toolbarLayout;

    public FormBinding(View rootView, ConstraintLayout toolbarLayout, FormEditView formEditView,
                                ImageButton actionButton, ImageView imageView, TextView titleText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.formEditView = formEditView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_code_img_group;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) break missingId;

            id = R.id.frev_verification_input;
            FormEditView fevView = ViewBindings.findChildViewById(rootView, id);
            if (fevView == null) break missingId;

            id = R.id.ibtn_refresh_ver;
            ImageButton ibAction = ViewBindings.findChildViewById(rootView, id);
            if (ibAction == null) break missingId;

            id = R.id.iv_verification_code;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;

            id = R.id.tv_error;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // rootView is stored without a cast, so any View type works as the root here.
            return new FormBinding(rootView, clToolbar, fevView, ibAction, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // bind is called on parent itself, so a null parent fails here with a named exception
        // instead of failing later.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the new views to parent and returns parent, so the
        // result is not needed and bind searches under parent.
        inflater.inflate(R.layout.form, parent);
        return FormBinding.bind(parent);
    }

}
