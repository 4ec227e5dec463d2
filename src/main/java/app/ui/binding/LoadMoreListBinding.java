/*
 * Binds the load-more list layout: a button, an included toolbar wrapped in ItemImageBinding, an
 * image, a click-to-load-more recycler list, a container and an overlay view. Both inflate
 * overloads end in bind. bind searches the ids in order, wraps the toolbar's root in its own
 * binding, and builds the binding only when every view is present. A missing view ends binding
 * with an exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more.MyClickLoadMoreRecyclerView;

public final class LoadMoreListBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final MyClickLoadMoreRecyclerView list;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ItemImageBinding toolbar;

    public LoadMoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ItemImageBinding toolbar, @NonNull ImageView image,
            @NonNull MyClickLoadMoreRecyclerView list, @NonNull RelativeLayout container,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
        this.image = image;
        this.list = list;
        this.container = container;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // This behaves as inflating without a parent, so the root gets no parent layout parameters
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the inflater use the parent's
        // layout parameters while the caller decides about attaching.
        View root = inflater.inflate(R.layout.load_more_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The toolbar is an included layout. Its root is found here and wrapped by
                // ItemImageBinding.bind, which completes before the image lookup starts.
                id = R.id.toolbar_item;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    ItemImageBinding binding_toolbar = ItemImageBinding.bind(toolbar);
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.list;
                        MyClickLoadMoreRecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            // The container and overlay come last, so if the list is absent their
                            // ids are never searched and the message names list.
                            id = R.id.load_more_list_container;
                            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                // overlay is kept as plain View, so any view type with this id
                                // satisfies the check.
                                id = R.id.overlay;
                                View overlay = ViewBindings.findChildViewById(rootView, id);
                                if (overlay != null) {
                                    // This requires a ConstraintLayout root; the toolbar field
                                    // receives the wrapped binding, not the raw included view.
                                    return new LoadMoreListBinding((ConstraintLayout) rootView, button,
                                            binding_toolbar, image, list, container, overlay);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
