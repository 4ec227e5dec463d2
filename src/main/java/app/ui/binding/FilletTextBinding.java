/*
 * Binds an already-inflated view whose root is a FilletLayout holding one text label. There is no
 * inflate method, so callers must supply the view to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletTextBinding implements ViewBinding {
  @NonNull
  public final FilletLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  public FilletTextBinding(@NonNull FilletLayout rootView, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FilletLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletTextBinding bind(@NonNull View rootView) {
    // The label is found under R.id.title_text. If it is absent, the resource name of that ID goes
    // into the NullPointerException message.
    AppCompatTextView labelText =
        ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (labelText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.title_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FilletLayout.
    return new FilletTextBinding((FilletLayout) rootView, labelText);
  }
}
