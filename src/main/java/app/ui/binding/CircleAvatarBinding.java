/*
 * Holds typed references to a LinearLayout root and its icon and name children. Callers pass an
 * existing view to bind, which checks both children in order and either returns a binding or
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleIcon;

  @NonNull
  public final AppCompatTextView textName;

  public CircleAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleIcon, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the id it just
    // tried. Reaching the return means both children were found.
    missingId: {
      id = R.id.circle_icon;
      CircleImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that has both children but is not a
      // LinearLayout therefore fails here with ClassCastException.
      return new CircleAvatarBinding((LinearLayout) rootView, circleIcon, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
