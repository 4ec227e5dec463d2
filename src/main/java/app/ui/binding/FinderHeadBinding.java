/*
 * Binds the finder head's views. inflate creates finder_head and passes its root to bind. bind
 * finds the brand text, the keyword field and the search button by id, in that order, and it
 * returns a binding only when all three exist. A missing view makes bind throw with that view's
 * resource name, and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the head of the finder's model page (finder_head): the chosen brand, the model keyword
 * field and its search button.
 */
public final class FinderHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brandText;

  /**
   * An EditText, so the lookup fails with a ClassCastException if the view with this id has
   * another type.
   */
  @NonNull
  public final EditText keywordEdit;

  /**
   * An ImageView, not a Button, so any view with this id only needs to be an ImageView.
   */
  @NonNull
  public final ImageView searchButton;

  public FinderHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView brandText, @NonNull EditText keywordEdit, @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.keywordEdit = keywordEdit;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation never attaches, so the binding's root is always finder_head's own root. The
    // parent only supplies layout params before the optional addView, which fails if the parent is
    // null.
    View root = inflater.inflate(R.layout.finder_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderHeadBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so the exception below names the view that was not found.
    missingId: {
      id = R.id.finder_brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.finder_keyword_edit;
      EditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.finder_search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout, or this
      // cast throws.
      return new FinderHeadBinding((LinearLayout) rootView, brandText, keywordEdit, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
