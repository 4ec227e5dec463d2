/*
 * Holds typed references to a button bar's views: the root LinearLayout, stored twice as layout
 * and ll, and one Button found by id inside it. bind returns a binding only when that Button is
 * found, and otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ButtonBarBinding implements ViewBinding {
    public final @NonNull Button button;
  
    public final @NonNull LinearLayout layout;
  
    public final @NonNull LinearLayout ll;
  
    public ButtonBarBinding(@NonNull LinearLayout layout, @NonNull LinearLayout ll,
                             @NonNull Button button) {
      this.layout = layout;
      this.ll = ll;
      this.button = button;
    }

  @Override
  public @NonNull LinearLayout getRoot() {
    return layout;
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // The root layout is both the binding root and the "ll" view.
    int id;
    missingId: {
      LinearLayout ll = (LinearLayout) rootView;

      // findChildViewById searches under rootView. A null result jumps past the return with id
      // still set, so the throw below names this exact view.
      id = R.id.tv_btn_sign_in;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonBarBinding((LinearLayout) rootView, ll, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
