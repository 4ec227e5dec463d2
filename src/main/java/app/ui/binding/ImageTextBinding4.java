/*
 * Binds to a root view inflated elsewhere: only bind is offered, with no inflate method, so the
 * caller owns inflating and attaching. bind looks up iv_banner and then tv_title beneath that root
 * and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a banner image and a title on a view that has already inflated them.
 */
public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvTitle;

  public ImageTextBinding4(@NonNull View rootView, @NonNull ImageView ivBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      // A view with this id that is not an ImageView fails the cast on assignment rather than
      // returning null.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any view type is accepted; the cast to View changes
      // nothing.
      return new ImageTextBinding4((View) rootView, ivBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
