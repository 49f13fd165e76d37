// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

import android.content.Context;

import com.google.android.gms.internal.ads.e5_2;

public interface dy0 {
    cy0 a(e5_2 format, Context context, rx0 request, wo0 listener);
}
