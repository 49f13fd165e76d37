// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

/** Asset keys of native ads. */
public class e3_2 {
    public static final w6_2<String> x = new g7_2<>(new Object[]{"1007", "1009", "3011"});
}
