// Stand-in for the Google Mobile Ads SDK (not served to this build): the initialisation callback the
// settings manager calls when initialisation completed.
package h8;

import com.google.android.gms.internal.ads.j0_2;

public class ik {
    private final j0_2 settings;

    public ik(j0_2 settings) {
        this.settings = settings;
    }

    public void a() {
        settings.complete();
    }
}
