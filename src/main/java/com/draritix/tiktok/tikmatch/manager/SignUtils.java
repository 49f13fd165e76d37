package com.draritix.tiktok.tikmatch.manager;

import android.content.Context;

import app.partner.SignatureCheckContinuation;
import app.utils.CoroutineScopeUtilsKt;

/**
 * Computes the signature value off the main thread at start-up.
 */
public final class SignUtils {

    public static void init(Context context) {
        CoroutineScopeUtilsKt.ioScope(new SignatureCheckContinuation(context, null));
    }
}
