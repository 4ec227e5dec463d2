/*
 * Declares the setters for double-tap, long-click, matrix-change, photo-tap, scale-change and
 * view-tap listeners; the last four take callback types nested in PhotoViewAttacher.
 */
package com.pelnelia.android_v2.modules.share.ui.photoview;

import android.view.GestureDetector;
import android.view.View;

public interface PhotoViewListeners {
    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener);
    void setOnLongClickListener(View.OnLongClickListener onLongClickListener);
    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener onMatrixChangeListener);
    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener);
    void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener);
    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener);
}
