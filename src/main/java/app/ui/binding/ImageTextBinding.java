/*
 * Binds a RelativeLayout to one image child and one text child. FragmentContainerBinding also uses
 * bind to wrap its boxix_view section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSub;

  /**
   * The same object as rootView: both come from one cast of the argument.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Read from the text_value id.
   */
  @NonNull
  public final TextView value;

  public ImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSub,
      @NonNull RelativeLayout root, @NonNull TextView value) {
    this.rootView = rootView;
    this.imageSub = imageSub;
    this.root = root;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.image_sub;
      ImageView imageSub = ViewBindings.findChildViewById(rootView, id);
      if (imageSub == null) {
        break missingId;
      }

      // This cast runs after image_sub is found but before text_value is checked. A root that has
      // image_sub but is not a RelativeLayout therefore fails with ClassCastException rather than
      // a missing-id error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ImageTextBinding((RelativeLayout) rootView, imageSub, root, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
