/*
 * Holds typed references to the views of the account form layout so callers avoid repeated id
 * lookups. inflate builds the layout and passes its root to bind. bind finds each required child
 * by id, stops at the first one absent and throws with that id's resource name; otherwise it wraps
 * all seven children in one instance. The root must be a RelativeLayout, because bind casts it
 * before building the binding. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AccountFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final RelativeLayout roundCornerAccount;

  @NonNull
  public final RelativeLayout roundCornerPassword;

  @NonNull
  public final TextView textViewAccount;

  @NonNull
  public final TextView textViewPassword;

  public AccountFormBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText inputAccount, @NonNull EditText inputPassword,
      @NonNull RelativeLayout roundCornerAccount, @NonNull RelativeLayout roundCornerPassword,
      @NonNull TextView textViewAccount, @NonNull TextView textViewPassword) {
    this.rootView = rootView;
    this.button = button;
    this.inputAccount = inputAccount;
    this.inputPassword = inputPassword;
    this.roundCornerAccount = roundCornerAccount;
    this.roundCornerPassword = roundCornerPassword;
    this.textViewAccount = textViewAccount;
    this.textViewPassword = textViewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // parent while still returning the layout's own root rather than parent. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.account_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the first one checked is
    // reported; for example, with inputAccount and textViewPassword both absent, the message names
    // inputAccount.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.inputAccount;
      EditText inputAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.round_corner_account;
      RelativeLayout roundCornerAccount = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerAccount == null) {
        break missingId;
      }

      id = R.id.round_corner_password;
      RelativeLayout roundCornerPassword = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerPassword == null) {
        break missingId;
      }

      id = R.id.textViewAccount;
      TextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.textViewPassword;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      return new AccountFormBinding((RelativeLayout) rootView, button, inputAccount, inputPassword,
          roundCornerAccount, roundCornerPassword, textViewAccount, textViewPassword);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
