/*
 * Wires NotifyEmailDialog's email field and close button, and routes clicks on close and submit to
 * its onClick through debouncing listeners, so a quick second tap is not delivered. unbind
 * reverses all of this, and only once.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class NotifyEmailDialog_ViewBinding implements Unbinder {
    public NotifyEmailDialog target;

    public View viewClose;

    public View viewSubmit;

    @UiThread
    public NotifyEmailDialog_ViewBinding(final NotifyEmailDialog target, View source) {
        this.target = target;

        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.ib_close = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ib_close'", ImageButton.class);
        // ib_close is looked up twice: once as the typed field, once as the click target.
        viewClose = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_submit has no field in the dialog, so it is looked up only to attach its listener.
        viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotifyEmailDialog target = this.target;
        // Throws on a second call, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_email = null;
        target.ib_close = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
