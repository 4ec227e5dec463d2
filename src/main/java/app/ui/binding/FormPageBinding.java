/*
 * Wires up a form page with nine views held as final fields: a submit button, a spinner, three
 * edit fields, two switches, an address group and a verification code input. inflate adds the
 * form_page views directly into a required parent and binds that parent, so getRoot returns the
 * caller's container. bind can also be used alone on a tree that already holds all nine ids. It
 * looks the views up in a fixed order and throws, naming the first missing id, before any binding
 * is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView;
import com.pelnelia.android_v2.modules.share.ui.form.VerifyCodeInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormPageBinding implements ViewBinding {
  /**
   * Declared as a plain View so bind accepts any root without a cast; after inflate it is the
   * caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FormSpinnerView spinner;

  @NonNull
  public final FormEditView nameInput;

  @NonNull
  public final FormEditView phoneInput;

  @NonNull
  public final FormEditView emailInput;

  @NonNull
  public final MySwitch smsSwitch;

  @NonNull
  public final MySwitch emailSwitch;

  @NonNull
  public final AddressInputGroupView addressGroup;

  @NonNull
  public final VerifyCodeInputView verifyCodeInput;

  public FormPageBinding(@NonNull View rootView, @NonNull Button submitButton,
      @NonNull FormSpinnerView spinner, @NonNull FormEditView nameInput,
      @NonNull FormEditView phoneInput, @NonNull FormEditView emailInput,
      @NonNull MySwitch smsSwitch, @NonNull MySwitch emailSwitch,
      @NonNull AddressInputGroupView addressGroup, @NonNull VerifyCodeInputView verifyCodeInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.spinner = spinner;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.smsSwitch = smsSwitch;
    this.emailSwitch = emailSwitch;
    this.addressGroup = addressGroup;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here before
    // the inflater or bind sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, and bind then searches parent, so the
    // inflated root view itself is not kept.
    inflater.inflate(R.layout.form_page, parent);
    return bind(parent);
  }

  @NonNull
  public static FormPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was missing;
    // success returns from inside it.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      FormSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // nameInput, phoneInput and emailInput share the FormEditView type, so only their ids keep
      // them apart; a layout that swapped two of these ids would still bind without error.
      id = R.id.name_input;
      FormEditView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      FormEditView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      FormEditView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The two MySwitch fields are likewise distinguished only by id.
      id = R.id.sms_switch;
      MySwitch smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.email_switch;
      MySwitch emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.address_group;
      AddressInputGroupView addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      VerifyCodeInputView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View.
      return new FormPageBinding(rootView, submitButton, spinner, nameInput, phoneInput, emailInput,
          smsSwitch, emailSwitch, addressGroup, verifyCodeInput);
    }
    // Example: a missing sms_switch leaves the first five lookups done and id at R.id.sms_switch,
    // so the message names that id, and email_switch and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
