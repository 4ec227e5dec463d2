package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Non-cancellable-by-touch spinner dialog with no dimming behind it.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context, 2132084049);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);

        setContentView(2131558899);
        setCanceledOnTouchOutside(false);

        if (getWindow() == null){
            return;
        }

        // Dim flag is cleared and dimAmount zeroed, so the screen behind stays undimmed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0f;
    }

}
