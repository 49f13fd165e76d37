// Stand-in for Google's data-transport library (not served to this build): shrunk internal type used
// only by the uncalled SDK copy app.bridge.TaggedPair.
package t4;

/** A transport callback. */
public interface a_2 {
}
