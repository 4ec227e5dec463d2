/*
 * Links CheckoutLDErrorDialog's four view fields and its onClick handler to views in a given
 * layout, and undoes this in unbind. Each lookup throws, naming the field or method, if the id is
 * missing or the view has the wrong type. Clicks go through DebouncingOnClickListener, so a quick
 * second tap does not call onClick again.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class CheckoutLDErrorDialog_ViewBinding implements Unbinder {
    public CheckoutLDErrorDialog target;

    /**
     * Both click views are kept so unbind can remove their listeners.
     */
    public View viewChangeShippingAddress;

    public View viewRemoveItems;

    @UiThread
    public CheckoutLDErrorDialog_ViewBinding(final CheckoutLDErrorDialog target, View source) {
        this.target = target;

        target.ll_product_img = Utils.findRequiredViewAsType(source, R.id.ll_product_img, "field 'll_product_img'", LinearLayout.class);
        target.tv_remove_items = Utils.findRequiredViewAsType(source, R.id.tv_remove_items, "field 'tv_remove_items'", TextView.class);
        target.tv_change_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_change_shipping_address, "field 'tv_change_shipping_address'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The remove-items view is looked up again as a plain View, this time to attach the click
        // listener.
        viewRemoveItems = Utils.findRequiredView(source, R.id.tv_remove_items, "method 'onClick'");
        viewRemoveItems.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewChangeShippingAddress = Utils.findRequiredView(source, R.id.tv_change_shipping_address, "method 'onClick'");
        viewChangeShippingAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutLDErrorDialog target = this.target;
        // unbind works once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's fields become null, so using them after unbind raises NullPointerException.
        target.ll_product_img = null;
        target.tv_remove_items = null;
        target.tv_change_shipping_address = null;
        target.tv_text = null;

        viewRemoveItems.setOnClickListener(null);
        viewRemoveItems = null;
        viewChangeShippingAddress.setOnClickListener(null);
        viewChangeShippingAddress = null;
    }
}
