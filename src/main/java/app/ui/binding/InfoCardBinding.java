/*
 * Binds layout part_chat_info_card, which inflate adds directly into a parent supplied by the
 * caller, so the binding's root is that parent and not a view from the layout. bind then looks up
 * five child views by id. It returns a binding only when all five are present; otherwise it throws
 * with the name of the first id that is missing. Unlike most bindings here, bind does not cast its
 * root, so a root of any View type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class InfoCardBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was handed to bind, kept as a plain
   * View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  public InfoCardBinding(@NonNull View rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null and no attach flag is given, LayoutInflater adds the inflated views
    // to parent. That is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.part_chat_info_card, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // titleText is bound to id tv_brand_desc, and subtitleText below is bound to tv_brand_name.
      // Renaming either id in the layout requires changing the matching line here.
      id = R.id.tv_brand_desc;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new InfoCardBinding(rootView, avatarImage, coverImage, titleText, subtitleText,
          dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
