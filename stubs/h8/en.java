// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.view.MotionEvent;

import org.json.JSONObject;

/** A tracked ad view: its state as JSON and its touches. */
public interface en {
    JSONObject c();

    void k(MotionEvent motionEvent);
}
