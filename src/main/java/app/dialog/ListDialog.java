/*
 * Shows a bottom-anchored sheet listing the given strings, with a title row that dismisses it when
 * tapped. The views and adapter are built in initViews, which onCreate runs, from the items and
 * title passed to the constructor. A tapped row is forwarded with its position, together with this
 * dialog, to the current ItemClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelia.android_v2.R;

public class ListDialog extends androidx.appcompat.app.AlertDialog {
    public ListView itemList;
    public ArrayAdapter adapter;
    public AdapterView.OnItemClickListener itemClickHandler;
    public Context context;
    public TextView titleText;
    public String title;
    /**
     * Also set by setMenuItemClickListener; whichever was set last receives clicks, and nothing is
     * called while it is null.
     */
    public ItemClickListener listener;
    public String[] items;

    public ListDialog(Context context, String[] items,
                      ItemClickListener itemClickListener, String title, CancelListener cancelClickListener) {
        super(context);

        this.context = context;
        this.items = items;
        this.title = title;
        this.listener = itemClickListener;
    }

    private void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list2, null);
        setContentView(view);

        titleText = findViewById(R.id.txtTitle);
        itemList = findViewById(R.id.lstItems);

        // Pins the window to the bottom with full opacity, its own enter and exit animation style
        // and a bottom-sheet background.
        Window window = getWindow();
        if (window != null){
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            windowLayoutParams.alpha = 1f;
            window.setAttributes(windowLayoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogBottomAnimation); // 對話方塊出現效果
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_bottom);
        }

        // Each entry of items is shown with the dialog_list row layout; the array is used as
        // passed, so it must be non-null before the dialog is shown.
        adapter = new ArrayAdapter(context, R.layout.dialog_list, items);
        itemList.setAdapter(adapter);
        itemClickHandler = (parent, view1, position, id) -> onItemClick(parent, view1, position, id);
        itemList.setOnItemClickListener(itemClickHandler);

        // A null or empty title falls back to the dialog_cancel string, so the row always shows a
        // label for its dismiss action.
        if (TextUtils.isEmpty(title)){
            title = context.getString(R.string.dialog_cancel);
        }
        titleText.setText(title);

        titleText.setOnClickListener((v) -> onCancelClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * Passes the dialog so the listener can dismiss it; selecting an item does not close the
     * dialog on its own.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.listener != null){
            this.listener.onItemSelected(this, parent, view, position, id);
        }
    }


    public void onCancelClick(View view) {
        dismiss();
    }

    public void setMenuItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnCancelClickListener(CancelListener cancelListener) {

    }

    public interface ItemClickListener{
        void onItemSelected(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
    }

    public interface CancelListener{

    }
}
