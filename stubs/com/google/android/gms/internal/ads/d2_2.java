// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** Sends a named message to an ad's script. */
public interface d2_2 {
    void s(String name, Map message);
}
