/*
 * Binds a layout with a single title text view, either inflated into a given parent that then
 * serves as the root, or wrapped around an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class TitleOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  public TitleOnlyBinding(@NonNull View rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so bind searches parent and stores it as the root.
    inflater.inflate(R.layout.title_only, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleOnlyBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: a failed lookup throws directly, with a
    // message ending in id/pageTitleText.
    int id = R.id.pageTitleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TitleOnlyBinding(rootView, titleText);
  }
}
