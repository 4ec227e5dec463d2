/*
 * Binds a layout whose root is a single TextView, so there are no children to look up and bind
 * only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelnelia.android_v2.R;

/**
 * Binds the see-all footer under the review list, a TextView that is its own root.
 */
public final class ReviewListFooterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ReviewListFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the footer unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the TextView itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.review_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListFooterBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named exception; a root that is not a TextView fails on the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ReviewListFooterBinding((TextView) rootView);
  }
}
