/*
 * Binds a ConstraintLayout-rooted view that holds a FlexboxLayout, an image and four text views,
 * keeping each as a final field. Only bind is provided, so the layout must be inflated by the
 * caller first. bind fetches the six children in a fixed order and throws, naming the first id it
 * cannot find. The root is cast to ConstraintLayout only when all six are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlexboxInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView note;

  public FlexboxInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout flexLayout,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView price, @NonNull TextView note) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers all descendants of the root, so the text views are found whether they
      // sit inside the FlexboxLayout or directly under the root.
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The note field is filled from the view with the text_one id, so a missing note is reported
      // as text_one, and changes to that id in the layout affect this field.
      id = R.id.text_one;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout passes every lookup and then fails here
      // with a ClassCastException.
      return new FlexboxInfoBinding((ConstraintLayout) rootView, flexLayout, image, title,
          subtitle, price, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
