/*
 * Fills the four view fields of a BaseMVVMActivity from a view tree and clears them again on
 * unbind. Each lookup is optional, so a view missing from the layout leaves its field null instead
 * of failing.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class BaseMVVMActivity_ViewBinding implements Unbinder {
    public BaseMVVMActivity target;

    public BaseMVVMActivity_ViewBinding(BaseMVVMActivity target, View source) {
        this.target = target;

        // Each lookup returns null when the id is absent and casts the found view to the given
        // type; the quoted text names the field in the error raised on a type mismatch.
        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mToolbarClose = Utils.findOptionalViewAsType(source, R.id.progress_circular, "field 'mToolbarClose'", TextView.class);
        target.ll_toolbar_backimg = Utils.findOptionalViewAsType(source, R.id.include_sort_plus_logo, "field 'll_toolbar_backimg'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.outward, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseMVVMActivity target = this.target;
        // unbind works once: the target is cleared first, so a second call throws instead of
        // touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolbarClose = null;
        target.ll_toolbar_backimg = null;
        target.swipeRefreshLayout = null;

    }
}
