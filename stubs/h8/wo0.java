// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

public class wo0 {
    public final Object a;

    public wo0(Object a) {
        this.a = a;
    }

    /** Parses a key from its bytes. */
    public ue1 l(sc1 bytes) throws ce1 {
        return new ue1(bytes);
    }
}
