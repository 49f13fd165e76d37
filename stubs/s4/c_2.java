// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package s4;

/** A mediation interstitial listener. */
public interface c_2 {
}
