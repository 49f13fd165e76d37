// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.concurrent.Executor;

/** Runs futures one after another on its executor. */
public class fa0 {
    public final Executor a;
    public boolean done;

    public fa0(Executor executor) {
        this.a = executor;
    }

    /** Marks the sequence as finished. */
    public static void a(fa0 sequencer) {
        sequencer.done = true;
    }
}
