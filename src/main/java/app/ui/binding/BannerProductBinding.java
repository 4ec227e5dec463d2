/*
 * Wraps an inflated view tree and holds a typed reference to the BannerProductRecyclerView found
 * under its root by id. bind is the only way to build it from a view: it looks the child up and
 * either returns a binding over rootView or throws naming the missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.BannerProductRecyclerView;

public final class BannerProductBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerProductRecyclerView recyclerView;

  public BannerProductBinding(@NonNull View rootView,
      @NonNull BannerProductRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared throw below, while id still
    // holds the id that failed.
    missingId: {
      id = R.id.recyclerView;
      BannerProductRecyclerView recyclerView =
          (BannerProductRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BannerProductBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
