/*
 * Binds the text-and-button layout after inflating it into a caller's parent. inflateInto attaches
 * the layout and then binds the parent, so the binding's root is the parent. bind finds the text
 * and then the button by id, and it throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a text with a button beside it, inflated into its parent.
 */
public final class ButtonPanelBinding2 implements ViewBinding {
  /**
   * The parent passed to inflateInto, not a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Button button;

  public ButtonPanelBinding2(@NonNull View rootView, @NonNull TextView firstText, @NonNull Button button) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding2 inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches immediately because a parent is given, so no addView follows.
    inflater.inflate(R.layout.button_panel_2, parent);
    // The parent is searched as a whole, so views it already held are searched too.
    return bind(parent);
  }

  @NonNull
  public static ButtonPanelBinding2 bind(@NonNull View rootView) {
    int id;
    // id names the view that was not found once a break leaves this block.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast to View is a no-op, so any kind of root is accepted.
      return new ButtonPanelBinding2((View) rootView, firstText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
