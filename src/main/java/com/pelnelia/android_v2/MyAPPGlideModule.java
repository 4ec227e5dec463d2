package com.pelnelia.android_v2;

import android.content.Context;

import f.b.a.d_2;
import f.b.a.n.b;
import f.b.a.p.a;
import f.b.a.r.f_2;

/**
 * Applied to the image loader builder at startup; the 2 * 1000 argument passed to d0 is a value in
 * the unit that method takes, and RGB_565 decoding trades colour depth for half the bytes per
 * pixel of ARGB_8888.
 */
public class MyAPPGlideModule extends a {
    @Override
    public void a(Context context, d_2 builder) {
        builder.c(new f_2().k(b.PREFER_RGB_565).g().d0(1000 * 2));

    }
}
