/*
 * Holds an AppRequestManager and three ints. For each load it builds a drawable request, adds the
 * placeholder, error drawable and rounded corners that those ints select, and starts the request
 * into an ImageView. With a null manager, each load returns without doing anything.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestBuilder {
    public AppRequestManager requestManager;
    /**
     * placeholderId starts at -1, so the corners stay square until placeholder sets a positive
     * value.
     */
    public int width, height, placeholderId = -1;

    public ImageRequestBuilder(AppRequestManager manager, int width, int height) {
        this.requestManager = manager;
        this.width = width;
        this.height = height;
    }

    public ImageRequestBuilder placeholder(int placeholder) {
        this.placeholderId = placeholder;
        return this;
    }

    public void loadUri(Uri uri, ImageView imageView) {
        if (requestManager != null) {
            applyAndInto(requestManager.loadUri(uri), imageView);
        }
    }

    public void loadString(String url, ImageView imageView) {
        if (requestManager != null) {
            applyAndInto(requestManager.load(url), imageView);
        }
    }

    /**
     * Loads any model Glide takes (a URL string, Uri, file, resource id); null shows the error
     * drawable.
     */
    public void load(Object model, ImageView imageView) {
        if (requestManager != null) {
            applyAndInto(requestManager.load(model), imageView);
        }
    }

    public final void applyAndInto(AppRequestBuilder<Drawable> builder, ImageView imageView) {
        // Zero means unset, so a builder from the empty preset skips both the placeholder and the
        // error drawable.
        if (width != 0) {
            builder = builder.placeholder(width);
        }
        if (height != 0) {
            builder = builder.error(height);
        }
        // placeholderId is the RoundedCorners radius in pixels, e.g. 8 rounds each corner by 8 px;
        // zero or less adds no transform.
        if (placeholderId > 0) {
            builder = builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(placeholderId)));
        }
        builder.into(imageView);
    }
}
