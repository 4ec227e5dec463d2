/*
 * Binds the image upload panel's RecyclerView of picked images and its add-image row inside a
 * RelativeLayout root. Both inflate overloads inflate detached, add the panel to parent only when
 * asked and pass the new root to bind. bind resolves rv_upload, then ll_add_image, and throws
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the image upload panel: the list of picked images and the add-image button.
 */
public final class UploadPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final LinearLayout llAddImage;

  public UploadPanelBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvUpload, @NonNull LinearLayout llAddImage) {
    this.rootView = rootView;
    this.rvUpload = rvUpload;
    this.llAddImage = llAddImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the panel is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the panel itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.upload_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPanelBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.rv_upload;
      RecyclerView rvUpload = ViewBindings.findChildViewById(rootView, id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws.
      return new UploadPanelBinding((RelativeLayout) rootView, rvUpload, llAddImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
