// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

import h8.ax0;
import h8.hx0;
import h8.uw0;
import h8.uz0;

/** An ad response in flight: request config, response entry, result builder and sink. */
public class l2_2 {
    public ax0 n;
    public uw0 o;
    public uz0 p;
    public hx0 q;
}
