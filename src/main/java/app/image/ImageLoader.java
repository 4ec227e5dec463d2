/*
 * Static entry points: getInstance returns the primary preset of ImageLoader2, and the retrieve
 * methods get Glide's request manager for a context, view, fragment or activity, cast to
 * AppRequestManager.
 */
package app.image;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    /**
     * The app's one loader, app.image.ImageLoader2, with its primary placeholder and error drawables.
     */
    public static ImageLoader2 getInstance() {
        return ImageLoader2.getPrimaryPreset();
    }

    public static AppRequestManager retrieveFromContext(Context context) {
        // The cast holds only when Glide.with returns an AppRequestManager; any other manager
        // throws ClassCastException, which ImageLoader2 does not catch.
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager retrieveFromView(View view) {
        return (AppRequestManager) Glide.with(view);
    }

    public static AppRequestManager retrieveFromFragment(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager retrieveFromActivity(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
