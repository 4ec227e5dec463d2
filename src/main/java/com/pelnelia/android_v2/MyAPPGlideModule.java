package com.pelnelia.android_v2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Applied to the image loader builder at startup; the 2 * 1000 argument passed to timeout is in
 * milliseconds, and RGB_565 decoding trades colour depth for half the bytes per
 * pixel of ARGB_8888.
 */
public class MyAPPGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig().timeout(1000 * 2));

    }
}
