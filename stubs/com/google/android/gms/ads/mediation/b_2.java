// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.ads.mediation;

/** A mediation load callback: told of a failure. */
public interface b_2 {
    void h(i7.a_2 error);
}
