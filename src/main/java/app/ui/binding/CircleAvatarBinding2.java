/*
 * Binds a RelativeLayout root to its CircleImageView (iv_img) and TextView (tv_title). bind looks
 * the two children up in that order and builds the binding only when both exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.CircleImageView;

public final class CircleAvatarBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  public CircleAvatarBinding2(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup so the throw names the one that failed: if iv_img is found but
    // tv_title is not, id is R.id.tv_title and the message carries that resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CircleAvatarBinding2((RelativeLayout) rootView, avatar, nameText);
    }
    // getResourceName turns the int id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
