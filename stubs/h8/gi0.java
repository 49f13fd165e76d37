// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Tracks the views of a native ad. */
public interface gi0 {
    JSONObject o();

    boolean onTouch(View view, MotionEvent motionEvent);

    Map<String, WeakReference<View>> i();

    void onClick(View view);
}
