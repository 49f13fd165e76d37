// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Supplies a stream source. */
public interface g2_2 {
    h2_2 zza_4();
}
