/*
 * Binds a ConstraintLayout root to one button, one image and two text children, all required. bind
 * looks up the four ids in a fixed order, and the first one absent becomes the id named in the
 * thrown NullPointerException. The root is cast only after all four children are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull ImageView image1, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.image1 = image1;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // For example, with button1 present and circle_icon absent, id still holds R.id.circle_icon at
    // the break. The message then ends with that id's resource name, in package:type/entry form.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The image1 field is filled from the circle_icon id and text from text_name, so field names
      // and layout ids differ here.
      id = R.id.circle_icon;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ConstraintButtonBinding((ConstraintLayout) rootView, button1, image1, text,
          text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
