// Stand-in for Google's data-transport library (not served to this build): shrunk internal type used
// only by the uncalled SDK copy app.bridge.TaggedPair.
package d5;

/** A synchronization guard and its critical section. */
public interface b_2 {
    interface a_2 {
        Object f();
    }
}
