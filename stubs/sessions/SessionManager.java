// Stand-in for an ExoPlayer internal that the served library keeps to itself (an analytics collector with its event times by event); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package sessions;

import android.util.SparseArray;

public class SessionManager {
    public final SparseArray<SessionState.Entry> sessions = new SparseArray<>();
}
