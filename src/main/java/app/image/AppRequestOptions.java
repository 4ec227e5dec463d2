package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import g2.l_2;

import i2.j_2;

import p2.o_2;

import y2.g_2;

/**
 * Each override only calls the superclass and narrows the return type, so chained calls stay typed
 * as AppRequestOptions. The casts rely on the superclass returning this object or one of the same
 * runtime class; any other g_2 makes them throw ClassCastException.
 */
public final class AppRequestOptions extends g_2 implements Cloneable {
    /**
     * AppRequestManager.B calls this on a fresh instance to turn options of another type into an
     * AppRequestOptions.
     */
    @Override
    public AppRequestOptions a(y2.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    /**
     * Public and covariant so callers can copy options before changing them. Object.clone keeps
     * the runtime class, so the cast holds when the superclass clones through it.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions h(Class<?> clazz) {
        return (AppRequestOptions) super.h(clazz);
    }

    @Override
    public AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public AppRequestOptions j(j_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public AppRequestOptions k(o_2 downsampleStrategy) {
        return (AppRequestOptions) super.k(downsampleStrategy);
    }

    @Override
    public AppRequestOptions m(int resourceId) {
        return (AppRequestOptions) super.m(resourceId);
    }

    @Override
    public AppRequestOptions n(g2.b_2 format) {
        return (AppRequestOptions) super.n(format);
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    @Override
    public AppRequestOptions b0(int width, int height) {
        return (AppRequestOptions) super.b0(width, height);
    }

    @Override
    public AppRequestOptions c0(int width) {
        return (AppRequestOptions) super.c0(width);
    }

    @Override
    public AppRequestOptions d0(Priority priority) {
        return (AppRequestOptions) super.d0(priority);
    }

    @Override
    public <Y> AppRequestOptions j0(g2.g_2<Y> option, Y value) {
        return (AppRequestOptions) super.j0(option, value);
    }

    @Override
    public AppRequestOptions l0(g2.f_2 signature) {
        return (AppRequestOptions) super.l0(signature);
    }

    @Override
    public AppRequestOptions m0(float sizeMultiplier) {
        return (AppRequestOptions) super.m0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions n0(boolean skipCache) {
        return (AppRequestOptions) super.n0(skipCache);
    }

    @Override
    public AppRequestOptions o0(Resources.Theme theme) {
        return (AppRequestOptions) super.o0(theme);
    }

    @Override
    public AppRequestOptions p0(int resourceId) {
        return (AppRequestOptions) super.p0(resourceId);
    }

    @Override
    public AppRequestOptions q0(l_2<Bitmap> transformation) {
        return (AppRequestOptions) super.q0(transformation);
    }

    @Override
    public AppRequestOptions u0(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.u0(isTransformationAllowed);
    }
}
