/*
 * Binds the button bar layout, whose single required view is a LinearLayout, to a root view.
 * inflate adds the layout straight into parent and binds parent itself, so getRoot returns the
 * caller's container rather than a view from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding3 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout buttonBar;

  public ButtonBarBinding3(@NonNull View rootView, @NonNull LinearLayout buttonBar) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast before inflating, since here parent is both the attach target
    // and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument overload attaches to a non-null parent, so the layout's views end up
    // inside parent.
    inflater.inflate(R.layout.button_bar3, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonBarBinding3 bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      return new ButtonBarBinding3(rootView, buttonBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
