// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import com.google.android.gms.internal.ads.n8_2;

/** Hands a failure to a callback. */
public class bn0 {
    public final n8_2 callback;

    public bn0(n8_2 callback) {
        this.callback = callback;
    }
}
