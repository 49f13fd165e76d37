// Stand-in for an ExoPlayer internal that the served library keeps to itself (a decoder output buffer); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package tracks;

import pooling.Poolable;

public class PooledTrack implements Poolable {
    public int flags;

    /** Clears the buffer for reuse. */
    public void clear() {
        flags = 0;
    }
}
