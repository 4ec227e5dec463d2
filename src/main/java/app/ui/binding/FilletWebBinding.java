/*
 * Inflates and binds the fillet_web layout, whose root is a FilletLayout holding a Button
 * (btn_enter), a plain View (v_line) and a MyWebView (webview). The one-argument inflate forwards
 * with no parent; the three-argument one inflates detached, attaches on request and then binds.
 * bind finds the three children in that order and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView;

public final class FilletWebBinding implements ViewBinding {
  @NonNull
  public final FilletLayout rootView;

  @NonNull
  public final MyWebView webView;

  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  public FilletWebBinding(@NonNull FilletLayout rootView, @NonNull Button button,
      @NonNull View divider, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FilletLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilletWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still lends its layout params, and
    // addView below attaches when asked, which needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fillet_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilletWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The divider is held as a plain View, so no cast is needed for it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.webview;
      MyWebView webView = (MyWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a FilletLayout or this cast fails.
      return new FilletWebBinding((FilletLayout) rootView, button, divider, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
