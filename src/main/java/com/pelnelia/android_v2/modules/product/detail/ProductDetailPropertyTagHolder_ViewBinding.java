/*
 * Binds ProductDetailPropertyTagHolder's linearLayout and tagText by id from source. Each lookup
 * throws an exception naming the field when the view is missing or of another class. unbind nulls
 * both fields and throws IllegalStateException if it is called again.
 */
package com.pelnelia.android_v2.modules.product.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class ProductDetailPropertyTagHolder_ViewBinding implements Unbinder {
    public ProductDetailPropertyTagHolder target;

    public ProductDetailPropertyTagHolder_ViewBinding(ProductDetailPropertyTagHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
    }


    @Override
    public void unbind() {
        ProductDetailPropertyTagHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeated unbind fail.
        this.target = null;

        target.linearLayout = null;
        target.tagText = null;
    }
}
