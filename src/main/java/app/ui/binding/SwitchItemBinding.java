/*
 * Binds a switch row layout with a Button and a MySwitch under a RelativeLayout root. inflate
 * builds the layout without attaching, adds it to parent when asked, and binds the layout's own
 * root. bind looks up button_text and then my_switch, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final MySwitch mySwitch;

  public SwitchItemBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonText,
      @NonNull MySwitch mySwitch) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.mySwitch = mySwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout attributes become layout
    // parameters suited to parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.button_text;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.my_switch;
      // MySwitch is a custom view class; a view of another class under my_switch fails with
      // ClassCastException at this assignment.
      MySwitch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      return new SwitchItemBinding((RelativeLayout) rootView, buttonText, mySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
