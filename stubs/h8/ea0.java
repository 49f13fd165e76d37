// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import com.google.android.gms.internal.ads.n8_2;

/** One step of a chain of futures. */
public class ea0 {
    public final fa0 sequencer;
    public final n8_2 callback;
    public final p51 future;

    public ea0(fa0 sequencer, n8_2 callback, p51 future) {
        this.sequencer = sequencer;
        this.callback = callback;
        this.future = future;
    }
}
