package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.modules.product.detail.module.img_preview.VideoPreviewView;

/**
 * Binding whose root must be a RelativeLayout; all five child views are required.
 */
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
   * Inflates without a parent or attachment; layout params from a container are not applied.
   */
  public static ProductImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, attaching only when attachToParent is
    // true.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductImagePreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so the exception names the first missing view.
    missingId: {
      id = 2131362251;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362251);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362741;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362741);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363176;
      RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363176);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363237;
      RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363237);
      if (previewLayout == null) {
        break missingId;
      }

      id = 2131364038;
      VideoPreviewView videoPreviewView = (VideoPreviewView) ViewBindings.findChildViewById(rootView, 2131364038);
      if (videoPreviewView == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type fails with
      // ClassCastException rather than a missing-view error.
      return new ProductImagePreviewBinding((RelativeLayout) rootView, frameLayout, imageView,
          containerLayout, previewLayout, videoPreviewView);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
