/*
 * Shows a zoomable picture by handing touch, layout and picture changes to a PhotoViewAttacher
 * created in each constructor. The listener setters pass straight to the attacher, which reports
 * taps, scale and matrix changes. Each way of setting a new picture calls attacher.update, so the
 * fit is redone and the zoom reset for it.
 */
package com.pelnelia.android_v2.modules.share.ui.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom and pan (PhotoViewAttacher does the work).
 */
public class PhotoView extends AppCompatImageView implements PhotoViewListeners {
    /**
     * Assigned only after the super constructor returns, so it is null while that constructor
     * runs.
     */
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
    }

    // A new picture is fitted again; the super constructor may set one before the attacher exists.
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        // As with setImageDrawable, the null check covers a call made before the attacher is
        // assigned.
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        // Double taps are detected by the attacher's own gesture detector; passing null there puts
        // back its default PhotoViewGestureListener.
        attacher.setOnDoubleTapListener(onDoubleTapListener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        // Overridden so View's own long-click handling never gets the listener; the attacher calls
        // it from a long press it detects itself.
        attacher.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener onMatrixChangeListener) {
        // Only one matrix listener is kept; setting another replaces the previous one.
        attacher.setOnMatrixChangeListener(onMatrixChangeListener);
    }

    @Override
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        attacher.setOnPhotoTapListener(onPhotoTapListener);
    }

    @Override
    public void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener) {
        attacher.setOnScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        attacher.setOnViewTapListener(onViewTapListener);
    }
}
