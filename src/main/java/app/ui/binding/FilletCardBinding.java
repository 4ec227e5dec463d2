/*
 * Wraps a FilletLayout root and its two children, an ImageView and a TextView, for typed access.
 * bind finds both by id and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletCardBinding implements ViewBinding {
    public final @NonNull ImageView image;
  
    public final @NonNull FilletLayout rootView;
  
    public final @NonNull TextView text;
  
    public FilletCardBinding(@NonNull FilletLayout rootView, @NonNull ImageView image,
                              @NonNull TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.text = text;
    }

  @Override
  public @NonNull FilletLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_start is checked before tv_text, so if both are missing the message names iv_start.
      id = R.id.iv_start;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FilletLayout. Any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new FilletCardBinding((FilletLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
