/*
 * Extends Glide's RequestBuilder so that a request started from AppRequestManager keeps the
 * AppRequestBuilder type through the overridden option calls and can still end in into.
 * ImageRequestBuilder gets these builders from AppRequestManager and narrows them with
 * placeholder, error and apply before starting the load.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Every override only delegates and narrows the return type, so chains such as
 * load(...).placeholder(...).into(...) keep this type. The casts hold while the superclass returns this
 * builder or a copy made through clone, because Object.clone keeps the runtime class. If an
 * override returns any other RequestBuilder, the cast throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * AppRequestManager.as calls this with itself as the manager and the class given to as as the
     * transcode class.
     */
    public AppRequestBuilder(Glide glide,
                      RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // ImageRequestBuilder passes a RoundedCorners bitmap transform here; Glide merges the
        // given options into those already set instead of replacing them.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy has its own options, so changing it leaves this builder as it was.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        // Sets the resource class that is decoded before transcoding to TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of the source data and the transformed resource go to the disk cache, e.g.
        // NONE writes neither.
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        // ImageRequestBuilder passes its height field here, which the ImageLoader2 presets set to
        // an error drawable id; Glide shows it when the load fails.
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri resourceUri) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceUri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // The model's runtime class picks the ModelLoader that fetches the data, so a String URL
        // and a Uri can take different loaders.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        // An Android resource id, e.g. an R.drawable value.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional transforms leave resource types they cannot transform unchanged instead of
        // failing the load.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed size in pixels, used instead of the target view's measured size.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int size) {
        // Glide reads the argument as a drawable resource id; ImageRequestBuilder passes its width
        // field, which the presets set to a placeholder drawable id.
        return (AppRequestBuilder<TranscodeType>) super.placeholder(size);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Setting the same Option again overwrites the earlier value.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key signature) {
        // The signature is part of the cache key, so a new signature makes the same model load
        // again instead of hitting the cache.
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size, e.g. 0.5 for a 200x100 view loads at 100x50.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipCache) {
        // true bypasses the memory cache for this request; the disk cache still applies.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipCache);
    }

    @Override
    public AppRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationAllowed) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationAllowed);
    }

}
