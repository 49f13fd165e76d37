// Stand-in for the Google Mobile Ads SDK (not served to this build): the flag registry.
package h8;

import android.content.Context;

public class ml {
    /** Initialisation functionality available (so no fallback completion is posted). */
    public static final hl<Boolean> c3 = new hl<>(Boolean.TRUE);
    /** App-open ad loader switch. */
    public static final hl<Integer> j4 = new hl<>(0);
    /** Which of two measurement delegates to use (app.bridge.TaggedPair). */
    public static final hl<Boolean> Y2 = new hl<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
