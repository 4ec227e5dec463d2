/*
 * Switch subclass of MySwitch that sets its thumb and track to selector drawables in each
 * constructor. This happens after the superclass constructor has run, so these drawables replace
 * any thumb or track set there.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnelia.saleapp.R;

public class BlueSwitch extends MySwitch {
    public BlueSwitch(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        super.setThumbResource(R.drawable.thumb_selector);
        super.setTrackResource(R.drawable.track_selector);
    }

    public BlueSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlueSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
