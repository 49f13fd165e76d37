// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** A byte source over a reader, with its length and the source it wraps. */
public class f30 implements h2_2 {
    public final b2_2 reader;
    public final int length;
    public final h2_2 inner;

    public f30(b2_2 reader, int length, h2_2 inner) {
        this.reader = reader;
        this.length = length;
        this.inner = inner;
    }
}
