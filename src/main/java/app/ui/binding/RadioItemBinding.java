/*
 * Binds a single required RadioButton under a root view. inflate adds the layout's views straight
 * into parent, then binds parent, so the binding's root is the caller's container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadioButton selectBox;

  public RadioItemBinding(@NonNull View rootView, @NonNull RadioButton selectBox) {
    this.rootView = rootView;
    this.selectBox = selectBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Thrown before inflating, because parent serves as both the attach target and the root that
      // bind searches.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.radio_item, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.select_box;
      RadioButton selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      // When reached through inflate, rootView is parent, so getRoot does not return a view
      // created from the layout.
      return new RadioItemBinding(rootView, selectBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
