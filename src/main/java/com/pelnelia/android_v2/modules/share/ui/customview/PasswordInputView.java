/*
 * Password field built in code: a weighted EditText fills the row and a fixed-width toggle image
 * sits at its right end. Clicking the toggle calls setPwdVisible, which swaps the text between
 * masked and plain, changes the icon and records the state in isPwdVisible. XML attributes can
 * override the hint and its colour, and cleanData clears the text and masks it again.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.saleapp.R;

public class PasswordInputView extends LinearLayout {

    /**
     * Public mirror of the current mode; setPwdVisible updates it last, after the views have
     * changed.
     */
    public boolean isPwdVisible = false;
    public EditText passwordEditText;
    private ImageView visibleBtn;

    public PasswordInputView(Context context) {
        super(context);
        initView(null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initCheckBox(Context context) {
        visibleBtn = new ImageView(context);
        // Width from Tools.dp2px for 45 and full row height; padding from the value for 15 on both
        // sides.
        LayoutParams lp = new LayoutParams(Tools.dp2px(context, 45f), LayoutParams.MATCH_PARENT);
        visibleBtn.setLayoutParams(lp);
        int padding = Tools.dp2px(context, 15f);
        visibleBtn.setPadding(padding, 0, padding, 0);
        addView(visibleBtn);
    }

    private void initEditView(Context context) {
        passwordEditText = new EditText(context);
        // Zero width with weight 1 lets the text take all width the toggle leaves.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        passwordEditText.setLayoutParams(layoutParams);
        passwordEditText.setMaxLines(1);
        int padding1 = Tools.dp2px(context, 10f);
        int padding2 = Tools.dp2px(context, 15f);
        passwordEditText.setPadding(padding1, padding2, padding1, padding2);
        passwordEditText.setBackgroundResource(0);
        passwordEditText.setTextSize(14f);
        passwordEditText.setTextColor(ContextCompat.getColor(context, R.color.colorSecond));
        passwordEditText.setHint(R.string.common_tv_password);
        passwordEditText.setHintTextColor(ContextCompat.getColor(context, R.color.colorTextPlaceHolder));
        // Of the two setTextColor calls the later one takes effect, so typed text uses
        // colorTextPlaceHolder like the hint.
        passwordEditText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPlaceHolder));
        // Password input type plus the password transformation start the field masked, matching
        // isPwdVisible being false.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The font is skipped in the layout editor preview, where isInEditMode returns true.
        if(!isInEditMode()) {
            Typeface typeface= ResourcesCompat.getFont(context, R.font.fonts_bold_montserrat);
            passwordEditText.setTypeface(typeface);
        }
        addView(passwordEditText);
    }

    private void initView(@Nullable AttributeSet attrs) {
        Context context = getContext();
        // The edit text is added before the toggle, which puts the toggle on the right; both must
        // exist before setPwdVisible below touches them.
        initEditView(context);
        initCheckBox(context);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
            // An attribute hint replaces the default only when present, while the hint colour is
            // always reapplied, falling back to colorTextPlaceHolder.
            String hint = ta.getString(R.styleable.PasswordInputView_hint);
            if (hint != null){
                passwordEditText.setHint(hint);
            }
            int hintTextColor = ta.getColor(R.styleable.PasswordInputView_hintTextColor, context.getResources().getColor(R.color
                    .colorTextPlaceHolder));
            passwordEditText.setHintTextColor(hintTextColor);
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.common_bg_border_input);
        visibleBtn.setOnClickListener(v -> setPwdVisible(!isPwdVisible));
        // Applies the initial masked state and its matching icon.
        setPwdVisible(isPwdVisible);
    }

    public void cleanData() {
        passwordEditText.setText("");
        setPwdVisible(false);
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    public ImageView getVisibleBtn() {
        return visibleBtn;
    }

    public boolean isPwdVisible() {
        return isPwdVisible;
    }

    public void setPwdVisible(boolean pwdVisible) {
        if (pwdVisible) {
            // Plain text shows the show icon and masked text the hide icon.
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            visibleBtn.setImageResource(R.drawable.common_ic_show);
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            visibleBtn.setImageResource(R.drawable.common_ic_hide);
        }
        // Sets the cursor after the last character so it stays at the end after switching.
        passwordEditText.setSelection(passwordEditText.getText().length());// 切换选择光标位置
        isPwdVisible = pwdVisible;
    }
}
