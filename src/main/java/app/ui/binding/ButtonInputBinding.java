/*
 * Binds the one-field form's views. inflate creates button_input and passes its root to bind,
 * which finds the text field and then the button by id. A complete binding is returned only if
 * both are found, and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a one-field form: the text field and its submit button.
 */
public final class ButtonInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind throws if the layout has no view with this id, so the field is never null after bind.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final Button button;

  public ButtonInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull Button button) {
    this.rootView = rootView;
    this.editText = editText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so the binding's root stays the layout root even
    // when attached. Attaching with a null parent fails there.
    View root = inflater.inflate(R.layout.button_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonInputBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still names the lookup that failed.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout, or this cast
      // throws.
      return new ButtonInputBinding((LinearLayout) rootView, editText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
