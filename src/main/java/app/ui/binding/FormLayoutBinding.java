/*
 * Binds the form_layout tree, rooted at a RelativeLayout, to a button, an input field, two nested
 * bindings for included sections, three horizontal rows, an inner RelativeLayout and four text
 * views. inflate creates the root detached, adds it to the parent only when asked, then runs bind
 * on it. bind resolves each id in a fixed order and builds the two nested bindings as soon as
 * their container views are found. It throws a NullPointerException naming the first missing id.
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

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  /**
   * includeTop and includeBottom are bindings, not views. Each wraps the child found at its
   * include id, and that section's own children are reached through it.
   */
  @NonNull
  public final LinearTextBinding includeTop;

  @NonNull
  public final SingleImageBinding includeBottom;

  @NonNull
  public final LinearLayout linearHorizontal1;

  @NonNull
  public final LinearLayout linearHorizontal2;

  @NonNull
  public final LinearLayout linearHorizontal3;

  /**
   * A descendant found by R.id.root, not the rootView argument, so the two fields can refer to
   * different views.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView value;

  public FormLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText input, @NonNull LinearTextBinding includeTop,
      @NonNull SingleImageBinding includeBottom, @NonNull LinearLayout linearHorizontal1,
      @NonNull LinearLayout linearHorizontal2, @NonNull LinearLayout linearHorizontal3,
      @NonNull RelativeLayout root, @NonNull TextView textId, @NonNull TextView textViewValue,
      @NonNull TextView textVersion, @NonNull TextView value) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.includeTop = includeTop;
    this.includeBottom = includeBottom;
    this.linearHorizontal1 = linearHorizontal1;
    this.linearHorizontal2 = linearHorizontal2;
    this.linearHorizontal3 = linearHorizontal3;
    this.root = root;
    this.textId = textId;
    this.textViewValue = textViewValue;
    this.textVersion = textVersion;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; callers always state the parent and whether to attach.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the explicit addView below is the only attach. A true flag
    // with a null parent fails at that addView with NullPointerException.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Twelve ids are checked in turn. If include_top exists but include_bottom does not, the top
    // binding has already been built when the break fires, and it is simply dropped along with the
    // other locals.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // LinearTextBinding.bind runs right away on the found view, so its own checks happen before
      // include_bottom and the later ids are looked up.
      LinearTextBinding binding_includeTop = LinearTextBinding.bind(includeTop);

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      SingleImageBinding binding_includeBottom = SingleImageBinding.bind(includeBottom);

      id = R.id.linear_horizontal1;
      LinearLayout linearHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontal1 == null) {
        break missingId;
      }

      id = R.id.linear_horizontal2;
      LinearLayout linearHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontal2 == null) {
        break missingId;
      }

      id = R.id.linear_horizontal3;
      LinearLayout linearHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontal3 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all twelve lookups pass. A root of another
      // type then fails with ClassCastException.
      return new FormLayoutBinding((RelativeLayout) rootView, button, input, binding_includeTop,
          binding_includeBottom, linearHorizontal1, linearHorizontal2, linearHorizontal3, root,
          textId, textViewValue, textVersion, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
