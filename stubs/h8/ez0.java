// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import com.google.android.gms.internal.ads.i5_2;

/** Records failed events. */
public class ez0 {
    public Throwable lastError;

    public void t(i5_2 event, String label, Throwable error) {
        lastError = error;
    }
}
