/*
 * Binds a RelativeLayout-rooted form with a Button, an EditText, a LinearLayout, a TextView and
 * two included sub-layouts. inflate builds R.layout.relative_form and passes the root to bind.
 * bind checks six ids in order; the two include ids are each wrapped at once in their own nested
 * binding, LinearTextBinding and SingleImageBinding, and the first id not found ends the search
 * with a NullPointerException naming it.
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

public final class RelativeFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  /**
   * Nested binding over the view with id include_login_error_layout, so its children are reached
   * through this object rather than this class.
   */
  @NonNull
  public final LinearTextBinding section;

  @NonNull
  public final SingleImageBinding footer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  public RelativeFormBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText editText, @NonNull LinearTextBinding section,
      @NonNull SingleImageBinding footer, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.section = section;
    this.footer = footer;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_input_mobile;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.include_login_error_layout;
      // Found as a raw View first so absence yields this binding's own missing-id message, not an
      // error from the nested bind.
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Bound immediately, before the later ids here are checked, so any exception from the nested
      // bind appears ahead of a missing ll_input_ver or tv_title.
      LinearTextBinding sectionBinding = LinearTextBinding.bind(section);

      id = R.id.include_login_title;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The view under include_login_title is handed to SingleImageBinding and stored in the
      // footer field.
      SingleImageBinding footerBinding = SingleImageBinding.bind(footer);

      id = R.id.ll_input_ver;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Carries the nested bindings rather than the raw include views; the RelativeLayout cast
      // runs only after all six lookups passed.
      return new RelativeFormBinding((RelativeLayout) rootView, button, editText, sectionBinding,
          footerBinding, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
