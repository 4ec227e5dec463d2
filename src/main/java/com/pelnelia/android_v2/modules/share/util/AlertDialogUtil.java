/*
 * Builds and shows the app's dialogs and the toolbar popup menu, all styled with the app's dialog
 * theme. Each dialog helper configures an AlertDialog.Builder, fills empty button labels from
 * string resources, and shows the dialog only while the host Activity is not finishing. Every path
 * that checks isFinishing casts the Context to Activity, so callers must pass an Activity. Two
 * helpers keep a single dialog on screen: singleTipDialog through the BaseActivity's
 * current-dialog slot, and tipVersionDialog through the shared Tools.isVersionDialogShow flag,
 * which its dismiss listener clears.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity;

import app.api.facade.RequestRegistry;

import event.BusEvent;
import event.AppEventBus;

import app.navigation.IntentNavigator;

import app.dialog.ListDialog;

public class AlertDialogUtil {
    /**
     * Pairs each action with a fixed integer, ADDTOWISHLIST 0 and DELETEITEM 1, which getWhich
     * returns.
     */
    public enum Action {

        ADDTOWISHLIST(0), DELETEITEM(1);

        Action(int which) {
            this.which = which;
        }

        private int which;

        public int getWhich() {
            return which;
        }
    }

    /**
     * Two-button dialog that returns the shown dialog, or null when the Activity is finishing.
     * Empty labels fall back to the confirm and cancel strings. isCancel decides whether back or
     * an outside touch closes it.
     */
    public static AlertDialog displayCancelSureAndCancelBtnDialog(final Context context, String title, String msg, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean isCancel) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppAlertDialog);

        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(isCancel);
        if (TextUtils.isEmpty(positiveText)) {
            positiveText = context.getString(R.string.dialog_confirm);
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = context.getString(R.string.dialog_cancel);
        }
        // The positive button gets no listener here because the default handler would dismiss the
        // dialog before the caller could decide. A real listener is attached after show.
        dialog.setPositiveButton(positiveText, null);
        dialog.setNegativeButton(negativeText, negativeListener);

        final AlertDialog mAlertDialog;
        if(!((Activity) context).isFinishing()){
            mAlertDialog = dialog.show();
            mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextAppearance(context, R.style.DialogButtonText);
            mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextAppearance(context, R.style.DialogButtonText);
            // Replacing the button's click listener after show keeps the dialog open on a positive
            // click, so positiveListener must dismiss it itself. The second argument it receives
            // is the button view's id, not BUTTON_POSITIVE.
            mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> positiveListener.onClick(mAlertDialog, view.getId()));
            return  mAlertDialog;
        }else {
            return null;
        }
    }

    /**
     * Same dialog with isCancel false, so only the buttons can close it. The returned dialog is
     * discarded.
     */
    public static void displayDisenableCancelSureAndCancelBtnDialog(final Context context, String title, String msg, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        displayCancelSureAndCancelBtnDialog(context,title, msg, positiveText, negativeText, positiveListener, negativeListener,false);
    }

    /**
     * Single-button, cancelable dialog. The button label defaults to the OK string and, with no
     * listener, the button just dismisses.
     */
    public static void displayEnbleCancelBtnDialog(final Context context, String title, String msg, String negativeText, DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppAlertDialog);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = context.getString(R.string.dialog_ok);
        }
        if (negativeListener == null) {
            negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }

        dialog.setNegativeButton(negativeText, negativeListener);

        if(!((Activity) context).isFinishing()){
            dialog.show();
        }
    }

    /**
     * ListDialog is returned as an AlertDialog, so it is one by type. The result is null when the
     * Activity is finishing, and the list dialog is built even then.
     */
    public static AlertDialog displayMenuCancelBtnDialog(final Context context, final String[] val, ListDialog.ItemClickListener itemClickListener, String title, ListDialog.CancelListener cancelListener){
        ListDialog listDialog=new ListDialog(context, val, itemClickListener,title,cancelListener);
        if(!((Activity) context).isFinishing()){
            listDialog.show();
            return  listDialog;
        }else{
            return null;
        }
    }


    /**
     * Shows a 200dp-wide focusable popup below v with cart, help, contact, account and reseller
     * entries. Each entry navigates and then dismisses the popup.
     */
    public static void showToolBarPopMenu(View v) {
        final Context context = v.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.alert_dialog_util, new RelativeLayout(context));
        //创建一个PopuWindow对象
        PopupWindow pw = new PopupWindow(inflate, Tools.dp2px(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvShoppingCart = (TextView) inflate.findViewById(R.id.tv_shopping_cart);
        TextView tvHepl = (TextView) inflate.findViewById(R.id.tv_help);
        TextView tvContactUs = (TextView) inflate.findViewById(R.id.tv_contact_us);
        TextView tvAccount = (TextView) inflate.findViewById(R.id.tv_account);
        TextView tvReseller = (TextView) inflate.findViewById(R.id.tv_reseller);

        tvShoppingCart.setOnClickListener(v1 -> {

            // Posts BusEvent(100) on the app event bus before the cart screen opens, so
            // subscribers see it first.
            BusEvent eventBusMessage = new BusEvent(100);
            AppEventBus.getInstance().post(eventBusMessage);
            new IntentNavigator(context).openCart();
            pw.dismiss();
        });
        tvHepl.setOnClickListener(v12 -> {
            new IntentNavigator(context).openWebView(context.getString(R.string.help_center_url), false);
            pw.dismiss();
        });
        tvContactUs.setOnClickListener(v13 -> {
            new IntentNavigator(context).openWebView(context.getString(R.string.terms_url), false);
            pw.dismiss();
        });

        // Logged-out users go to the login screen and logged-in users to their account, with login
        // state read at click time.
        tvAccount.setOnClickListener(v14 -> {
            if (!RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
                new IntentNavigator(context).openLogin(false);
                pw.dismiss();
            } else {
                new IntentNavigator(context).openAccount();
                pw.dismiss();
            }
        });
        RequestRegistry requestRegistry = RequestRegistry.INSTANCE;
        // The reseller entry is hidden only when a logged-in customer is already a reseller. This
        // check runs once, when the popup is built.
        if (requestRegistry.getProfileRepository().isLoggedIn()&&requestRegistry.getProfileRepository().getCurrentCustomer() != null) {
            if (requestRegistry.getProfileRepository().getCurrentCustomer().getReseller()) {
                tvReseller.setVisibility(View.GONE);
            }
        }

        tvReseller.setOnClickListener(v15 -> {
            if (!RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
                new IntentNavigator(context).openLogin(false);
            } else {
                // The app has no reseller screen: a reseller request goes through the inquiry page.
                ContactUsUtils.Inquiry(context);
            }
            pw.dismiss();
        });

        pw.setTouchable(true);
        // Returning false lets every touch reach the popup's normal handling.
        pw.setTouchInterceptor((v16, event) -> false);
        //背景必须设置,否则点击外面无法取消PopuWindow
        pw.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pw.showAsDropDown(v, 0, 0);


    }

    /**
     * Shows a simple OK dialog only if the activity's current dialog is absent or no longer
     * showing, which prevents stacked tips. synchronized serialises concurrent callers on the
     * class.
     */
    public static synchronized void singleTipDialog(BaseActivity context, String title, String msg) {
        Dialog c = context.getCurrentDialog();
        if (null == c || !c.isShowing()) {
            AlertDialog.Builder AlertDialog = new AlertDialog.Builder(context, R.style.AppAlertDialog);
            if (null != title && !title.equals("")) {
                AlertDialog.setTitle(title);
            }
            AlertDialog.setMessage(msg);
            AlertDialog.setPositiveButton(context.getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialog = AlertDialog.create();
            // The new dialog is recorded before show, so it occupies the slot even when the
            // Activity is finishing and it is never shown. Exceptions from show are swallowed.
            context.setCurrentDialog(alertDialog);
            try {
                if(!((Activity) context).isFinishing()){
                    alertDialog.show();
                }

            } catch (Exception e) {

            }
        }
    }



    /**
     * Hides the given progress bar, if any, then shows an OK-only dialog. A null or destroyed
     * context returns early. A null title or an empty title is left out.
     */
    public static void tipDialog(final Context context, String title, String msg, final ProgressBar progressBar) {
        if( (context instanceof Activity && ((Activity)context).isDestroyed()) || context==null){
            return;
        }

        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
        AlertDialog.Builder AlertDialog = new AlertDialog.Builder(context, R.style.AppAlertDialog);
        if (null != title && !title.equals("")) {
            AlertDialog.setTitle(title);
        }
        AlertDialog.setMessage(msg);
        AlertDialog.setPositiveButton(context.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if(!((Activity) context).isFinishing()){
            AlertDialog.create().show();
        }

    }

    /**
     * Shows the update prompt only while no other one is open, because the static flag is shared
     * across all callers.
     */
    public static void tipVersionDialog(final Context context, String msg) {
        if (!Tools.isVersionDialogShow) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View versionUpdateView = inflater.inflate(R.layout.fragment_create_account, null);
            Button positiveButton = versionUpdateView.findViewById(R.id.positive_btn);


            TextView message =versionUpdateView.findViewById(R.id.text);
            message.setText(msg);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the store listing through the Play Store app package. Any failure,
                        // such as no store app installed, is only printed, and the dialog stays
                        // open.
                        Uri uri = Uri.parse("market://details?id=com.pelnelia.saleapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            AlertDialog.Builder ab = new AlertDialog.Builder(context, R.style.AppAlertDialog);
            ab.setView(versionUpdateView);
            // Not cancelable, yet the key listener still dismisses it on back. Returning false
            // leaves the key event to normal handling.
            ab.setCancelable(false);
            ab.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
            ab.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Tools.isVersionDialogShow = false;
                }
            });
            if(!((Activity) context).isFinishing()){
                ab.create().show();
                // The flag is set only after show, so a finishing Activity leaves it false.
                // onDismiss resets it.
                Tools.isVersionDialogShow = true;
            }

        }

    }
}
