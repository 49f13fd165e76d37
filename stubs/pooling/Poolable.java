// Stand-in for an ExoPlayer internal that the served library keeps to itself (a decoder output buffer and its owner); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package pooling;

public interface Poolable {
    interface Listener {
        void release(Poolable buffer);
    }
}
