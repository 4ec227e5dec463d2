/*
 * Binds a recycler view and a text label that the inflate method places directly into a caller's
 * group. The views are attached to parent and then bound against parent, so getRoot returns that
 * caller group. bind looks up recycler_view and then textView, and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class RecyclerLabelBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView label;

    public RecyclerLabelBinding(@NonNull View rootView,
            @NonNull RecyclerView recycler, @NonNull TextView label) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout into the parent and binds the views from the parent itself.
    @NonNull
    public static RecyclerLabelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message parent, before the inflater is
        // called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind then
        // runs on parent rather than on a returned view.
        inflater.inflate(R.layout.recycler_label, parent);
        return bind(parent);
    }

    @NonNull
    public static RecyclerLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.textView;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // No cast is made here, so the parent may be any ViewGroup.
                    return new RecyclerLabelBinding(rootView, recycler, label);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
