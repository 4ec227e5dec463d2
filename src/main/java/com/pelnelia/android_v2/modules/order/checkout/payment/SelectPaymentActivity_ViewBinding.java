/*
 * Binds the activity's list and back-button views on top of the base activity binding. The
 * constructor looks up each required view by id and fails if one is missing or of the wrong type.
 * unbind clears the fields before the base unbind. A second unbind throws, because the activity
 * reference is already null.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class SelectPaymentActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {

    public SelectPaymentActivity activity;

    public SelectPaymentActivity_ViewBinding(SelectPaymentActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshLoadRecyclerView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectPaymentActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.recyclerView = null;
        target.iv_toolbar_back = null;

        super.unbind();
    }
}
