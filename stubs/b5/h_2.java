// Stand-in for Google's data-transport library (not served to this build): shrunk internal type used
// only by the uncalled SDK copy app.bridge.TaggedPair.
package b5;

import com.google.android.gms.internal.ads.n8_2;

/** Completes a callback with no result. */
public class h_2 implements Runnable {
    public final n8_2 callback;

    public h_2(n8_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.g(null);
    }
}
