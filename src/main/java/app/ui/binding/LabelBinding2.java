/*
 * Binds an already-inflated RelativeLayout that contains one text view, found under
 * R.id.message_text. There is no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class LabelBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  public LabelBinding2(@NonNull RelativeLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding2 bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: on failure the message is built straight from
    // R.id.message_text's resource name.
    TextView labelText =
        ViewBindings.findChildViewById(rootView, R.id.message_text);
    if (labelText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new LabelBinding2((RelativeLayout) rootView, labelText);
  }
}
