/*
 * Holds typed references to the two buttons, the bar and the divider of the button_bar2 layout, so
 * callers reach them without repeated lookups. inflate adds the layout's views straight into a
 * required parent and then calls bind on that parent, so the parent itself becomes the root. bind
 * can also be called alone on any view that already contains the four ids. All fields are set once
 * in the constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding2 implements ViewBinding {
  /**
   * The root is whatever view was handed to bind, so after inflate it is the caller's parent
   * rather than a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final View divider;

  public ButtonBarBinding2(@NonNull View rootView, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatButton negativeButton, @NonNull LinearLayout buttonBar,
      @NonNull View divider) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.buttonBar = buttonBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this explicit test stops a null parent
    // with a clear message before it reaches the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; the returned view is not kept
    // because bind searches parent itself.
    inflater.inflate(R.layout.button_bar2, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonBarBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out with id naming
    // exactly that view; the return inside the block means the lines after it run only on failure.
    missingId: {
      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ButtonBarBinding2(rootView, positiveButton, negativeButton, buttonBar, divider);
    }
    // Example: if negative_button is absent, positive_button is found, id is left at
    // R.id.negative_button, and the message ends with that resource name; button_bar and divider
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
