// Stand-in for Google's data-transport library (not served to this build): shrunk internal type used
// only by the uncalled SDK copy app.bridge.TaggedPair.
package b5;

import com.google.android.gms.internal.ads.a3_2;

import h8.p51;

/** Runs the end of a sequence once its future completed. */
public class c_2 implements Runnable {
    public final p51 future;
    public final a3_2 end;

    public c_2(p51 future, a3_2 end) {
        this.future = future;
        this.end = end;
    }

    @Override
    public void run() {
        end.callback.g(null);
    }
}
