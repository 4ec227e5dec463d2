/*
 * Binds a header view whose children are found by id under a root the caller supplies: one
 * included block, bound through SearchBarBinding2, and four images. There is no inflate here, so
 * the root must already exist; bind either fills every field or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Header block with an included block and four images.
 */
public final class ImageHeaderBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Included block bound through {@link SearchBarBinding2}.
     */

    public final SearchBarBinding2 priceBlock;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    /**
     * Keeps the references unchecked; only bind ensures they are non-null.
     */
    public ImageHeaderBinding(RelativeLayout root, SearchBarBinding2 priceBlock, ImageView imageOne,
            ImageView imageTwo, ImageView imageThree, ImageView imageFour) {
        this.root = root;
        this.priceBlock = priceBlock;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link ImageHeaderBinding}.
     */
    @NonNull
    public static ImageHeaderBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      missingId: {
        id = R.id.include_search_bar;
        View priceBlock = ViewBindings.findChildViewById(rootView, id);
        if (priceBlock == null) {
          break missingId;
        }
        // SearchBarBinding2.bind receives the include's own view, so the included block's children
        // are searched under that view rather than under rootView.
        SearchBarBinding2 priceBlockBinding = SearchBarBinding2.bind(priceBlock);

        id = R.id.iv_back;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
          break missingId;
        }

        id = R.id.iv_daily_bonus;
        ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
          break missingId;
        }

        id = R.id.iv_new_notifications;
        ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null) {
          break missingId;
        }

        id = R.id.iv_notifications;
        ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
        if (imageFour == null) {
          break missingId;
        }

        // The cast to RelativeLayout runs only after all five lookups succeed. A root of another
        // type with every child present therefore fails here with ClassCastException, while a
        // missing child is reported first as a NullPointerException.
        return new ImageHeaderBinding((RelativeLayout) rootView, priceBlockBinding, imageOne,
            imageTwo, imageThree, imageFour);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
