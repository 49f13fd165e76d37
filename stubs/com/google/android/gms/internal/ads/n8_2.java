// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

/** Told when a future succeeds or fails. */
public interface n8_2 {
    void g(Object result);

    void u(Throwable error);
}
