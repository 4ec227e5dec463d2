/*
 * Turns double taps and confirmed single taps into zoom changes and tap callbacks on a
 * PhotoViewAttacher. Both handlers return false when no attacher is set.
 */
package com.pelnelia.android_v2.modules.share.ui.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Real listener of Images tap and double tap
 *
 */

public class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {

  public PhotoViewAttacher attacher;

  public void setAttacher(PhotoViewAttacher attacher) {
    this.attacher = attacher;
  }

  public PhotoViewGestureListener(PhotoViewAttacher attacher){
    setAttacher(attacher);
  }

  @Override
  public boolean onDoubleTap(MotionEvent ev) {
    if (attacher == null) return false;
    try {
      float scale = attacher.getScale();
      float x = ev.getX();
      float y = ev.getY();
      // Cycles the zoom, animated around the tap point. With a medium scale of 2 and a maximum of
      // 3, a scale of 1 goes to 2, then to 3, and then back to the minimum.
      if (scale < attacher.getMediumScale()) {
        attacher.setScale((attacher.getMediumScale()), x, y,true);
      } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
        attacher.setScale((attacher.getMaximumScale()), x, y,true);
      } else {
        attacher.setScale((attacher.getMinimumScale()), x, y,true);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
    }
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent ev) {
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent ev) {
    if (attacher == null) return false;
    ImageView imageView = attacher.getImageView();
    if (null != attacher.getOnPhotoTapListener()) {
      final RectF displayRect = attacher.getDisplayRect();
      if (null != displayRect) {
        final float x = ev.getX(), y = ev.getY();
        // Check to see if the user tapped on the photo
        if (displayRect.contains(x, y)) {
          // Gives the tap as a fraction of the shown image: with left 100, width 400 and x 300,
          // the result is (300 - 100) / 400 = 0.5.
          float xResult = (x - displayRect.left) / displayRect
                  .width();
          float yResult = (y - displayRect.top) / displayRect
                  .height();
          attacher.getOnPhotoTapListener().onPhotoTap((imageView),
                  xResult, yResult);
          return true;
        }
      }
    }
    // Reached when there is no photo tap listener, no display rect, or the tap fell outside the
    // image.
    attacher.onUnhandledSingleTap();
    return false;
  }

}
