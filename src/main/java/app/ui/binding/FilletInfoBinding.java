/*
 * Binds a RelativeLayout root to four children, a FilletLayout, an ImageView, a LinearLayout and a
 * TextView, each found by id. bind checks them in the order fl_product_img, iv_product_img,
 * ll_item_group, tv_category_title and stops at the first one absent, throwing with that id's
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FilletLayout filletLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Argument order is filletLayout, image, detailLayout, text, which differs from the field order;
   * bind passes them in this order.
   */
  public FilletInfoBinding(@NonNull RelativeLayout rootView, @NonNull FilletLayout filletLayout,
      @NonNull ImageView image, @NonNull LinearLayout detailLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.filletLayout = filletLayout;
    this.image = image;
    this.detailLayout = detailLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletInfoBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed; a null from any of them breaks to the throw with id still set
    // to that lookup, so at most one missing id is reported per call.
    missingId: {
      id = R.id.fl_product_img;
      FilletLayout filletLayout = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
      if (filletLayout == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_item_group;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FilletInfoBinding((RelativeLayout) rootView, filletLayout, image, detailLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
