/*
 * Wraps a row layout in an object holding typed references to its views: bind looks up five
 * children under a given view and fails on the first one absent, while inflate adds the layout
 * into a parent and then binds that parent. Two lookups find containers that are passed on to
 * TextViewBinding.bind, so this binding holds nested bindings as well as plain views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class CompositeRowBinding implements ViewBinding {

    /**
     * Holds the view given to bind, not a child found by ID; after inflate it is the parent group
     * itself.
     */
    public final View rootView;

    public final TextViewBinding imageTitleBinding;

    public final TextViewBinding priceBinding;

    public final ImageView imageView;

    public final TextView textView;

    public final TextView textView2;

    public CompositeRowBinding(View view, TextViewBinding imageTitleBinding, TextViewBinding priceBinding, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.imageTitleBinding = imageTitleBinding;
        this.priceBinding = priceBinding;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static CompositeRowBinding bind(View view) {
        // id is reassigned before each lookup so that the throw at the end names the ID that was
        // last tried.
        int id = R.id.include_error_text;
        // Only the container is searched for here. What lies inside it is checked by
        // TextViewBinding.bind.
        View imageTitleView = ViewBindings.findChildViewById(view, id);
        if (imageTitleView != null) {
            TextViewBinding imageTitleBinding = TextViewBinding.bind(imageTitleView);
            id = R.id.include_warning_text;
            View priceView = ViewBindings.findChildViewById(view, id);
            if (priceView != null) {
                TextViewBinding priceBinding = TextViewBinding.bind(priceView);
                id = R.id.iv_btn_edit_address;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tv_address;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // Reached only when all five lookups found a view.
                            return new CompositeRowBinding(view, imageTitleBinding, priceBinding, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: if tv_address is absent, id still holds R.id.tv_address, so the message names
        // that entry and tv_title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CompositeRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null parent this overload attaches the inflated views to it, which is why
            // the parent is what gets bound.
            layoutInflater.inflate(R.layout.composite_row, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
