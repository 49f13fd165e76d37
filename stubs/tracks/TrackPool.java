// Stand-in for an ExoPlayer internal that the served library keeps to itself (a decoder); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package tracks;

import pooling.BufferPool;

public class TrackPool extends BufferPool {
    public TrackPool(int capacity) {
        super(capacity);
    }
}
