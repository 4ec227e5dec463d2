/*
 * Builds a centered toast whose view is inflated from a fixed layout, created through makeText and
 * then shown with show. The constructor and show both skip their work when the context is an
 * Activity that is already destroyed. In that case mToast stays null, so show does nothing.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelnelia.android_v2.R;

public class ShareCopiedSuccessfullyToast {

    private Context context;
    private Toast mToast;

    private ShareCopiedSuccessfullyToast(Context context, int duration) {
        // Returning early leaves context and mToast null, so a later show call falls through its
        // null check without displaying anything.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_cv, null);
        // These padding values are raw pixels, not dp, so the visible spacing changes with screen
        // density.
        view.setPadding(48, 0, 48, 16);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
    }

    public static ShareCopiedSuccessfullyToast makeText(Context context, int duration) {
        return new ShareCopiedSuccessfullyToast(context, duration);
    }

    public void show() {
        // This is checked again because the activity can be destroyed between construction and
        // show.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (mToast != null) {
            mToast.show();
        }
    }
}
