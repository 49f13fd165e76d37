// Stand-in for the Google Mobile Ads SDK (not served to this build): the app's shrunk name for
// NativeAd (AdMergeLoader and its jobs hold ads under it); the stand-in's native ads are of this type.
package u7;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
}
