/*
 * Drives an ImageView in MATRIX scale type with three matrices. baseMatrix fits the picture into
 * the view, suppMatrix holds the user's zoom and pan, and drawMatrix is both combined and given to
 * the view. Touch events go to a scale detector and a gesture detector, which change suppMatrix.
 * Every change passes through applyMatrix, which shifts the picture back inside the view and then
 * tells the matrix listener. update rebuilds the fit and clears the zoom; it runs at construction,
 * when the view's size changes and whenever PhotoView sets a new picture.
 */
package com.pelnelia.android_v2.modules.share.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the picture is fitted into the view, then pinch or double tap
 * zooms it between the minimum, medium and maximum scale, and a drag moves it, never past its
 * edges. Taps go to the photo-tap listener (on the picture) or the view-tap listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base fit; its x scale is what getScale reports.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    /**
     * Position of the last finger-down, used as the tap point for the view-tap listener.
     */
    private float lastTouchX, lastTouchY;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnMatrixChangeListener onMatrixChangeListener;
    private OnPhotoTapListener onPhotoTapListener;
    private OnScaleChangeListener onScaleChangeListener;
    private OnViewTapListener onViewTapListener;
    private View.OnLongClickListener onLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // setImageMatrix only has an effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are old position minus new, so they are negated to make
                // the picture follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) onLongClickListener.onLongClick(imageView);
            }
        });
        gestureDetector.setOnDoubleTapListener(new PhotoViewGestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Zooming in is allowed only below the maximum and zooming out only above the
                // minimum; at scale 3, a factor of 1.1 is ignored while 0.9 still applies.
                if ((getScale() < maximumScale || factor < 1f) && (getScale() > minimumScale || factor > 1f)) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    if (onScaleChangeListener != null) {
                        onScaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                    applyMatrix();
                }
                return true;
            }
        });
        // Fits any picture the view already has; before layout the width is 0, so the fit waits
        // for onLayoutChange.
        update();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * Returns the user zoom alone, so 1 means the fitted size whatever the picture's own pixel
     * size.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms to scale around the focal point (clamped to the minimum and maximum scale).
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // With the default scales a request of 5 becomes 3 and 0.5 becomes 1; Matrix.setScale also
        // drops any earlier pan.
        scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        suppMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    /**
     * Where the picture is shown now, in view coordinates; null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return null;
        // The returned rect is this shared field and is overwritten by the next call, so a caller
        // that keeps it must copy it.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    /**
     * A single tap that no photo-tap listener took: told to the view-tap listener.
     */
    public void onUnhandledSingleTap() {
        // Reports the finger-down position, not where the tap itself ended.
        if (onViewTapListener != null) onViewTapListener.onViewTap(imageView, lastTouchX, lastTouchY);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        // Null puts back a PhotoViewGestureListener for this attacher instead of leaving double
        // taps unhandled.
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new PhotoViewGestureListener(this));
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        onMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        onScaleChangeListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /**
     * Fits a new picture (or a new view size) into the view and resets the zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Skipped while the view is not laid out or the drawable has no intrinsic size (a plain
        // colour drawable reports -1); baseMatrix then stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio: a 200 by 100 picture in a 400 by 400 area is scaled
            // by 2 to 400 by 200 and moved down 100 to sit centred.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    // Keeps the picture inside the view: centred where it is smaller, edge to edge where larger.
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = boundDelta(rect.left, rect.right, imageView.getWidth());
            float dy = boundDelta(rect.top, rect.bottom, imageView.getHeight());
            // After a correction both the matrix and the rect are rebuilt, so the view and the
            // listener get the corrected position.
            if (dx != 0 || dy != 0) {
                suppMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(suppMatrix);
                rect = getDisplayRect();
            }
        }
        imageView.setImageMatrix(drawMatrix);
        if (onMatrixChangeListener != null && rect != null) onMatrixChangeListener.onMatrixChanged(rect);
    }

    private static float boundDelta(float start, float end, float size) {
        float length = end - start;
        // A picture smaller than the view is centred: size 400, start -50, end 250 gives 50 + 50 =
        // 100, moving it to 50..350.
        if (length <= size) return (size - length) / 2 - start;
        // A larger picture is pulled back to the edges: start 20 gives -20; start -500, end 300,
        // size 400 gives 100; one that covers the view is left alone.
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
        // Every event goes to both detectors; |= rather than || keeps the gesture detector from
        // being skipped when the scale detector handles an event.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height refits the picture; a move at the same size keeps the
        // current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update();
    }
}
