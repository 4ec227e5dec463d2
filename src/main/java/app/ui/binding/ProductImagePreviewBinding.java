/*
 * Binds the product_image_preview layout, whose root must be a RelativeLayout, to a full-screen
 * frame, a quit image, two relative layouts and a VideoPreviewView. inflate creates the root
 * detached and attaches it only when asked. bind looks up the five children in order and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.img_preview.VideoPreviewView;

public final class ProductImagePreviewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final RelativeLayout containerLayout;

  public final RelativeLayout previewLayout;

  public final VideoPreviewView videoPreviewView;

  public ProductImagePreviewBinding(RelativeLayout rootView,
      FrameLayout frameLayout, ImageView imageView,
      RelativeLayout containerLayout, RelativeLayout previewLayout,
      VideoPreviewView videoPreviewView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.previewLayout = previewLayout;
    this.videoPreviewView = videoPreviewView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  public static ProductImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only provides layout params, and attachment is
    // done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.product_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductImagePreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_full_screen;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_full_screen);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_quit;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_quit);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_content);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // The previewLayout field is filled from the rl_progress id.
      RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.video_preview_view;
      VideoPreviewView videoPreviewView = (VideoPreviewView) ViewBindings.findChildViewById(rootView, R.id.video_preview_view);
      if (videoPreviewView == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass, so a non-RelativeLayout root with
      // every child present fails with ClassCastException at this point.
      return new ProductImagePreviewBinding((RelativeLayout) rootView, frameLayout, imageView,
          containerLayout, previewLayout, videoPreviewView);
    }
    // For example, a layout lacking iv_quit but holding fl_full_screen leaves id at iv_quit, and
    // that name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
