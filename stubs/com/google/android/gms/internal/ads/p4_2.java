// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package com.google.android.gms.internal.ads;

import h8.iw0;
import h8.q51;
import h8.w40;

public class p4_2<A, B> implements iw0<A, B> {
    public final t4_2<A, B> a;
    public final w40 b;
    public final Object c;
    public final q51 d;

    public p4_2(t4_2<A, B> a, w40 b, Object c, q51 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
