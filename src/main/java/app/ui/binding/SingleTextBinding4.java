/*
 * Wraps the single TextView with ID tag_text found under an existing root. There is no inflate, so
 * the hierarchy must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SingleTextBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView text;

  public SingleTextBinding4(@NonNull View rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming tag_text when that view is absent, and the root is stored
   * without a cast, so any View type is accepted.
   */
  @NonNull
  public static SingleTextBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SingleTextBinding4(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
