// Stand-in for the Google Mobile Ads SDK (not served to this build): the shared adapter-status holder
// AdsInitTask creates once and hands the context to.
package h8;

import android.content.Context;

import com.google.android.gms.internal.ads.j0_2;

public class sr0 {
    public static sr0 l;

    private final Object owner;
    private Context context;

    public sr0(int version) {
        this.owner = version;
    }

    public sr0(j0_2 settings) {
        this.owner = settings;
    }

    public void t(Context context, Object extra) {
        this.context = context;
    }
}
