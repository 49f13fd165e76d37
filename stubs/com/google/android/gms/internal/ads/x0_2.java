// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

/** An engine holder: its lock and state. */
public class x0_2 {
    public final Object a = new Object();
    public int g;
}
