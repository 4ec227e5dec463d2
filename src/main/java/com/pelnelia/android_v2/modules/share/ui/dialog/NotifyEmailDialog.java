/*
 * Dialog asking for an email address, prefilled with the signed-in customer's email when there is
 * one. initView runs from onCreate and binds the views. Close dismisses the dialog. Submit checks
 * the text and passes a valid address, along with the dialog, to OnEmailSubmitListener, which
 * decides whether to dismiss.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.api.facade.RequestRegistry;

public class NotifyEmailDialog extends AlertDialog {

    public OnEmailSubmitListener submitListener;

    @BindView(R.id.ib_close)
    public ImageButton ib_close;

    @BindView(R.id.et_email)
    public EditText et_email;

    public Context context;

    public NotifyEmailDialog(Context ctx, int themeResId) {
        super(ctx, themeResId);
        context = ctx;

    }

    public final void initView() {

        View contentView = View.inflate(context, R.layout.dialog_notify_email, null);

        setContentView(contentView);

        ButterKnife.bind(this, contentView);

        if (this.getWindow() != null) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        // All three checks must pass: logged in, a current customer, and a non-empty email;
        // otherwise the field keeps its layout default.
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn() && RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() != null && !TextUtils.isEmpty(RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getEmail())) {

            et_email.setText(RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getEmail());
        }
    }

    public void setSubmitListener(OnEmailSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @OnClick({R.id.ib_close, R.id.btn_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_close) {
            dismiss();
        } else if (id == R.id.btn_submit) {

            // Without a listener, submit does nothing, not even validation. An empty or rejected
            // address shows a toast and keeps the dialog open; for example, an empty field stops
            // at the isEmpty check.
            if (submitListener != null) {
                String email = et_email.getText().toString();
                if (TextUtils.isEmpty(email) || !Tools.checkEmail(email)) {
                    ToastUtils.showLongToast(context.getString(R.string.invalid_email));
                    return;
                }
                submitListener.onEmailSubmit(this,email);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    public interface OnEmailSubmitListener {
        void onEmailSubmit(Dialog dialog,String email);
    }
}
