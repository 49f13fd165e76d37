// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.util.Log;

/** Logs how long a signal source took once its future completes. */
public class nu0 implements Runnable {
    public final mu0 source;
    public final long startMs;

    public nu0(mu0 source, long startMs) {
        this.source = source;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        Log.d("Ads", source + " took " + (System.currentTimeMillis() - startMs) + " ms");
    }
}
