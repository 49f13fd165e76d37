// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Work run against a database. */
public interface uy0 {
    Object b_6(Object database);
}
