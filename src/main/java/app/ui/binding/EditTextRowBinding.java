/*
 * Gives one holder for the four child views of the edit_text_row layout: an input field, two text
 * views and a bottom line. inflate puts the layout straight into a caller-supplied parent and then
 * runs bind on that same parent, so the binding's root is the caller's parent rather than a new
 * view. bind resolves the children in a fixed order and throws as soon as one id is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.MyEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Filled from the view with id tv_title, while label is filled from tv_hint; bind sets this
   * pairing, so keep both sides in step when renaming.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final MyEditText input;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View view;

  public EditTextRowBinding(@NonNull View rootView, @NonNull MyEditText input,
      @NonNull AppCompatTextView label, @NonNull TextView hint, @NonNull View view) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.hint = hint;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout to parent, and bind then searches parent, so
    // nothing works without one; @NonNull is not enforced at run time, hence the explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.edit_text_row, parent);
    return bind(parent);
  }

  @NonNull
  public static EditTextRowBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a null result breaks out of the labeled block,
    // id still names the view that was missing and the thrown message carries that view's resource
    // name.
    int id;
    missingId: {
      id = R.id.et_content;
      MyEditText input = (MyEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.v_edit_text_bottom_line;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new EditTextRowBinding(rootView, input, label, hint, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
