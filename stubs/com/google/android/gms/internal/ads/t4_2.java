// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package com.google.android.gms.internal.ads;

import h8.iw0;

public class t4_2<A, B> implements iw0<A, B> {
    public final s4_2<A, B> a;

    public t4_2(s4_2<A, B> a) {
        this.a = a;
    }
}
