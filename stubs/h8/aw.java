// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.f1_2;

/** Creates and controls the measurement sessions of ad web views. */
public interface aw {
    f8.a_2 a0(String name, WebView webView, String first, String second, String value, String extra, f1_2 setting, e1_2 mode, String label);

    f8.a_2 d0(String name, WebView webView, String first, String second, String value, f1_2 setting, e1_2 mode, String label);

    f8.a_2 f0(String name, WebView webView, String first, String second, String value, String extra);

    f8.a_2 c0(String name, WebView webView, String first, String second, String value);

    boolean g0(Context context);

    String e0(Context context);

    void Z(f8.a_2 handle);

    void H(f8.a_2 handle);

    void b0(f8.a_2 handle, View view);

    void h0(f8.a_2 handle, View view);
}
