/*
 * Lets the user pick a whole number, at least 1 and by default at most 99999, by typing it or by
 * tapping minus and plus, then confirm or cancel through a NumberPickerListener. The views are
 * built in initViews, which onCreate runs, so setMessage only takes effect when it is called
 * before the dialog is first shown. The value field and the text box are kept in step by
 * updateInput, which clamps the value and rewrites the text. Typed text reaches updateInput
 * through a TextWatcher.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.Tools;

public class NumberPickerDialog extends AlertDialog {
    public EditText input;
    public Context context;
    public NumberPickerListener listener;
    /**
     * A cap of -1 turns the upper limit off in updateInput; setMaxValue cannot set that, since it
     * ignores anything below 1.
     */
    public int maxValue = 99999;
    public int value = 0;
    public String message;
    public TextView messageText;
    public TextWatcher textWatcher;

    public NumberPickerDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    public void initViews() {
        View view = View.inflate(context, R.layout.dialog_number_picker, null);
        setContentView(view);

        setCancelable(false);

        if (getWindow() != null){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImageView minusButton = findViewById(R.id.btnMinus);
        ImageView plusButton = findViewById(R.id.btnPlus);

        TextView cancelButton = findViewById(R.id.btnCancel);
        TextView confirmButton = findViewById(R.id.btnConfirm);

        messageText = findViewById(R.id.txtMessage);

        input = findViewById(R.id.edtInput);
        input.requestFocus();
        input.setFocusable(true);

        if (TextUtils.isEmpty(message)){
            messageText.setVisibility(View.GONE);
        }else{
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }

        minusButton.setOnClickListener((v) -> onMinusClick(v));
        plusButton.setOnClickListener((v) -> onPlusClick(v));

        // Asks for the keyboard 100 ms after setup; showKeyboard skips it if the dialog has closed
        // in the meantime.
        input.postDelayed(() -> showKeyboard(), 100);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Typed numbers are clamped at once, e.g. typing 0 gives value 1 and the box
                    // shows 1. Text that does not parse, such as an empty box, sets value to 1 but
                    // leaves the box as it is.
                    value = Integer.parseInt(s.toString());
                    updateInput();
                }catch (NumberFormatException e){
                    value = 1;
                }
            }
        };
        input.addTextChangedListener(textWatcher);

        cancelButton.setOnClickListener((v) -> onCancelClick(v));
        confirmButton.setOnClickListener((v) -> onConfirmClick(v));
    }

    /**
     * Steps of one are clamped by updateInput, so minus at 1 stays 1 and plus at the cap stays at
     * the cap.
     */
    public void onMinusClick(View view) {
        value--;
        updateInput();
    }

    public void onPlusClick(View view) {
        value++;
        updateInput();
    }

    public void showKeyboard() {
        if (isShowing() && input != null){
            Tools.showSoftInput(input);
        }
    }

    public void onCancelClick(View view) {
        if (listener != null){
            listener.onCancel(this);
        }
    }

    /**
     * The text is parsed only to check that it holds a number. If it does not, as with an empty
     * box, the tap does nothing; otherwise the listener gets the value field.
     */
    public void onConfirmClick(View view) {
        try{
            Integer.valueOf(input.getText().toString());
            if (listener != null){
                listener.onConfirm(this, value);
            }
        }catch (NumberFormatException nfe){

        }
    }

    /**
     * Clamps to the range first, e.g. 100000 with the default cap becomes 99999 and -1 becomes 1.
     * The watcher is detached while writing because setText would otherwise fire afterTextChanged,
     * which calls this method again.
     */
    public void updateInput() {
        if (maxValue != -1 && value > maxValue){
            value = maxValue;
        }

        if (value < 1){
            value = 1;
        }

        // 將監聽器移除後更新後再重新加上監聽
        input.removeTextChangedListener(this.textWatcher);
        input.setText(String.valueOf(value));
        // Keeps the cursor after the last digit.
        input.setSelection(input.getText().length());
        input.addTextChangedListener(this.textWatcher);

    }

    public void setMaxValue(int maxValue){
        if (maxValue < 1){
            return;
        }

        this.maxValue = maxValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog directly, without calling the listener's onCancel.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isShowing()){
                dismiss();
                return true;
            }else
                return super.onKeyDown(keyCode, event);
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnBtnClickListener(NumberPickerListener listener) {
        this.listener = listener;
    }

    public interface NumberPickerListener{
        void onCancel(AlertDialog dialog);
        void onConfirm(AlertDialog dialog, int number);
    }
}
