/*
 * Shows a non-cancelable, full-width dialog with a title, a row of up to four remote thumbnails
 * and two buttons whose clicks are forwarded to an ActionListener. The layout is inflated and the
 * view fields are bound only in initViews, which onCreate runs when the dialog is first shown. So
 * setTitle and setImages must be called after that, or they hit null fields. Neither button closes
 * the dialog itself; dismissing is left to the listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.util.List;

import app.image.ImageLoader2;

public class ImageListDialog extends AlertDialog {
    public ActionListener listener;
    public TextView positiveButton;
    public TextView titleText;
    public LinearLayout imageContainer;
    public TextView negativeButton;
    public Context context;

    public ImageListDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    public void initViews() {
        View view = View.inflate(context, R.layout.dialog_image_list, null);
        setContentView(view);

        imageContainer = findViewById(R.id.lytContainer);

        positiveButton = findViewById(R.id.btnPositive);
        negativeButton = findViewById(R.id.btnNegative);
        titleText = findViewById(R.id.txtTitle);


        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take soft keyboard input.
        if (getWindow() != null){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        // Back presses and outside touches do not close it, so closing depends on the listener or
        // an explicit dismiss call.
        setCancelable(false);

        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
    }

    public void onPositiveClick(View view) {
        if (this.listener != null){
            this.listener.onPositive(this);
        }
    }

    public void onNegativeClick(View view) {
        if (this.listener != null){
            this.listener.onNegative(this);
        }
    }

    public void setImages(List<String> images){
        // Clears earlier thumbnails so repeated calls replace the row instead of appending. Each
        // image is a 50dp square, and each one after the first gets a 5dp left margin, e.g. three
        // images span 50+5+50+5+50 = 160dp.
        imageContainer.removeAllViews();

        int padding = Tools.dp2px(context, 5);
        int width = Tools.dp2px(context, 50);
        int height = Tools.dp2px(context, 50);
        ImageView imageView;

        for (int i = 0; i < images.size(); i++) {

            imageView = new ImageView(this.context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (i > 0){
                params.setMargins(padding, 0, 0, 0);
            }

            imageView.setLayoutParams(params);
            // Each string is handed to ImageLoader2 as the source for its own ImageView.
            ImageLoader2.getInstance().with(imageView).load(images.get(i), imageView);
            imageContainer.addView(imageView);

            // at most four images are shown
            if (i > 2){
                // The check comes after addView, so index 3 is still added before the loop stops.
                break;
            }
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void show() {
        // Runs after super.show(), when the window exists, to stretch it to full screen width and
        // centre it.
        super.show();

        if (getWindow() != null){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }



    /**
     * Callbacks receive the dialog itself, so a handler can dismiss it.
     */
    public interface ActionListener{
        void onPositive(Dialog dialog);
        void onNegative(Dialog dialog);
    }
}
