/*
 * Binds a RelativeLayout root to its title and value text views, found by the data_title and
 * data_value ids. bind checks the title first, so when both are absent the message names
 * data_title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView dataValue;

  public TwoTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView dataTitle,
      @NonNull TextView dataValue) {
    this.rootView = rootView;
    this.dataTitle = dataTitle;
    this.dataValue = dataValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A break skips the constructor and lands on the error path with id still holding the failed
    // lookup's id.
    missingId: {
      id = R.id.data_title;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.data_value;
      TextView dataValue = ViewBindings.findChildViewById(rootView, id);
      if (dataValue == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of another type surfaces as
      // ClassCastException.
      return new TwoTextBinding((RelativeLayout) rootView, dataTitle, dataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
