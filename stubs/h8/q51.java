// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

import java.util.concurrent.Executor;

public interface q51 extends Executor {
}
