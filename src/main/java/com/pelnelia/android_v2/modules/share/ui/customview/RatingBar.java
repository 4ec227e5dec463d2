package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.R;

/**
 * A row of five stars. setStar shows a rating (a star is full from half a point up); with an
 * OnRatingChangeListener set, a tap on the n-th star rates n and tells the listener; without one the stars
 * take no taps, so they reach the view under the row (e.g. a product card).
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(int star);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private float ratingNum = 0;

    public RatingBar(Context context) {
        super(context);
        init();
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(getContext());
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    private void onStarClick(int rating) {
        setStar(rating);
        // Reached only through click listeners that exist while a listener is set, so it is
        // non-null here.
        onRatingChangeListener.onRatingChange(rating);
    }

    public void setStar(float star) {
        // Kept unrounded; getRatingNum returns e.g. 3.5, not 4.
        ratingNum = star;
        // Star i (from 0) is full when star ≥ i + 0.5: 3.5 fills four, 3.4 fills three; 0 or less
        // fills none, anything above 5 fills all.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(star >= i + 0.5f ? R.drawable.ic_full_star : R.drawable.ic_empty_star);
        }
    }

    /**
     * For an item with no reviews: all stars empty.
     */
    public void showNoData() {
        setStar(0);
    }

    public float getRatingNum() {
        return ratingNum;
    }

    /**
     * The star at position (0 = first), or null outside the row.
     */
    public View getRatingView(int position) {
        return position >= 0 && position < STAR_COUNT ? getChildAt(position) : null;
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return onRatingChangeListener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            getChildAt(i).setOnClickListener(listener == null ? null : v -> onStarClick(rating));
            // setOnClickListener(null) does not clear clickable, so it is cleared here; otherwise
            // the stars would still swallow taps meant for the view below.
            getChildAt(i).setClickable(listener != null);
        }
    }
}
