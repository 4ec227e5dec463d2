/*
 * Binds the edit_text layout, a RelativeLayout holding a button, an EditText, an included
 * sub-layout and a TextView. bind looks up four required ids in order. It hands the include view
 * straight to ImageTextBinding.bind and keeps only the resulting nested binding. inflate builds
 * the layout detached, adds it to parent only on request, and binds the new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class EditTextBinding implements ViewBinding {
    public final RelativeLayout root;

    public final Button button;

    public final EditText editText;

    public final ImageTextBinding imageTextLayout;

    public final TextView txt;

    /**
     * imageTextLayout receives the nested ImageTextBinding built from include_toolbar, not the
     * include view itself.
     */
    public EditTextBinding(RelativeLayout root, Button button, EditText editText, ImageTextBinding imageTextLayout, TextView txt) {
        this.root = root;
        this.button = button;
        this.editText = editText;
        this.imageTextLayout = imageTextLayout;
        this.txt = txt;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static EditTextBinding bind(View view) {
        // Kept as a bare View because it serves only as input to the nested bind.
        View imageTextLayout;
        int id;
        missing_id: {
            id = R.id.btn_submit;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missing_id;
            }
            id = R.id.et_email_input;
            EditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break missing_id;
            }
            id = R.id.include_toolbar;
            imageTextLayout = ViewBindings.findChildViewById(view, id);
            if (imageTextLayout == null) {
                break missing_id;
            }
            // Runs before tv_tips is checked, so an exception from the nested bind surfaces first,
            // without going through the missing-id message.
            ImageTextBinding binding = ImageTextBinding.bind(imageTextLayout);
            id = R.id.tv_tips;
            TextView txt = ViewBindings.findChildViewById(view, id);
            if (txt == null) {
                break missing_id;
            }
            // The root view must be a RelativeLayout for this cast to succeed.
            return new EditTextBinding((RelativeLayout) view, button, editText, binding, txt);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * No parent: the layout is inflated standalone and never attached.
     */
    public static EditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the new view detached even when parent is given. attachToParent true
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
