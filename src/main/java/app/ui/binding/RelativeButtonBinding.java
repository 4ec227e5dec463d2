/*
 * Gives typed access to the add-card row's root, which has no child views to bind; both inflate
 * overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelnelia.android_v2.R;

/**
 * Binds the add-card header of the card list; the whole row is the button.
 */
public final class RelativeButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.relative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeButtonBinding bind(@NonNull View rootView) {
    // bind only checks for null and casts, so the root must be a RelativeLayout or the cast
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RelativeButtonBinding((RelativeLayout) rootView);
  }
}
