/*
 * Binds CatalogSearchActivity's view fields to the views in a given root by resource id, and
 * clears them again. The constructor lets the base binding run first, then looks up each id with
 * findRequiredViewAsType, which fails if the view is missing or of another type. unbind nulls the
 * same fields and then calls the base unbind, and it may run only once.
 */
package com.pelnelia.android_v2.modules.main.catalog.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public class CatalogSearchActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    public CatalogSearchActivity target;

    public CatalogSearchActivity_ViewBinding(CatalogSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is checked by id and class; the quoted field name is what appears in the
        // error if the lookup fails.
        target.iv_toolbar_search_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_search_left, "field 'iv_toolbar_search_left'", ImageView.class);
        target.tv_toolbar_search_tips = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_search_tips, "field 'tv_toolbar_search_tips'", TextView.class);
        target.toolbar_search_et_input = Utils.findRequiredViewAsType(source, R.id.toolbar_search_et_input, "field 'toolbar_search_et_input'", EditText.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.lv_autocomplete = Utils.findRequiredViewAsType(source, R.id.lv_autocomplete, "field 'lv_autocomplete'", ListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.iv_toolbar_clear = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_clear, "field 'iv_toolbar_clear'", ImageView.class);
        target.page_load_fail_layout = Utils.findRequiredViewAsType(source, R.id.page_load_fail_layout, "field 'page_load_fail_layout'", PageLoadFailLayout.class);
        target.rl_bottom_microphone_group = Utils.findRequiredViewAsType(source, R.id.rl_bottom_microphone_group, "field 'rl_bottom_microphone_group'", RelativeLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.iv_bottom_microphone = Utils.findRequiredViewAsType(source, R.id.iv_bottom_microphone, "field 'iv_bottom_microphone'", ImageView.class);
        target.rl_toolbar_menu = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_menu, "field 'rl_toolbar_menu'", RelativeLayout.class);
        target.tv_toolbar_cart_num_point = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_cart_num_point, "field 'tv_toolbar_cart_num_point'", TextView.class);
        target.rl_toolbar_cart_group = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_cart_group, "field 'rl_toolbar_cart_group'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CatalogSearchActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a later unbind call is stopped by the
        // check above.
        this.target = null;

        target.iv_toolbar_search_left = null;
        target.tv_toolbar_search_tips = null;
        target.toolbar_search_et_input = null;
        target.iv_back = null;
        target.lv_autocomplete = null;
        target.recyclerView = null;
        target.iv_top = null;
        target.iv_toolbar_clear = null;
        target.page_load_fail_layout = null;
        target.rl_bottom_microphone_group = null;
        target.rl_content = null;
        target.iv_bottom_microphone = null;
        target.rl_toolbar_menu = null;
        target.tv_toolbar_cart_num_point = null;
        target.rl_toolbar_cart_group = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
