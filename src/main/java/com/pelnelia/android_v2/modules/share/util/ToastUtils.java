/*
 * Shows toasts through the application context from MyApp. The short and long helpers share one
 * static toast: each new message cancels the previous one before showing, so quick repeated calls
 * replace the visible toast instead of queueing. showDoneMsgToast builds a separate centered toast
 * from a custom layout.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.R;

public class ToastUtils {
  private static Toast toast = null;

  public static void showShortToast(String msg) {
    showToast(msg, Toast.LENGTH_SHORT);
  }

  public static void showLongToast(String msg) {
    showToast(msg, Toast.LENGTH_LONG);
  }

  public static void showDoneMsgToast(String msg){

    // This local toast hides the static field, so it is never cancelled by showToast and does not
    // cancel the shared toast.
    Toast toast = new Toast(MyApp.getAppContext());
    View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.toast_view, null);
    toast.setView(view);
    toast.setGravity(Gravity.CENTER, 0, 0);
    TextView toastText = (TextView) view.findViewById(R.id.msg_text);
    toastText.setText(msg);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }

  private static void showToast(String msg, int len) {
    if (toast != null) {
      toast.cancel();
    }
    toast = Toast.makeText(MyApp.getAppContext(), msg, len);
    toast.show();
  }

}
