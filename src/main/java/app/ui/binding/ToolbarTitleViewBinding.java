/*
 * Binds the same back_button id as ToolbarTitleBinding but reads the title from title_view in the
 * toolbar_title_view layout. inflate builds the bar detached, adds it to parent on request and
 * binds it. bind stops at the first absent id and throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a title bar with a back button and a title view.
 */
public final class ToolbarTitleViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleView;

  public ToolbarTitleViewBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens through addView, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.toolbar_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it identifies the missing view.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ToolbarTitleViewBinding((RelativeLayout) rootView, backButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
