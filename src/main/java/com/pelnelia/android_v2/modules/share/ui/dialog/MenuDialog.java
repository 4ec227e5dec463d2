/*
 * Menu dialog with a ListView of the given strings and a cancel button. Items and listeners are
 * stored at construction. initView, run from onCreate, inflates the layout, binds the views,
 * styles the window and wires the clicks. Item taps go to OnMenuItemClickListener with the dialog
 * and leave it open. Cancel dismisses the dialog only when no OnCancelClickListener is set.
 */
package com.pelnelia.android_v2.modules.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;

import androidx.appcompat.app.AlertDialog;

public class MenuDialog extends AlertDialog {
    public interface OnMenuItemClickListener {
        void onItemSelected(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelClickListener {
        void onCancel(Dialog dialog, View view);
    }

    public OnMenuItemClickListener menuItemClickListener;
    public OnCancelClickListener cancelListener;
    public AdapterView.OnItemClickListener itemClickListener;

    public String cancelText;
    public String[] items;
    public Context context;

    @BindView(R.id.listview)
    public ListView listView;
    @BindView(R.id.cancel)
    public TextView cancel;

    public ArrayAdapter adapter;

    public MenuDialog(@NonNull Context context, String[] items, OnMenuItemClickListener clickListener, String cancelText, OnCancelClickListener cancelClickListener) {
        super(context);

        this.context = context;
        this.items = items;
        this.cancelText = cancelText;
        this.cancelListener = cancelClickListener;
        this.menuItemClickListener = clickListener;
    }

    /**
     * With no listener, item taps do nothing, and the dialog never dismisses itself here.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != menuItemClickListener)
            menuItemClickListener.onItemSelected(this, parent, view, position, id);
    }

    /**
     * When a cancel listener is set, closing is left to it.
     */
    private void onCancelClick(View view) {
        if (null == cancelListener) {
            this.dismiss();
        } else {
            cancelListener.onCancel(this, view);
        }
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Alpha 1 makes the window fully opaque; the drawable replaces the default dialog
            // background.
            params.alpha = 1f;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        }

        // items is used as given; a null array makes the ArrayAdapter constructor throw.
        adapter = new ArrayAdapter(context, R.layout.item_dialog_menu, items);
        listView.setAdapter(adapter);

        itemClickListener = (parent, view, position, id) -> MenuDialog.this.onItemClick(parent, view, position, id);
        listView.setOnItemClickListener(itemClickListener);

        // Null or empty text falls back to R.string.cancel, and the fallback is stored back into
        // cancelText.
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = this.context.getString(R.string.cancel);
        }

        cancel.setText(cancelText);
        cancel.setOnClickListener(view -> MenuDialog.this.onCancelClick(view));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The click lambdas read the listener fields at click time, so a replacement takes effect even
     * after the dialog is shown.
     */
    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
