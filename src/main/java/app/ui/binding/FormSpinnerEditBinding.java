/*
 * Gives one holder for a spinner and four edit fields from the form_spinner_edit layout. inflate
 * writes the layout into the caller's parent and binds that parent, so rootView is the parent
 * passed in. bind looks up the five ids one after another, passes them positionally to the
 * constructor and stops at the first id it cannot find. A caller must therefore supply a parent
 * that will hold these children, and reads each field only after inflate or bind has returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormSpinnerEditBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FormEditView firstEdit;

  @NonNull
  public final FormEditView fourthEdit;

  @NonNull
  public final FormEditView secondEdit;

  @NonNull
  public final FormSpinnerView spinner;

  @NonNull
  public final FormEditView thirdEdit;

  /**
   * Parameters come in the lookup order of bind, and the four FormEditView arguments share one
   * type, so swapping two of them compiles but stores the wrong field.
   */
  public FormSpinnerEditBinding(@NonNull View rootView, @NonNull FormSpinnerView spinner,
      @NonNull FormEditView firstEdit, @NonNull FormEditView secondEdit,
      @NonNull FormEditView thirdEdit, @NonNull FormEditView fourthEdit) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSpinnerEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind searches the parent after the two-argument inflate attaches to it, so a null parent
    // could never yield a binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_spinner_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static FormSpinnerEditBinding bind(@NonNull View rootView) {
    // The edit fields are numbered by lookup order: foev_apartment becomes firstEdit, frev_address
    // secondEdit, frev_city thirdEdit and frev_postal_code fourthEdit.
    int id;
    missingId: {
      id = R.id.cfsv_province;
      FormSpinnerView spinner = (FormSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.foev_apartment;
      FormEditView firstEdit = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.frev_address;
      FormEditView secondEdit = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.frev_city;
      FormEditView thirdEdit = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.frev_postal_code;
      FormEditView fourthEdit = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (fourthEdit == null) {
        break missingId;
      }

      return new FormSpinnerEditBinding(rootView, spinner, firstEdit, secondEdit, thirdEdit, fourthEdit);
    }
    // Only reached through a break, when id holds the first id whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
