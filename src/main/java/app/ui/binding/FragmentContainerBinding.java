/*
 * Binds the custom_container_layout tree: a RelativeLayout root, a FragmentContainerView, and a
 * nested ImageTextBinding built over the boxix_view child. The inflate overloads inflate the root
 * detached, attach it on request and then bind it. bind requires both children and reports the
 * first missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the nested binding, so the included section's image and text are reached as
   * boxixView.imageSub and boxixView.value.
   */
  @NonNull
  public final ImageTextBinding boxixView;

  public FragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageTextBinding boxixView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.boxixView = boxixView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout. The root is added in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.boxix_view;
      View boxixView = ViewBindings.findChildViewById(rootView, id);
      if (boxixView == null) {
        break missingId;
      }
      // ImageTextBinding.bind casts the boxix_view child to RelativeLayout and needs image_sub and
      // text_value inside it, so those ids must exist in the included section too.
      ImageTextBinding binding_boxixView = ImageTextBinding.bind(boxixView);

      return new FragmentContainerBinding((RelativeLayout) rootView, fragmentContainer,
          binding_boxixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
