package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the form rows (edit_text_row); FormOptionalEditView drives its text, input
 * type, colour and focus.
 */
public class MyEditText extends AppCompatEditText {
    /**
     * Adds nothing to AppCompatEditText; the two-argument constructor is the one layout inflation
     * calls, so it must stay.
     */
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
