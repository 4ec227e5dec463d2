package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import v2.j_2;
import v2.p_2;

import y2.g_2;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide,
                      j_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are not already AppRequestOptions are passed through a on a fresh
     * AppRequestOptions. As a result, only that type reaches super.B from here.
     */
    @Override
    public void B(g_2 options) {
        if (options instanceof AppRequestOptions) {
            super.B(options);
        } else {
            super.B(new AppRequestOptions().a(options));
        }
    }

    /**
     * Every typed builder is created here as an AppRequestBuilder. The casts in l, m, n, loadUri,
     * load and v hold only if the superclass builds their builders through this method.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> l() {
        return (AppRequestBuilder<Bitmap>) super.l();
    }

    @Override
    public AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder<Drawable>) super.m();
    }

    @Override
    public AppRequestBuilder<t2.c_2> n() {
        return (AppRequestBuilder<t2.c_2>) super.n();
    }

    public AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public AppRequestBuilder<Drawable> v(Object model) {
        return (AppRequestBuilder<Drawable>) super.v(model);
    }
}
