/*
 * Inflates the progress_button layout straight into a caller's parent and binds the tip text,
 * button and progress bar found there. Unlike the bindings with inflate overloads, the root it
 * keeps is the parent itself. getRoot therefore returns the container the caller supplied, not a
 * view made by inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a load-more footer inflated into its parent: the tip text, the button and the progress bar.
 */
public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressButtonBinding(@NonNull View rootView, @NonNull TextView textView, @NonNull Button button, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.textView = textView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind is given parent and not the returned view.
    inflater.inflate(R.layout.progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // Lookups search everything under parent. If it already holds another view with id text_view,
    // button or progress_bar, the first match in traversal order is the one bound.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressButtonBinding((View) rootView, textView, button, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
