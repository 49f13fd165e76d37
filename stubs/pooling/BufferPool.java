// Stand-in for an ExoPlayer internal that the served library keeps to itself (a decoder with its pool of free output buffers); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package pooling;

public class BufferPool {
    public final Object lock = new Object();
    public final Object[] freeItems;
    public int freeCount;

    public BufferPool(int capacity) {
        freeItems = new Object[capacity];
    }

    /** Wakes the decode loop waiting on lock; called with lock held. */
    public void signal() {
        lock.notify();
    }
}
