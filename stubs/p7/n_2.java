// Stand-in for the Google Mobile Ads SDK (not served to this build): tells an initialisation listener
// the current status.
package p7;

import com.google.android.gms.internal.ads.j0_2;

public class n_2 implements Runnable {
    private final j0_2 settings;
    private final m7.c_2 listener;

    public n_2(j0_2 settings, m7.c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    /** A named event posted by a renderer event dispatcher (app.bridge.TaggedPair); it has no listener here. */
    public n_2(Object dispatcher, String name) {
        this((j0_2) null, (m7.c_2) null);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.a(settings.c());
        }
    }
}
