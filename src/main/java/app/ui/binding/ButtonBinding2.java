/*
 * Wraps a layout whose root view is itself a Button, so there are no child lookups: inflate builds
 * R.layout.button2, adds it to a parent only when asked, and hands the view to bind, which casts
 * and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnelia.android_v2.R;

public final class ButtonBinding2 implements ViewBinding {
  @NonNull
  public final Button rootView;

  public ButtonBinding2(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only below; a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a Button.
    return new ButtonBinding2((Button) rootView);
  }
}
