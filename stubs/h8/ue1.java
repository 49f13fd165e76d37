// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** A parsed key. */
public class ue1 {
    public final sc1 value;

    public ue1(sc1 value) {
        this.value = value;
    }

    public sc1 b() {
        return value;
    }
}
