// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

import com.google.android.gms.internal.ads.o1_2;

public class o11 {
    public static o1_2 e = o1_2.ENABLED;
}
