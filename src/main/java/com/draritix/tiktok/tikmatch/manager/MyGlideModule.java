package com.draritix.tiktok.tikmatch.manager;

import android.content.Context;

import i4.a_2;

import o3.d_2;

import w3.g_2;

public final class MyGlideModule extends a_2 {

    /**
     * The size passed is 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    @Override
    public void b(Context context, d_2 builder) {
        // 50 MB cache
        builder.i = new g_2(context, 50 * 1024 * 1024);
    }
}
