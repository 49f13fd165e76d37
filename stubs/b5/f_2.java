// Stand-in for Google's data-transport library (not served to this build): shrunk internal type used
// only by the uncalled SDK copy app.bridge.TaggedPair.
package b5;

/** Uploads events through its store c. */
public class f_2 {
    public final Store c = new Store();

    public static class Store {
        public Object r0(x4.i_2 event) {
            return event;
        }
    }
}
