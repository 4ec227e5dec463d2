/*
 * Binds the views of layout part_login_dialog. inflate creates the tree and passes its root to
 * bind, which looks up fifteen children by id, turns two of them into nested bindings, casts the
 * root to RelativeLayout and returns everything in one object with final fields. If any lookup
 * finds nothing, bind stops there and throws a NullPointerException with that id's name, so the
 * later views are never searched. Callers then reach the inputs, buttons and texts through the
 * fields without further findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText codeInput;

  /**
   * Holds the result of LinearTextBinding.bind applied to the child with id headerBinding, not
   * that child view itself.
   */
  @NonNull
  public final LinearTextBinding headerBinding;

  /**
   * Holds the result of SingleImageBinding.bind applied to the child with id footerBinding, not
   * the raw view.
   */
  @NonNull
  public final SingleImageBinding footerBinding;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Because of the generic lookup, the element with id passwordInput must be a PasswordInputView
   * or a subclass. Any other type throws ClassCastException in bind rather than taking the
   * missing-id path.
   */
  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final RelativeLayout usernameLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView linkText;

  public LoginFormBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull EditText usernameInput, @NonNull EditText codeInput,
      @NonNull LinearTextBinding headerBinding,
      @NonNull SingleImageBinding footerBinding, @NonNull LinearLayout buttonRow,
      @NonNull LinearLayout formLayout, @NonNull PasswordInputView passwordInput,
      @NonNull RelativeLayout usernameLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull TextView titleText, @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.usernameInput = usernameInput;
    this.codeInput = codeInput;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.buttonRow = buttonRow;
    this.formLayout = formLayout;
    this.passwordInput = passwordInput;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of parent.
    // attachToParent true needs a non-null parent, or addView throws. This class has no
    // one-argument inflate, so every caller states a parent and an attach flag.
    View root = inflater.inflate(R.layout.part_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported when several are missing. If both
    // usernameInput and linkText are absent, the break happens at usernameInput, linkText is never
    // searched, and the message names usernameInput.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The child bind runs before the remaining lookups. A view missing inside the include throws
      // from LinearTextBinding.bind with its own id, not from here.
      LinearTextBinding binding_headerBinding = LinearTextBinding.bind(headerBinding);

      // The footer include is handled like the header: SingleImageBinding.bind runs right after
      // this lookup, before buttonRow or any of the later plain views are searched.
      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      SingleImageBinding binding_footerBinding = SingleImageBinding.bind(footerBinding);

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      RelativeLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // The nested binding objects are passed here, not the include views found above. The root of
      // part_login_dialog must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoginFormBinding((RelativeLayout) rootView, confirmButton, cancelButton,
          usernameInput, codeInput, binding_headerBinding, binding_footerBinding, buttonRow,
          formLayout, passwordInput, usernameLayout, passwordLayout, titleText, hintText, errorText,
          linkText);
    }
    // This line is reached only through a break, with id holding the first absent id.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
