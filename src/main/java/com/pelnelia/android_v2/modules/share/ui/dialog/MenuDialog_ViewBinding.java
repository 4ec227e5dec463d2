/*
 * Binds MenuDialog's cancel TextView and ListView fields from the inflated layout and nulls them
 * in unbind. No click handlers are bound here, since MenuDialog sets its own listeners in
 * initView.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class MenuDialog_ViewBinding implements Unbinder {
    public MenuDialog target;

    @UiThread
    public MenuDialog_ViewBinding(MenuDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        MenuDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.listView = null;
    }
}
