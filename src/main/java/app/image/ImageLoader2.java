/*
 * Holds a pair of ints that ImageRequestBuilder later hands to Glide as placeholder and error
 * drawable ids. Shared presets are made lazily: primary and secondary with their drawables, a
 * sized one whose pair is reset on each call, and an empty one with both values zero. Each with or
 * for method fetches an AppRequestManager for its target and wraps it, with this loader's current
 * pair, in a new ImageRequestBuilder; if fetching throws IllegalArgumentException, the builder
 * gets a null manager and its loads do nothing.
 */
package app.image;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.pelnelia.android_v2.R;

public class ImageLoader2 {
    /**
     * Each preset is created on the first call of its getter and then shared by every later
     * caller.
     */
    public static ImageLoader2 secondaryPreset, primaryPreset, sizedPreset, emptyPreset;
    public int width, height;

    public static synchronized ImageLoader2 getSecondaryPreset() {
        // drawable 资源 ID
        if (secondaryPreset == null)
            secondaryPreset = new ImageLoader2(R.drawable.image_placeholder_secondary, R.drawable.image_error_secondary);
        return secondaryPreset;
    }

    public static synchronized ImageLoader2 getSizedPreset(int width, int height) {
        if (sizedPreset == null)
            sizedPreset = new ImageLoader2();
        // setSize runs on every call, so the shared instance takes the latest pair; builders made
        // earlier keep the values they copied.
        sizedPreset.setSize(width, height);
        return sizedPreset;
    }

    /**
     * The loader most images use: the primary placeholder and error drawables.
     */
    public static ImageLoader2 getInstance() {
        return getPrimaryPreset();
    }

    public static synchronized ImageLoader2 getPrimaryPreset() {
        // drawable 资源 ID
        if (primaryPreset == null)
            primaryPreset = new ImageLoader2(R.drawable.image_placeholder_primary, R.drawable.image_error_primary);
        return primaryPreset;
    }

    public static synchronized ImageLoader2 getEmptyPreset() {
        if (emptyPreset == null)
            emptyPreset = new ImageLoader2();
        return emptyPreset;
    }

    /**
     * Leaves width and height at 0, which ImageRequestBuilder reads as no placeholder and no error
     * drawable.
     */
    public ImageLoader2() {
    }

    /**
     * The presets pass a placeholder drawable id as width and an error drawable id as height.
     */
    public ImageLoader2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageRequestBuilder with(View view) {
        return forView(view);
    }

    public ImageRequestBuilder with(Fragment fragment) {
        return forFragment(fragment);
    }

    public ImageRequestBuilder with(FragmentActivity activity) {
        return forActivity(activity);
    }

    public ImageRequestBuilder with(Context context) {
        AppRequestManager manager = null;
        try {
            // An IllegalArgumentException, e.g. from Glide.with on a destroyed activity, leaves
            // the manager null instead of propagating.
            manager = ImageLoader.retrieveFromContext(context);
        } catch (IllegalArgumentException e) {
        }
        return new ImageRequestBuilder(manager, width, height);
    }

    public ImageRequestBuilder forView(View view) {
        AppRequestManager manager = null;
        try {
            manager = ImageLoader.retrieveFromView(view);
        } catch (IllegalArgumentException e) {
        }
        return new ImageRequestBuilder(manager, width, height);
    }

    public ImageRequestBuilder forFragment(Fragment fragment) {
        AppRequestManager manager = null;
        try {
            manager = ImageLoader.retrieveFromFragment(fragment);
        } catch (IllegalArgumentException e) {
        }
        return new ImageRequestBuilder(manager, width, height);
    }

    public ImageRequestBuilder forActivity(FragmentActivity activity) {
        AppRequestManager manager = null;
        try {
            manager = ImageLoader.retrieveFromActivity(activity);
        } catch (IllegalArgumentException e) {
        }
        return new ImageRequestBuilder(manager, width, height);
    }
}
