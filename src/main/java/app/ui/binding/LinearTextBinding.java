/*
 * Binds a layout whose LinearLayout root is exposed twice, as rootView and as linearLayoutText,
 * plus one required text view. Only bind is offered, so the caller supplies an already inflated
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayoutText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayoutText = linearLayoutText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The root itself serves as linearLayoutText, so it is cast rather than searched for, and both
    // fields end up holding the same object. A root that is not a LinearLayout fails here, before
    // any lookup.
    LinearLayout linearLayoutText = (LinearLayout) rootView;

    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, linearLayoutText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
