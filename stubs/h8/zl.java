// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import com.google.android.gms.internal.ads.p0_2;

/** Receives a loaded ad. */
public interface zl {
    void E1(p0_2 ad);
}
