package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g2.g_2;

import i2.j_2;

import p2.o_2;

/**
 * Every override only delegates and narrows the return type, so chains such as
 * load(...).c0(...).into(...) keep this type. The casts hold while the superclass returns this
 * builder or a copy made through clone, because Object.clone keeps the runtime class. If an
 * override returns any other RequestBuilder, the cast throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * AppRequestManager.as is the place that creates these, passing its own glide instance and
     * context.
     */
    public AppRequestBuilder(Glide glide,
                      RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(y2.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * Callers can copy a configured builder and change the copy without touching the original.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> v0(y2.f_2<TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.v0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j(j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(o_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.k(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.m(resourceId);
    }

    /**
     * The typed load overloads are overridden alongside L0 so that callers passing a Uri, String
     * or Integer get this type back rather than a plain RequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Uri resourceUri) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceUri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> L0(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.L0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public AppRequestBuilder<TranscodeType> W() {
        return (AppRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y() {
        return (AppRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public AppRequestBuilder<TranscodeType> b0(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b0(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(int size) {
        return (AppRequestBuilder<TranscodeType>) super.c0(size);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.d0(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> j0(g_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.j0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(g2.f_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.l0(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.m0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(boolean skipCache) {
        return (AppRequestBuilder<TranscodeType>) super.n0(skipCache);
    }

    @Override
    public AppRequestBuilder<TranscodeType> o0(Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.o0(theme);
    }

    @Override
    public AppRequestBuilder<TranscodeType> q0(g2.l_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.q0(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> u0(boolean isTransformationAllowed) {
        return (AppRequestBuilder<TranscodeType>) super.u0(isTransformationAllowed);
    }

}
