/*
 * Wraps an already inflated tree whose root is a ConstraintLayout, giving typed access to its
 * image frame and image view. There is no inflate method, so the caller must supply the root to
 * bind, which throws if either child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilletLayout imageFrame;

  @NonNull
  public final ImageView imageView;

  public FilletImageBinding(@NonNull ConstraintLayout rootView, @NonNull FilletLayout imageFrame,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first view that is absent. id keeps that
    // view's id: if image_frame exists but image_view does not, id equals R.id.image_view at the
    // break.
    missingId: {
      id = R.id.image_frame;
      FilletLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FilletImageBinding((ConstraintLayout) rootView, imageFrame, imageView);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
