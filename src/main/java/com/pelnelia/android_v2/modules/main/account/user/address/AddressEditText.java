/*
 * An address-form text field that gets the same single-line style from every constructor and swaps
 * its background to flag an empty value when validate is called.
 */
package com.pelnelia.android_v2.modules.main.account.user.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;
import com.pelnelia.saleapp.R;

public class AddressEditText extends AppCompatEditText {

    public AddressEditText(Context context) {
        super(context);
        initStyle();
    }

    // Marks the field with the error background and returns true when it is empty.
    public boolean validate(){
        // getText being null or zero length counts as empty; text made only of spaces counts as
        // filled.
        if(TextUtils.isEmpty(getText())){
            setErrorBackground();
            return true;
        }else {
            setNormalBackground();
            return false;
        }
    }

    /**
     * Declared final because every constructor calls it, so a subclass cannot override it and run
     * before its own fields are set up.
     */
    public final void initStyle() {
        // This overload takes the size in scaled pixels (sp).
        setTextSize(14);
        setMaxLines(1);
        setGravity(Gravity.CENTER_VERTICAL);
        setNormalBackground();
    }

    public void setNormalBackground() {
        setBackgroundResource(R.color.plain_white_background);
    }

    public void setErrorBackground() {
        setBackgroundResource(R.drawable.bg_edit_text_empty);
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
