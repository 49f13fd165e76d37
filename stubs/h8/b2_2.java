// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** Reads from a byte array. */
public class b2_2 {
    public final byte[] bytes;

    public b2_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
