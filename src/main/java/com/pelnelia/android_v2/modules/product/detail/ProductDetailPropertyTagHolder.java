/*
 * Turns one inflated chip view into a property tag. Binding finds the chip's container and label,
 * and the container gets wrap-content size with margins. bind then fills the label and a rounded
 * background from a PropertyTag and returns the view for the caller to add to a parent.
 */
package com.pelnelia.android_v2.modules.product.detail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.PropertyTag;

public class ProductDetailPropertyTagHolder {


    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;

    @BindView(R.id.tagText)
    public TextView tagText;

    public View itemView;



    public ProductDetailPropertyTagHolder(View itemView) {
        this.itemView = itemView;
        // Requires itemView to be a LinearLayout. The ButterKnife call below then reassigns this
        // field by looking up the id.
        linearLayout = (LinearLayout)itemView;

        ButterKnife.bind(this, itemView);
        applyMargins();
    }

    public final void applyMargins() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These values are pixels, not dp.
        layoutParams.setMargins(5, 5, 5, 5);
        linearLayout.setLayoutParams(layoutParams);
    }

    public View bind(PropertyTag tag) {
        // An empty or null name leaves the text and text color untouched, but the background below
        // is still replaced.
        if (!Strings.isNullOrEmpty(tag.getName())) {
            tagText.setText(tag.getCapitalizeName());

            // Color.parseColor throws IllegalArgumentException on a string it can't parse, so both
            // color fields must hold valid color strings.
            tagText.setTextColor(Color.parseColor(tag.getTextColor()));
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5);



        gradientDrawable.setColor(Color.parseColor(tag.getBgColor()));

        itemView.setBackground(gradientDrawable);

        return itemView;
    }

}
