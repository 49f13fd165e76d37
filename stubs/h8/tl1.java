// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Posts decoder counters to a listener. */
public class tl1 implements Runnable {
    public final Object dispatcher;
    public final j5.d_2 counters;
    public final int kind;

    public tl1(Object dispatcher, j5.d_2 counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
