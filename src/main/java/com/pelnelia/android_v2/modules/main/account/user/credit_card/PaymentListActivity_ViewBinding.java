/*
 * Binds PaymentListActivity's four annotated view fields by looking up their ids in the given
 * view, after the base binding has done its own part. unbind nulls those fields and then calls the
 * base unbind. It may run only once per binding, since the stored target is cleared.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public class PaymentListActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {

    public PaymentListActivity target;

    public PaymentListActivity_ViewBinding(PaymentListActivity target, View view) {
        super(target, view);
        this.target = target;
        // findRequiredViewAsType fails if no view with this id exists or it has the wrong type.
        // The quoted field name is used only in that failure's message.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.page_load_fail_layout = Utils.findRequiredViewAsType(view, R.id.page_load_fail_layout, "field 'page_load_fail_layout'", PageLoadFailLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The stored target is the marker for a live binding; a second unbind finds it null and
        // throws.
        PaymentListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // This class's fields are cleared before super.unbind clears the base class's
            // bindings.
            this.target = null;
            target.recyclerView = null;
            target.page_load_fail_layout = null;
            target.iv_top = null;
            target.iv_toolbar_back = null;
            super.unbind();
        }
    }
}
