// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Posts decoder timing values to a listener. */
public class m6_2 implements Runnable {
    public final Object dispatcher;
    public final f7_2 values;
    public final int kind;

    public m6_2(Object dispatcher, f7_2 values, int kind) {
        this.dispatcher = dispatcher;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
