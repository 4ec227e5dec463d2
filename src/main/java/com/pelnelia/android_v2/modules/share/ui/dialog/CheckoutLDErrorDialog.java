/*
 * Non-cancelable dialog shown full-width and centred, with a message, a row of product thumbnails
 * and two action buttons. Views are bound in initView, which runs from onCreate. showProductImages
 * and setMessage therefore need the dialog to have been created first, for example by show(). Each
 * button click is passed, with the dialog, to OnActionListener, which decides whether to dismiss.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.image.ImageLoader;

import java.util.List;

public class CheckoutLDErrorDialog extends AlertDialog
{

    public OnActionListener actionListener;
    @BindView(R.id.ll_product_img)
    public LinearLayout ll_product_img;
    @BindView(R.id.tv_remove_items)
    public TextView tv_remove_items;
    @BindView(R.id.tv_change_shipping_address)
    public TextView tv_change_shipping_address;
    @BindView(R.id.tv_text)
    public TextView tv_text;

    public Context context;

    public CheckoutLDErrorDialog(Context ctx, int themeResId)
    {
        super(ctx, themeResId);
        context = ctx;
    }

    /**
     * Binds the annotated fields and the click method to the inflated layout. Clearing
     * FLAG_ALT_FOCUSABLE_IM lets the window take the soft keyboard. setCancelable(false) keeps
     * back presses and outside touches from closing the dialog.
     */
    public final void initView()
    {

        View contentView = View.inflate(context, R.layout.dialog_checkout_ld_error, null);

        setContentView(contentView);

        ButterKnife.bind(this, contentView);

        if (this.getWindow() != null) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        setCancelable(false);
    }

    /**
     * Rebuilds the row with 50dp square images, each after the first with a 5dp left margin. The
     * break runs after an image is added, so at most four show: with six URLs, indices 0 to 3 are
     * added and the loop stops at i = 3. An empty list just clears the row.
     */
    public void showProductImages(List<String> imgUrls) {
        ll_product_img.removeAllViews();
        int margin_5dp = Tools.dp2px(context, 5);
        int imageWidth = Tools.dp2px(context, 50);

        for (int i = 0; i < imgUrls.size(); i++) {

            ImageView v = new ImageView(context);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);

            if(i>0){
                layoutParams.setMargins(margin_5dp,0,0,0);
            }
            v.setLayoutParams(layoutParams);

            ImageLoader.getInstance().with(context).load(imgUrls.get(i), v);
            ll_product_img.addView(v);

            if(i>2){
                break;
            }

        }
    }

    public void setActionListener(OnActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    /**
     * Overloads AlertDialog.setMessage(CharSequence); a String argument goes to tv_text in the
     * custom layout.
     */
    public void setMessage(String message) {
        tv_text.setText(message);
    }

    /**
     * With no listener set, a click does nothing, and the dialog stays open in either case.
     */
    @OnClick({R.id.tv_remove_items, R.id.tv_change_shipping_address})
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tv_remove_items) {
            if (actionListener != null) actionListener.onRemoveItems(this);
        } else if (id == R.id.tv_change_shipping_address) {
            if (actionListener != null) actionListener.onChangeShippingAddress(this);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initView();

    }

    /**
     * Width and gravity are applied after super.show(), once the window exists, so the dialog
     * spans the screen width.
     */
    @Override public void show()
    {
        super.show();

        Window window = this.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
    }

    public interface OnActionListener
    {
        void onRemoveItems(Dialog dialog);

        void onChangeShippingAddress(Dialog dialog);
    }
}
