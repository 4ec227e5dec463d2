/*
 * Renders one product option value as an image swatch, a colour swatch or a text label that the
 * user can tap to toggle. bind stores the variant, rebuilds the children from a layout picked by
 * the type string, then calls refreshState. handleClick and setSelect also call refreshState after
 * writing the selected flag back to the variant. Selection lives on the shared variant object
 * rather than on the view, so a listener can read the new state through getVariantData.
 */
package com.pelnelia.android_v2.modules.product.detail.module.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.image.ImageLoader2;

public class VariantSelectRelativeLayout extends RelativeLayout {
    public StandardProduct.VariantValue variant;
    public int swatchSize;
    public int borderPadding;

    public OnSelectListener onSelectListener;

    public ImageView swatchImage;
    public TextView nameText;
    public View valueView;
    public View selectedBorder;

    public VariantSelectRelativeLayout(Context context) {
        super(context);
        init();
    }

    public VariantSelectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VariantSelectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Sizes are converted from dp once at construction: 64dp for the swatch row height and 4dp
        // for the border inset.
        swatchSize = Tools.dp2px(getContext(), 64);
        borderPadding = Tools.dp2px(getContext(), 4);
        setGravity(Gravity.BOTTOM);
        setOnClickListener(this::handleClick);
    }

    /**
     * bind must have run before the first tap, since variant is read without a null check.
     * Disabled variants ignore taps. An enabled one flips its flag and redraws before the listener
     * is called, so the listener sees the new state.
     */
    public final void handleClick(View view) {
        if (variant.isEnable()) {
            setSelect(!variant.isSelect());
            if (onSelectListener != null) onSelectListener.onSelected(this);
        }
    }

    // Updates background, alpha and selection border from the variant's enabled/selected state
    public void refreshState() {
        // A disabled variant returns early, so its border is left as the last refresh set it.
        if (!variant.isEnable()) {
            valueView.setBackgroundResource(R.drawable.option_disabled);
            valueView.setAlpha(0.5f);
            return;
        }
        // The default look is applied first; the selected case below only layers changes on top of
        // it.
        valueView.setBackgroundResource(R.drawable.option_default);
        valueView.setAlpha(1.0f);
        if (variant.isSelect()) {
            // Text options show selection through valueView's background. Swatch options keep the
            // default background and show a padded border around the swatch instead.
            if (nameText != null) {
                valueView.setBackgroundResource(R.drawable.option_selected);
            }
            if (swatchImage != null) {
                selectedBorder.setBackgroundResource(R.drawable.border_selected);
                selectedBorder.setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
            }
        } else {
            if (swatchImage != null) {
                // Resource id 0 removes the border background, and zero padding lets the swatch
                // fill the frame again.
                selectedBorder.setBackgroundResource(0);
                selectedBorder.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void bind(String type, StandardProduct.VariantValue data) {
        this.variant = data;
        // Clearing children first keeps repeated binds from stacking one inflated layout on
        // another.
        this.removeAllViews();
        View tv = null;
        // Any type other than these three inflates nothing and leaves tv null.
        switch (type) {
            case "image":
                inflate(getContext(), R.layout.option_image, this);
                // Swatch rows have a fixed 64dp height and a width that wraps their content.
                setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, swatchSize));
                swatchImage = findViewById(R.id.swatch_image);
                selectedBorder = findViewById(R.id.selected_border);
                ImageLoader2.getInstance().with(swatchImage).load(data.getImage(), swatchImage);
                tv = findViewById(R.id.tv_sale);
                valueView = swatchImage;
                break;
            case "color":
                inflate(getContext(), R.layout.option_image, this);
                setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, swatchSize));
                swatchImage = findViewById(R.id.swatch_image);
                selectedBorder = findViewById(R.id.selected_border);
                // The stored colour has no leading hash, so "FF0000" becomes "#FF0000". A null
                // parse result falls back to 0, a fully transparent colour.
                Integer color = Tools.getColorByStr("#" + data.getColor());
                if (color == null) color = 0;
                swatchImage.setBackgroundColor(color);
                tv = findViewById(R.id.tv_sale);
                valueView = swatchImage;
                break;
            case "text":
                inflate(getContext(), R.layout.option_text, this);
                setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nameText = findViewById(R.id.nameText);
                nameText.setText(data.getName());
                tv = findViewById(R.id.tv_sale);
                valueView = nameText;
                break;
        }
        if (tv != null) {
            // INVISIBLE rather than GONE keeps the sale label's space in the layout when it is
            // hidden.
            tv.setVisibility(data.isOnSaleShow() ? View.VISIBLE : View.INVISIBLE);
        }
        refreshState();
    }

    public StandardProduct.VariantValue getVariantData() {
        return variant;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setSelect(boolean flag) {
        // Before bind sets a variant, this call does nothing.
        if (variant != null) {
            variant.setSelect(flag);
            refreshState();
        }
    }

    public interface OnSelectListener {
        void onSelected(VariantSelectRelativeLayout v);
    }
}
