/*
 * Binds a FlexboxLayout, an ImageView, a RadioButton and two TextViews placed straight into a
 * parent view group. inflate attaches the layout's views to parent and binds parent, so parent is
 * the root this binding reports from getRoot. The first of the five ids that bind cannot find is
 * reported by resource name in a NullPointerException, and no later lookup runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

public final class FlexboxOptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FlexboxOptionBinding(@NonNull View rootView, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView image, @NonNull RadioButton radioButton, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.image = image;
    this.radioButton = radioButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because parent is both the attach target and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate adds the new views to parent; its return value is not kept since
    // bind starts from parent.
    inflater.inflate(R.layout.flexbox_option, parent);
    return bind(parent);
  }

  @NonNull
  public static FlexboxOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches rootView's descendants, not rootView itself, so the root cannot
      // satisfy any of these ids.
      id = R.id.fl_label_group;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.iv_cart_type;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rb_btn;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is stored as a plain View, so there is
      // no cast here.
      return new FlexboxOptionBinding(rootView, flexbox, image, radioButton, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
