/*
 * Binds a layout holding an image, a page-load-failure view and a recycler list to typed fields.
 * Only bind is provided, so a caller supplies an already inflated root. bind looks up the three
 * ids in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class ImageFailListBinding implements ViewBinding {

    /**
     * The root stays a plain View with no cast, so this binding accepts whatever view type the
     * layout's root is.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final PageLoadFailLayout failLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MyRLRecyclerView recycler;

    public ImageFailListBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recycler) {
        this.rootView = rootView;
        this.image = image;
        this.failLayout = failLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFailListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.page_load_fail_layout;
                PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
                if (failLayout != null) {
                    // The recycler field is found under the list id and must be a
                    // MyRLRecyclerView.
                    id = R.id.list;
                    MyRLRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        return new ImageFailListBinding(rootView, image, failLayout, recycler);
                    }
                }
            }
            // Control reaches here only after a failed check, with id holding the id that was
            // searched last.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
