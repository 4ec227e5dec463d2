/*
 * Binds the banner layout after it has been inflated straight into a caller's parent. Because
 * inflate attaches the layout and then binds the parent, the binding's root is that parent, not a
 * view of the layout. bind looks up the banner and its two images by id, in that order, and throws
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner;

/**
 * Binds the carousel banner inflated into its parent, with the two images that cross-fade over it.
 */
public final class BannerBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; it is never a new view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CarouselBanner banner;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public BannerBinding(@NonNull View rootView, @NonNull CarouselBanner banner, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this call attaches the inflated views at once, so no separate addView
    // follows.
    inflater.inflate(R.layout.banner, parent);
    // The search covers the whole parent, so views the parent held before inflation are searched
    // too.
    return bind(parent);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so it names the missing view after any break.
    missingId: {
      id = R.id.banner;
      CarouselBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast to View changes nothing; any root type is accepted here.
      return new BannerBinding((View) rootView, banner, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
