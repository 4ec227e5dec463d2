/*
 * Extends Glide's RequestOptions so that option chains keep the AppRequestOptions type.
 * AppRequestManager.setRequestOptions stores only this type and converts other options by applying
 * them onto a fresh instance. Because the class is final, the runtime class of this and of its
 * clones is exactly AppRequestOptions, which the casts rely on.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only calls the superclass and narrows the return type, so chained calls stay typed
 * as AppRequestOptions. The casts rely on the superclass returning this object or one of the same
 * runtime class; any other RequestOptions makes them throw ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * AppRequestManager.setRequestOptions calls this on a fresh instance to turn options of another type into an
     * AppRequestOptions.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Glide copies only the fields set in other and keeps the rest, so applying onto a new
        // instance gives the defaults plus the settings of other.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions clone() {
        // The clone carries its own copy of the options, so later changes to it leave the source
        // untouched.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public AppRequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, so their pixels can still be read
        // and drawn in software.
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    public AppRequestOptions format(DecodeFormat format) {
        // The format picks the preferred bitmap config, e.g. PREFER_RGB_565 uses 2 bytes per pixel
        // instead of 4, so a 1000x1000 image takes about 2 MB instead of 4 MB.
        return (AppRequestOptions) super.format(format);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        // Optional transforms leave resource types they cannot transform unchanged instead of
        // failing the load.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        // Width and height in pixels, used instead of the target's measured size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(int width) {
        // Glide reads this value as a drawable resource id.
        return (AppRequestOptions) super.placeholder(width);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipCache);
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions timeout(int resourceId) {
        // Glide reads the value as a fetch timeout in milliseconds, e.g. 2500 waits two and a half
        // seconds.
        return (AppRequestOptions) super.timeout(resourceId);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // Replaces earlier transforms with this one and makes it required for the resource type.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationAllowed);
    }
}
