// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package p7;

/** Posts a named event for a dispatcher. */
public class f_2 implements Runnable {
    public final Object dispatcher;
    public final String name;

    public f_2(Object dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
