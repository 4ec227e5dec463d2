/*
 * Binds a two-image layout that is inflated straight into a parent. inflate adds the views to
 * parent, and bind looks up the two ImageViews beneath whatever root it is given. The first
 * missing ID breaks out of the labeled block and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ImagePairBinding implements ViewBinding {
    public final View rootView;
    public final ImageView imageView1;
    public final ImageView imageView2;

    public ImagePairBinding(View rootView, ImageView imageView1, ImageView imageView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_select_state;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) break missingId;

            id = R.id.iv_value;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) break missingId;

            return new ImagePairBinding(rootView, iv1, iv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front, since parent becomes the binding's root.
        if (parent == null) throw new NullPointerException("parent");
        // Because the two-argument inflate attaches to parent, the images are searched for under
        // parent, not under a separate layout root.
        inflater.inflate(R.layout.image_pair, parent);
        return ImagePairBinding.bind(parent);
    }

}
