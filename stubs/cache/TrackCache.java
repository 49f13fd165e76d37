// Stand-in for an ExoPlayer internal that the served library keeps to itself (a subtitle decoder with its free output buffers); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package cache;

import java.util.ArrayDeque;
import java.util.Collection;

import pooling.Poolable;

public class TrackCache {
    public final Collection<CachedTrack> freeTracks = new ArrayDeque<>();

    public static class CachedTrack implements Poolable {
        public int state;
        public Object payload;
    }
}
