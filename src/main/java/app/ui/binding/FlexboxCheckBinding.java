/*
 * Binds a FlexboxLayout, a RadioButton and three TextViews that sit directly inside a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views
 * into parent and then binds parent, so rootView is that parent. bind can also be given any
 * existing view that contains these ids; the first id not found stops the search with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

public final class FlexboxCheckBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public FlexboxCheckBinding(@NonNull View rootView, @NonNull FlexboxLayout flexbox,
      @NonNull RadioButton radioButton, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.radioButton = radioButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches into parent and parent becomes the binding root, so a null
    // parent is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The returned view is ignored because the lookups start from parent, which now contains the
    // inflated views.
    inflater.inflate(R.layout.flexbox_check, parent);
    return bind(parent);
  }

  @NonNull
  public static FlexboxCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_label_group;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.rb_btn;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container type is accepted as
      // the root.
      return new FlexboxCheckBinding(rootView, flexbox, radioButton, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
