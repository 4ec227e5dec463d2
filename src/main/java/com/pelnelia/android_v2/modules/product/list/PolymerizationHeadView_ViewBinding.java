/*
 * Binds PolymerizationHeadView's three view fields by looking each up by id in the source view,
 * and nulls them again on unbind.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class PolymerizationHeadView_ViewBinding implements Unbinder {
    public PolymerizationHeadView target;

    public PolymerizationHeadView_ViewBinding(PolymerizationHeadView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // quoted field in the message.
        target.tv_category_title = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tv_category_title'", TextView.class);
        target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
        target.tv_result_num = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tv_result_num'", TextView.class);
    }

    @Override
    public void unbind() {
        PolymerizationHeadView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_category_title = null;
        target.fl_banner = null;
        target.tv_result_num = null;
    }
}
