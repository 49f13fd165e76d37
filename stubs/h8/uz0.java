// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Builds a result from a request and its response. */
public interface uz0 {
    Object b(ax0 config, uw0 entry, boolean cached, String requestId, String value, Object payload);
}
