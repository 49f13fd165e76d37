// Stand-in for the Google Mobile Ads SDK (not served to this build): the SDK's logger.
package h1;

import android.util.Log;

public class u_2 {
    private static final String TAG = "Ads";

    public static void n(String message) {
        Log.d(TAG, message);
    }

    public static void p(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message) {
        Log.i(TAG, message);
    }

    public static void q(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void t(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
