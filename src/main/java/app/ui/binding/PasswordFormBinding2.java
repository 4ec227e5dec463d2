/*
 * Binds a password form layout holding a submit button, an input field, two included sections, an
 * icon, two panels, a custom password input, its container and two texts. inflate builds
 * R.layout.password_form2, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up the eleven children in a fixed order and wraps the two included sections in
 * LinearTextBinding and SingleImageBinding. It throws a NullPointerException naming the first ID
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView;

public final class PasswordFormBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  /**
   * A nested binding built from the view with ID password_hint, not the view itself.
   */
  @NonNull
  public final LinearTextBinding passwordHint;

  /**
   * A nested binding built from the view with ID password_action.
   */
  @NonNull
  public final SingleImageBinding passwordAction;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  public PasswordFormBinding2(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
      @NonNull EditText inputField, @NonNull LinearTextBinding passwordHint,
      @NonNull SingleImageBinding passwordAction, @NonNull ImageView iconImage,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull PasswordInputView passwordInput, @NonNull RelativeLayout inputContainer,
      @NonNull TextView errorText, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.passwordHint = passwordHint;
    this.passwordAction = passwordAction;
    this.iconImage = iconImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.passwordInput = passwordInput;
    this.inputContainer = inputContainer;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies layout parameters. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.password_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFormBinding2 bind(@NonNull View rootView) {
    // Set before every lookup so the code after the labeled block reports exactly the ID that
    // failed. If everything through icon_image is found but first_panel is not, the message names
    // first_panel and the later lookups never run.
    int id;
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.password_hint;
      View passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }
      // LinearTextBinding.bind checks the included layout's children and may throw its
      // own missing-view error.
      LinearTextBinding binding_passwordHint = LinearTextBinding.bind(passwordHint);

      id = R.id.password_action;
      View passwordAction = ViewBindings.findChildViewById(rootView, id);
      if (passwordAction == null) {
        break missingId;
      }
      // Reached only once the password_action view is found; the remaining seven lookups wait
      // until this nested bind returns.
      SingleImageBinding binding_passwordAction = SingleImageBinding.bind(passwordAction);

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_panel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.password_input;
      // findChildViewById is generic, so if the view with this ID has another type, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new PasswordFormBinding2((RelativeLayout) rootView, submitButton, inputField,
          binding_passwordHint, binding_passwordAction, iconImage, firstPanel, secondPanel,
          passwordInput, inputContainer, errorText, helperText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
