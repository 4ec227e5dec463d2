/*
 * Pairs a FilletLayout with an ImageView found under a given root. Only bind is offered, so the
 * view hierarchy must already exist when it is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilletImageBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FilletLayout fillet;

  @NonNull
  public final ImageView image;

  public FilletImageBinding2(@NonNull View rootView, @NonNull FilletLayout fillet,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.fillet = fillet;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * fl_img is checked before iv_img, so when both are absent only fl_img is reported, and rootView
   * is stored with no type cast.
   */
  @NonNull
  public static FilletImageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_img;
      FilletLayout fillet = ViewBindings.findChildViewById(rootView, id);
      if (fillet == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FilletImageBinding2(rootView, fillet, image);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
