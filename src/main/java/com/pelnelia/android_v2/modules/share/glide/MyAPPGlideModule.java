/*
 * Sets Glide's app-wide default request options. Images decode as RGB_565 where possible, which
 * uses half the memory per pixel of ARGB_8888. Hardware bitmaps are turned off, and each request
 * times out after 2000 ms.
 */
package com.pelnelia.android_v2.modules.share.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class MyAPPGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RequestOptions option = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .timeout(2000);
        builder.setDefaultRequestOptions(option);
    }
}
