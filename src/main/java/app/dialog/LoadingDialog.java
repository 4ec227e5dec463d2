/*
 * Shows a centred loading view with no dimmed backdrop, which outside touches cannot dismiss. All
 * setup runs in the constructor, so the dialog is ready to show as soon as it is built.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import com.pelnelia.android_v2.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialogTheme);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);

        if (getWindow() == null){
            return;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0f;
    }

}
