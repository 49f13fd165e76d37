// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

public class r00 {
    public static final q51 a = Runnable::run;
    public static final q51 f = Runnable::run;
}
