/*
 * Binds a titled list layout: a RelativeLayout root with a LinearLayout container and a title text
 * view. inflate creates the layout, adds it to parent only when attachToParent is true, and binds
 * the layout's root. bind finds linear_layout_list and textViewTitle and throws for the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the container is bound; any rows placed inside it are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final TextView textViewTitle;

  public TextListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutList, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutList = linearLayoutList;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.linear_layout_list;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new TextListBinding((RelativeLayout) rootView, linearLayoutList, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
