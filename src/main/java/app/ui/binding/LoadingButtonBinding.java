/*
 * Pairs a submit button with a progress bar under a root of any View type. bind requires both
 * children, looking up submit_button and then progress_bar, and throws a NullPointerException
 * naming the first id not found. No inflate is offered, so callers bind a view tree that already
 * exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class LoadingButtonBinding implements ViewBinding {
  /**
   * Stored without a cast, so bind accepts a root of any type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingButtonBinding(@NonNull View rootView, @NonNull AppCompatButton submitButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingButtonBinding(rootView, submitButton, progressBar);
    }
    // The resource name is resolved only to build the error message for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
