/*
 * Gives typed, final references to the views of one form layout. The inflate methods build the
 * layout and pass its root to bind, and bind can also take a root inflated elsewhere. bind
 * resolves seven ids in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. Otherwise every field is set once, in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

/**
 * Binds a two-field name form with its labels, a list of choices, the load-fail layout and the submit button.
 */
public final class FormWithListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final Button button;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found under the root.
   */
  public FormWithListBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText, @NonNull EditText firstEdit, @NonNull TextView secondText, @NonNull EditText secondEdit, @NonNull RecyclerView recyclerView, @NonNull PageLoadFailLayout failLayout, @NonNull Button button) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstEdit = firstEdit;
    this.secondText = secondText;
    this.secondEdit = secondEdit;
    this.recyclerView = recyclerView;
    this.failLayout = failLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, while a non-null
    // parent still supplies the root's layout parameters. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.form_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWithListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it at the id that was not found, which the
    // exception message after the block reports.
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_edit;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_edit;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FormWithListBinding((RelativeLayout) rootView, firstText, firstEdit, secondText, secondEdit, recyclerView, failLayout, button);
    }
    // Reached only by a break: if, say, second_text is absent, id still equals R.id.second_text
    // here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
