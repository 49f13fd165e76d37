// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

/** A builder around the message k; l tells whether k must be copied before the next write. */
public class od1 {
    public Object k;
    public boolean l;

    public od1(Object message) {
        this.k = message;
    }

    /** Copies the message before a write. */
    public void h() {
    }

    public Object j() {
        return k;
    }
}
