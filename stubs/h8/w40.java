// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

public class w40 {
    public final Object a;
    public final q51 b;

    public w40(Object a, q51 b) {
        this.a = a;
        this.b = b;
    }
}
