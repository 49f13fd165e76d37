// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.t9_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class s11 {
    public final BlockingQueue<s21> e = new LinkedBlockingQueue<>();
    public final long h = System.currentTimeMillis();

    public s11(Context context, int version, t9_2 config, String first, String second, o11 tracker) {
    }

    public static s21 e() {
        return new s21();
    }

    public void f(int code, long startTime, Throwable error) {
        Log.d("Ads", "event " + code + " after " + (System.currentTimeMillis() - startTime) + " ms", error);
    }
}
