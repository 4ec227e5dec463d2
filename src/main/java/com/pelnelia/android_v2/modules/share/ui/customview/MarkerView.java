/*
 * Inflates share_vg_marker into itself and binds the result through SingleLabelBinding, so callers
 * can reach its label text view.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelia.saleapp.R;

import app.ui.binding.SingleLabelBinding;

public class MarkerView extends RelativeLayout {

    private SingleLabelBinding binding;

    public MarkerView(Context context) {
        super(context);
        initView();
    }

    public MarkerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarkerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.share_vg_marker, this);
        // The first child is the content just inflated, since this runs from the constructor
        // before anything else is added.
        binding = SingleLabelBinding.bind(getChildAt(0));
    }

    public AppCompatTextView getTv_number() {
        return binding.labelText;
    }
}
