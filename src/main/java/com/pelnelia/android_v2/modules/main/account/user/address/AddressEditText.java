package com.pelnelia.android_v2.modules.main.account.user.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line address field that switches between a normal and an error background.
 */
public class AddressEditText extends AppCompatEditText {

    public AddressEditText(Context context) {
        super(context);
        initStyle();
    }

    // Marks the field with the error background and returns true when it is empty.
    public boolean validate(){
        // A non-empty field is reset to the normal background, so calling validate again clears an
        // earlier error mark.
        if(TextUtils.isEmpty(getText())){
            setErrorBackground();
            return true;
        }else {
            setNormalBackground();
            return false;
        }
    }

    /**
     * Every constructor calls this, so each instance starts single-line with the normal
     * background, whichever way it is inflated.
     */
    public final void initStyle() {
        setTextSize(14);
        setMaxLines(1);
        setGravity(Gravity.CENTER_VERTICAL);
        setNormalBackground();
    }

    public void setNormalBackground() {
        setBackgroundResource(2131099940);
    }

    public void setErrorBackground() {
        setBackgroundResource(2131230881);
    }

    public AddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public AddressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

}
