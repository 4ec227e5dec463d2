package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports a selection to its listener even when the chosen position is already
 * selected, so re-picking the same item still triggers the callback.
 */
public class SameSelectSpinner extends AppCompatSpinner {
    public SameSelectSpinner(Context context) {
        super(context);
    }

    public SameSelectSpinner(Context context, int mode) {
        super(context, mode);
    }

    public SameSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be read before super.setSelection, because afterwards the position always matches
        // and the check would be meaningless.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Captured before the call for the same reason as the animated overload; both entry points
        // need the check.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
