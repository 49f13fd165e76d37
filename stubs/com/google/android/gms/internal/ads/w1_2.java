// Stand-in for a Google Mobile Ads SDK internal string helper (not served), as app.ads.AdUtils uses it.
package com.google.android.gms.internal.ads;

public final class w1_2 {
    private w1_2() {
    }

    /** The text, or "" for null. */
    public static String b(String text) {
        return text == null ? "" : text;
    }
}
