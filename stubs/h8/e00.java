// Stand-in for the Google Mobile Ads SDK (not served to this build): the main-thread handler.
package h8;

import android.os.Handler;
import android.os.Looper;

public class e00 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
