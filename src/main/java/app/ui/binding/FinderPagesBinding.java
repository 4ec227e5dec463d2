/*
 * Binds a FrameLayout root from the fragment_finder layout to its brand page and model page
 * children. The one-argument inflate delegates to the three-argument form with no parent. That
 * form inflates, optionally adds the root to the parent, and hands the new view to bind, which
 * requires both page views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.search.module.finder.brand.SelectFinderBrandPageView;
import com.pelnelia.android_v2.modules.product.search.module.finder.model.SelectFinderModelPageView;

public final class FinderPagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SelectFinderBrandPageView contentBrandView;

  @NonNull
  public final SelectFinderModelPageView contentModelView;

  public FinderPagesBinding(@NonNull FrameLayout rootView,
      @NonNull SelectFinderBrandPageView contentBrandView,
      @NonNull SelectFinderModelPageView contentModelView) {
    this.rootView = rootView;
    this.contentBrandView = contentBrandView;
    this.contentModelView = contentModelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for it. attachToRoot is false
    // because adding happens in the next step, which keeps the view attached at most once.
    View root = inflater.inflate(R.layout.fragment_finder, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderPagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.content_brand_view;
      SelectFinderBrandPageView contentBrandView = ViewBindings.findChildViewById(rootView, id);
      if (contentBrandView == null) {
        break missingId;
      }

      id = R.id.content_model_view;
      SelectFinderModelPageView contentModelView = ViewBindings.findChildViewById(rootView, id);
      if (contentModelView == null) {
        break missingId;
      }

      // bind can also be called on an existing view. The cast fails with ClassCastException if
      // that view's root is not a FrameLayout.
      return new FinderPagesBinding((FrameLayout) rootView, contentBrandView, contentModelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
