/*
 * Connects the activity's five view fields to views in the inflated layout and clears them again.
 * The constructor looks up each view by id in the source view and assigns it to the matching field
 * after a type check. unbind nulls those fields and then lets the base binding clear its own. A
 * second unbind call throws, because target is set to null on the first.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.post_office;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share.SelectPointMapView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class SelectPostOfficeActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
    public SelectPostOfficeActivity target;
    
    public SelectPostOfficeActivity_ViewBinding(SelectPostOfficeActivity target, View source) {
        super(target, source);
        
        this.target = target;
        
        // Utils.findRequiredViewAsType throws an IllegalStateException when the id is missing from
        // the layout or the view has a different type, so each of these views must exist.
        target.toolbar_backimg = Utils.findRequiredViewAsType(
                source,
                R.id.toolbar_backimg,
                "field 'toolbar_backimg'",
                ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source,
                                                               R.id.tv_toolbar_title,
                                                               "field 'tv_toolbar_title'",
                                                               TextView.class);
        target.select_point_map_view = Utils.findRequiredViewAsType(
                source,
                R.id.select_point_map_view,
                "field 'select_point_map_view'",
                SelectPointMapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(
                source,
                R.id.recyclerView,
                "field 'recyclerView'",
                RefreshLoadRecyclerView.class);
        target.iv_top = Utils.findRequiredViewAsType(source,
                                                     R.id.iv_top,
                                                     "field 'iv_top'",
                                                     ImageView.class);
    }
    
    @Override
    public void unbind() {
        SelectPostOfficeActivity target = this.target;
        // Clearing target on the first call makes any repeated unbind fail instead of silently
        // nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.toolbar_backimg = null;
        target.tv_toolbar_title = null;
        target.select_point_map_view = null;
        target.recyclerView = null;
        target.iv_top = null;
        
        // The base fields are cleared only after this class's own fields.
        super.unbind();
    }
}
